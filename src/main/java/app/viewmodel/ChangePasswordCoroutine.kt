/*
 * Sends a password change request with both tokens and the parameter map, and publishes the
 * resulting Resource on ProfileViewModel's changePasswordLiveData.
 */
package app.viewmodel

import network.SafeApiCall
import app.repository.ChangePasswordRequest
import java.util.HashMap

class ChangePasswordCoroutine(
    private val viewModel: ProfileViewModel,
    private val params: HashMap<String, String>,
    private val authorizationToken: String,
    private val masterToken: String
) {
    suspend operator fun invoke() {
        viewModel.changePasswordLiveData.value = SafeApiCall.execute(
            ChangePasswordRequest(viewModel.repository, authorizationToken, masterToken, params)
        )
    }
}
