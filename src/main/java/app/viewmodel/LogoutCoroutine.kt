package app.viewmodel

import app.beltevex.android.network.models.login.LogoutData
import network.SafeApiCall
import app.repository.LogoutUserRequest
import resource.Resource

/**
 * Sends a logout request with the master token, calls onSuccess only when the result is Success,
 * then publishes the Resource on logoutLiveData.
 */
class LogoutCoroutine(
    private val viewModel: ProfileViewModel,
    private  val masterToken: String,
    private val onSuccess: () -> Unit

) {
    suspend  operator fun invoke() {
        val result = SafeApiCall.execute<LogoutData>(
            LogoutUserRequest(viewModel.repository, masterToken)
        )

        if (result is Resource.Success) {
            onSuccess()
        }
        // Published for both Success and non-success results.
        viewModel.logoutLiveData.value = result
    }
}
