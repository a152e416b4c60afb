/*
 * Sends a bookmark map to the repository on behalf of SplashViewModel and reports the outcome
 * through a Boolean callback. The view model's shared bookmarkInProgress flag gates the call:
 * while it is set, further invocations return without sending anything.
 */
package app.viewmodel

import network.SafeApiCall
import app.repository.AddBookmarkRequest
import resource.Resource
import java.util.ArrayList
import java.util.HashMap

class AddBookmarkCoroutine(
    private val splashViewModel: SplashViewModel,
    private val authorizationToken: String,
    private val masterToken: String,
    private val bookmarks: HashMap<String, ArrayList<String>>,
    private val onResult: (Boolean) -> Unit
) {
    suspend operator fun invoke() {
        splashViewModel.apply {
            // Return immediately if a bookmark operation is already in progress
            if(bookmarkInProgress) return
            // Indicate a bookmark operation has started
            bookmarkInProgress = true

            // Success maps to true and Error to false. onResult runs before the flag is cleared.
            when (
                SafeApiCall.execute<Any>(
                    AddBookmarkRequest(repository, authorizationToken, masterToken, bookmarks)
                )
            ) {
                is Resource.Success -> onResult(true)
                is Resource.Error -> onResult(false)
            }
            // Reset the in-progress flag
            bookmarkInProgress = false
        }
    }
}
