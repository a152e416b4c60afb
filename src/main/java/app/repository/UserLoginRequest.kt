/*
 * Logs a user in when invoked, passing the caller's params unchanged with headers that carry the
 * master token but no Authorization.
 */
package app.repository

import network.ApiRequest

class UserLoginRequest(private val repository: LoginRepository, private val masterToken: String, private val loginParams: HashMap<String, Any>) : ApiRequest {
    override suspend operator fun invoke(): Any {
        val headers = repository.buildHeaders("", masterToken)
        return  repository.api.userLogin(headers, loginParams)
    }
}
