/*
 * Posts changed fields such as first_name and last_name to user/update with headers built from
 * both tokens, and returns the updated ProfileData.
 */
package app.repository

import network.ApiRequest

class UpdateUserDetailsRequest(private val repository: ProfileRepository, private val authorizationToken: String, private val masterToken: String, private val fields: HashMap<String, String>) : ApiRequest {
    override suspend operator fun invoke(): Any {
        val headers = repository.createHeaders(authorizationToken, masterToken)
        return repository.apiService.updateUserDetails(headers, fields)
    }
}
