/*
 * Logs the user out when invoked, sending headers that carry only the master token because the
 * authorization argument is empty.
 */
package app.repository

import network.ApiRequest

class LogoutUserRequest(private val repository: ProfileRepository, private val masterToken: String) : ApiRequest {
    override suspend operator fun invoke(): Any {
        val headers = repository.createHeaders("", masterToken)
        return repository.apiService.logoutUser(headers)
    }
}
