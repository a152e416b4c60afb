package app.viewmodel

import network.SafeApiCall
import app.repository.GetAllPagesContinuation

class GetAllPagesCoroutine(
    private val viewModel: SplashViewModel,
    private val language: String
) {
    /**
     * Sets value directly rather than posting it, so this must run on the main thread.
     */
    suspend operator fun invoke() {
        viewModel.allPagesLiveData.value = SafeApiCall.execute(
            GetAllPagesContinuation(viewModel.repository, language)
        )
    }
}
