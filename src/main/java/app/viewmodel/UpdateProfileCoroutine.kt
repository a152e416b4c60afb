package app.viewmodel

import network.SafeApiCall
import app.repository.UpdateUserDetailsRequest
import java.util.HashMap

/**
 * Sends the edited profile fields with both tokens as an update request and publishes the
 * resulting Resource on profileUpdateLiveData.
 */
class UpdateProfileCoroutine(
    private val viewModel: ProfileViewModel,
    private val fields: HashMap<String, String>,
    private val authorizationToken: String,
    private val masterToken: String,
) {
    suspend operator fun invoke() {
        viewModel.profileUpdateLiveData.value = SafeApiCall.execute(
            UpdateUserDetailsRequest(viewModel.repository, authorizationToken, masterToken, fields)
        )
    }
}
