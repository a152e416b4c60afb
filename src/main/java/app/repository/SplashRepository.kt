/*
 * Gives splash-side requests a header builder, the ApiService, an optional local database and
 * service, and a helper that syncs bookmark flags offline. Its buildHeaders gives the same result
 * as LoginRepository's, but both tokens default to empty, so callers may leave them out.
 * RemoveBookmarksRequest reads api and database straight from this class before and after its
 * server call.
 */
package app.repository

import app.base.BaseRepository
import app.beltevex.android.base.AppDatabase
import app.beltevex.android.network.response.AuthorData
import app.beltevex.android.network.response.GetAllPagesResponseList
import app.common.AppConstants
import app.entity.PageResponse
import app.network.ApiService
import app.network.ServiceApi
import app.settings.AppSettings

class SplashRepository(val api: ApiService, val database: AppDatabase?, val service: ServiceApi?): BaseRepository() {
    /**
     * Read once from AppSettings when the repository is created, so this instance does not see
     * later changes to the setting.
     */
    val demoMode = AppSettings.demoMode
    /**
     * Called with both defaults, the map has neither an Authorization nor an AmsMasterToken key.
     */
    fun buildHeaders(authorizationToken: String = "", masterToken: String = ""): HashMap<String, String> {
        val headers = HashMap<String, String>()
        headers["Content-Type"] = "application/json"
        headers["Accept"] = "application/json"
        headers["X-App-Device-Type"] = "android"
        try {
            headers["X-App-Ver"] = "1.0.4"
        } catch (e: Exception) {
            headers["X-App-Ver"] = "1.0.0"
        }
        headers["X-App-Code-Ver"] = "1.3.0"
        headers["UDID"] = AppConstants.udid
        headers["AmsClientID"] = AppConstants.clientId
        if (AppConstants.isDemo) {
            headers["X-App-Demo-Token"] = "DEMO_TOKEN_PLACEHOLDER"
        }
        if (authorizationToken.isNotEmpty()) {
            headers["Authorization"] = authorizationToken
        }
        if (masterToken.isNotEmpty()) {
            headers["AmsMasterToken"] = masterToken
        }
        return headers
    }

    /**
     * Sets the flag to 1 for postIds, then to 0 for bookmarkIds. An id that appears in both lists
     * ends at 0 because the second update runs last. Nothing happens when database is null.
     */
    suspend fun updateBookmarkInOffline(postIds: ArrayList<String>, bookmarkIds: ArrayList<String>) {
        database?.postDao()?.updateBookmarkStatus(postIds, 1)// update bookmark status in offline
        database?.postDao()?.updateBookmarkStatus(bookmarkIds, 0)// update bookmark status in offline
    }

    private fun toPagesResponse(page: PageResponse): GetAllPagesResponseList {
        return GetAllPagesResponseList(page.remoteId, page.menuOrder, page.commentCount, page.featuredMediaId, page.date, page.title, page.dateGmt, page.modified, page.content as ArrayList, page.link, null, page.featuredMedia, page.modifiedGmt, page.template, page.guid, page.slug, page.parentId, page.imageUrls as ArrayList, page.status, page.type, null, null, page.authorId, page.excerpt, page.shareCount, page.likeCount, page.viewCount, page.bookmarkStatus, page.bookmarkCount, AuthorData(id = page.authorId.toString(), articleAvatar = page.authorAvatar, articleSlug = page.authorSlug), page.sortOrder, page.pageId, page.categories as ArrayList, page.commentsOpen, page.isPinned, page.sourceUrl, page.tags as ArrayList, page.galleryUrls as ArrayList, page.attributes as ArrayList, page.position?.toInt() ?: 0)
    }
}
