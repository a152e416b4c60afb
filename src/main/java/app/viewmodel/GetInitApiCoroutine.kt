package app.viewmodel

import network.SafeApiCall
import app.repository.GetInitApiRequest

/**
 * Sends GetInitApiRequest for a language and stores the returned Resource in SplashViewModel's
 * initApiLiveData.
 */
class GetInitApiCoroutine(
    private val viewModel: SplashViewModel,
    private val language: String
) {
    suspend operator fun invoke() {
        viewModel.initApiLiveData.value = SafeApiCall.execute(
            GetInitApiRequest(viewModel.repository, language)
        )
    }
}
