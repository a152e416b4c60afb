package app.viewmodel

import network.SafeApiCall
import app.repository.GetAllCategoriesRequest

/**
 * Fetches all categories for the given language and stores the Resource in SplashViewModel's
 * allCategoriesLiveData.
 */
class GetAllCategoriesCoroutine(
    private val viewModel: SplashViewModel,
    private val language: String
) {
    suspend operator fun invoke() {
        viewModel.allCategoriesLiveData.value = SafeApiCall.execute(
            GetAllCategoriesRequest(viewModel.repository, language)
        )
    }
}
