/*
 * Removes bookmarks on the server, then marks the same posts as not bookmarked in the local
 * database, and returns the server response.
 */
package app.repository

import network.ApiRequest

class RemoveBookmarksRequest(private val repository: SplashRepository, private val authorizationToken: String, private val masterToken: String, private val bookmarks: HashMap<String, ArrayList<String>>) : ApiRequest {
    override suspend operator fun invoke(): Any {
        val headers = repository.buildHeaders(authorizationToken, masterToken)
        val response = repository.api.removeBookmarks(headers, bookmarks)
        // This runs only after the API call returns. If that call throws, or the map has no
        // post_ids entry, or the database is null, the local flags stay unchanged.
        bookmarks["post_ids"]?.let { postIds ->
            repository.database?.postDao()?.updateBookmarkStatus(postIds, 0)// update bookmark status in offline
        }
        return response
    }
}
