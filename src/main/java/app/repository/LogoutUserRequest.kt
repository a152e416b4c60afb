package app.repository

import network.ApiRequest

class LogoutUserRequest(private val repository: ProfileRepository, private val authorizationToken: String) : ApiRequest {
    /**
     * Returns the raw API result, and errors from logoutUser propagate to the caller.
     */
    override suspend operator fun invoke(): Any {
        val headers = repository.createHeaders("", authorizationToken)
        return repository.apiService.logoutUser(headers)
    }
}
