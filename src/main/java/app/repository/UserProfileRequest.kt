/*
 * Fetches the user profile when invoked; each of the two tokens goes into the headers only if it
 * is non-empty.
 */
package app.repository

import network.ApiRequest

class UserProfileRequest(private val repository: LoginRepository, private val authorizationToken: String, private val masterToken: String) : ApiRequest {
    override suspend operator fun invoke(): Any {
        val headers = repository.buildHeaders(authorizationToken, masterToken)
        return repository.api.getUserProfile(headers)
    }
}
