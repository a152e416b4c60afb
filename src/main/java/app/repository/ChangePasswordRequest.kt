/*
 * Wraps a change-password call so it can run as an ApiRequest: invoking it builds headers with
 * both tokens, then sends the stored params and returns the response as is.
 */
package app.repository

import network.ApiRequest

class ChangePasswordRequest(private val profileRepository: ProfileRepository, private val authorizationToken: String, private val masterToken: String, private val passwordParams: HashMap<String, String>) : ApiRequest {
    override suspend operator fun invoke(): Any {
        val headers = profileRepository.createHeaders(authorizationToken, masterToken)
        return profileRepository.apiService.changePassword(headers, passwordParams)
    }
}
