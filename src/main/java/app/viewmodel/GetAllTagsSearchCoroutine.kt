package app.viewmodel

import network.SafeApiCall
import app.repository.GetAllTagsRequest

/**
 * Runs a tag request with a query and an extra parameter map, and publishes the Resource on
 * allTagsSearchLiveData.
 */
class GetAllTagsSearchCoroutine(
    private val viewModel: SplashViewModel,
    private val query: String,
    private val params: Map<String, String>
) {
    suspend operator fun invoke() {
        viewModel.allTagsSearchLiveData.value = SafeApiCall.execute(
            GetAllTagsRequest(viewModel.repository, query, params)
        )
    }
}
