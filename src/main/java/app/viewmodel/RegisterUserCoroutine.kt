package app.viewmodel

import network.SafeApiCall
import app.repository.RegisterUserRequest

/**
 * RegisterUserRequest takes username before email and password, unlike this constructor's order.
 */
class RegisterUserCoroutine(
    private val viewModel: LoginViewModel,
    private val email: String,
    private val password: String,
    private val username: String
) {
    suspend operator fun invoke() {
        viewModel.registerLiveData.value = SafeApiCall.execute(
            RegisterUserRequest(viewModel.repository, username, email, password)
        )
    }
}
