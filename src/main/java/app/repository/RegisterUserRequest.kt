/*
 * Registers a user by email and password when invoked, filling the other registration fields with
 * fixed values.
 */
package app.repository

import network.ApiRequest

class RegisterUserRequest(private val repository: LoginRepository, private val masterToken: String, private val email: String, private val password: String) : ApiRequest {
    override suspend operator fun invoke(): Any {
        val headers = repository.buildHeaders("", masterToken)
        val params = HashMap<String, String>()
        params["email_address"] = email
        params["password"] = password
        // Name, social and phone are sent as empty strings and register_type as "0", so every
        // request carries the same full set of keys.
        params["first_name"] = ""
        params["last_name"] = ""
        params["register_type"] = "0"
        params["social_access_token"] = ""
        params["social_id"] = ""
        params["phone"] = ""
        return repository.api.registerUser(headers, params)
    }
}
