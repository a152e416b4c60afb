/*
 * Sends a forgot-password call for a single email address when invoked, and returns the service
 * response unchanged.
 */
package app.repository

import network.ApiRequest

class ForgotPasswordRequest(private val repository: LoginRepository, private val masterToken: String, private val email: String) : ApiRequest {
    override suspend operator fun invoke(): Any {
        // The empty authorization argument makes buildHeaders leave out the Authorization header,
        // so only the master token is sent.
        val headers = repository.buildHeaders("", masterToken)
        val params = HashMap<String, String>()
        params["email_address"] = this.email
        return this.repository.api.forgotPassword(headers, params)
    }
}
