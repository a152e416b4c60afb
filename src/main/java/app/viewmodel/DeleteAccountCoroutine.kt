/*
 * Sends a LogoutUserRequest with the master token and publishes the Resource on
 * deleteAccountLiveData.
 */
package app.viewmodel

import app.beltevex.android.network.models.login.LogoutData
import network.SafeApiCall
import app.repository.LogoutUserRequest
import resource.Resource

class DeleteAccountCoroutine(
    private val viewModel: ProfileViewModel,
    private  val masterToken: String,
    private val onSuccess: () -> Unit

) {
    suspend  operator fun invoke() {
        val result = SafeApiCall.execute<LogoutData>(
            LogoutUserRequest(viewModel.repository, masterToken)
        )

        // onSuccess runs before the value is set, so its effects are already in place when
        // observers react.
        if (result is Resource.Success) {
            onSuccess()
        }
        viewModel.deleteAccountLiveData.value = result
    }
}
