package app.entity

/** A page as the app keeps it offline. */
data class PageResponse(
    val remoteId: Int = 0, val menuOrder: Int = 0, val commentCount: Int = 0, val featuredMediaId: Int = 0,
    val date: String = "", val title: String = "", val dateGmt: String = "", val modified: String = "",
    val content: List<String> = emptyList(), val link: String = "", val featuredMedia: String = "",
    val modifiedGmt: String = "", val template: String = "", val guid: String = "", val slug: String = "",
    val parentId: Int = 0, val imageUrls: List<String> = emptyList(), val status: String = "", val type: String = "",
    val authorId: Int = 0, val excerpt: String = "", val shareCount: Int = 0, val likeCount: Int = 0,
    val viewCount: Int = 0, val bookmarkStatus: Int = 0, val bookmarkCount: Int = 0, val authorAvatar: String = "",
    val authorSlug: String = "", val sortOrder: Int = 0, val pageId: Int = 0, val categories: List<Int> = emptyList(),
    val commentsOpen: Boolean = false, val isPinned: Boolean = false, val sourceUrl: String = "",
    val tags: List<Int> = emptyList(), val galleryUrls: List<String> = emptyList(),
    val attributes: List<String> = emptyList(), val position: Long? = null
)
