package app.viewmodel

import network.SafeApiCall
import app.repository.VerifyUserRequest

class VerifyUserCoroutine(
    private val viewModel: LoginViewModel,
    private val email: String,
    private val masterToken: String
) {
    /**
     * Passes masterToken before email, the reverse of this constructor's parameter order.
     */
    suspend operator fun invoke() {
        viewModel.verifyUserLiveData.value = SafeApiCall.execute(
            VerifyUserRequest(viewModel.repository, masterToken, email)
        )
    }
}
