package app.viewmodel

import network.SafeApiCall
import app.repository.GetAllPagesRequest

/**
 * Fetches all pages for a language and publishes the Resource on allPagesLiveData, replacing any
 * earlier value.
 */
class GetAllPagesCoroutine(
    private val viewModel: SplashViewModel,
    private val language: String
) {
    suspend operator fun invoke() {
        viewModel.allPagesLiveData.value = SafeApiCall.execute(
            GetAllPagesRequest(viewModel.repository, language)
        )
    }
}
