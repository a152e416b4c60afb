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
    val demoMode = AppSettings.demoMode
    /**
     * Builds the JSON request headers. Each token header is added only when that token is
     * non-empty, so the "" defaults send neither.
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
     * Marks postIds as 1 and bookmarkIds as 0. An id in both lists ends as 0 because the second
     * update runs last. Nothing happens when database is null.
     */
    suspend fun updateBookmarkInOffline(postIds: ArrayList<String>, bookmarkIds: ArrayList<String>) {
        database?.postDao()?.updateBookmarkStatus(postIds, 1)// update bookmark status in offline
        database?.postDao()?.updateBookmarkStatus(bookmarkIds, 0)// update bookmark status in offline
    }

    /**
     * The author fields are folded into one AuthorData, and a null position becomes 0. Each list
     * cast throws if the value isn't an ArrayList.
     */
    private fun toPagesResponse(it: PageResponse): GetAllPagesResponseList {
        return GetAllPagesResponseList(it.remoteId, it.menuOrder, it.commentCount, it.featuredMediaId, it.date, it.title, it.dateGmt, it.modified, it.content as ArrayList, it.link, null, it.featuredMedia, it.modifiedGmt, it.template, it.guid, it.slug, it.parentId, it.imageUrls as ArrayList, it.status, it.type, null, null, it.authorId, it.excerpt, it.shareCount, it.likeCount, it.viewCount, it.bookmarkStatus, it.bookmarkCount, AuthorData(id = it.authorId.toString(), articleAvatar = it.authorAvatar, articleSlug = it.authorSlug), it.sortOrder, it.pageId, it.categories as ArrayList, it.commentsOpen, it.isPinned, it.sourceUrl, it.tags as ArrayList, it.galleryUrls as ArrayList, it.attributes as ArrayList, it.position?.toInt() ?: 0)
    }
}
