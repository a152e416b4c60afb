/*
 * Adds bookmarks on the backend, then marks the same post_ids as bookmarked in the offline table.
 */
package app.repository

import network.ApiRequest

class AddBookmarkRequest(private val repository: SplashRepository, private val authorizationToken: String, private val masterToken: String, private val bookmarks: HashMap<String, ArrayList<String>>) : ApiRequest {
    override suspend operator fun invoke(): Any {
        val headers = repository.buildHeaders(authorizationToken, masterToken)
        val response = repository.api.addBookmarks(headers, bookmarks)
        // This runs only if the call didn't throw, and a missing post_ids key or a null database
        // skips it.
        bookmarks["post_ids"]?.let { postIds ->
            repository.database?.postDao()?.updateBookmarkStatus(postIds, 1)// update bookmark status in offline
        }
        return response
    }
}
