package app.viewmodel

import network.SafeApiCall
import app.repository.RegisterUserRequest

/**
 * RegisterUserRequest takes masterToken before email and password, unlike this constructor's order.
 */
class RegisterUserCoroutine(
    private val viewModel: LoginViewModel,
    private val email: String,
    private val password: String,
    private val masterToken: String
) {
    suspend operator fun invoke() {
        viewModel.registerLiveData.value = SafeApiCall.execute(
            RegisterUserRequest(viewModel.repository, masterToken, email, password)
        )
    }
}
