/*
 * Sends a verify-user call for a single email address when invoked, with headers that carry only
 * the master token, and returns the response.
 */
package app.repository

import network.ApiRequest

class VerifyUserRequest(private val repository: LoginRepository, private val masterToken: String, private val email: String) : ApiRequest {
    override suspend operator fun invoke(): Any {
        val headers = repository.buildHeaders("", masterToken)
        val params = HashMap<String, String>()
        params["email_address"] = email
        return repository.api.verifyUser(headers, params)
    }
}
