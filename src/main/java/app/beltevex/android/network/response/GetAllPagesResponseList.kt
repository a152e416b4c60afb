/*
 * Gson targets for the pages endpoint: each listed page nests its author as AuthorData. Both are
 * Serializable, so a page can travel whole in a Bundle or Intent extra.
 */
package app.beltevex.android.network.response

import java.io.Serializable

/**
 * Field names are the JSON keys as they stand, since nothing renames them, so AuthorData's keys
 * are camelCase while the page's are snake_case. author_data is nullable, so a page without it
 * keeps null rather than an empty AuthorData.
 */
data class AuthorData(val id: String = "", val articleAvatar: String = "", val articleSlug: String = "") : Serializable

/** One page as the backend lists it. Every parameter has a default, so Gson keeps it for a missing key. */
data class GetAllPagesResponseList(
    val id: Int = 0, val menu_order: Int = 0, val comment_count: Int = 0, val featured_media: Int = 0,
    val date: String = "", val title: String = "", val date_gmt: String = "", val modified: String = "",
    val content: ArrayList<String> = ArrayList(), val link: String = "", val comment_status: String? = null,
    val featured_media_url: String = "", val modified_gmt: String = "", val template: String = "",
    val guid: String = "", val slug: String = "", val parent: Int = 0, val image_urls: ArrayList<String> = ArrayList(),
    val status: String = "", val type: String = "", val ping_status: String? = null, val format: String? = null,
    val author: Int = 0, val excerpt: String = "", val share_count: Int = 0, val like_count: Int = 0,
    val view_count: Int = 0, val bookmark_status: Int = 0, val bookmark_count: Int = 0, val author_data: AuthorData? = null,
    val sort_order: Int = 0, val page_id: Int = 0, val categories: ArrayList<Int> = ArrayList(),
    val comments_open: Boolean = false, val is_pinned: Boolean = false, val source_url: String = "",
    val tags: ArrayList<Int> = ArrayList(), val gallery_urls: ArrayList<String> = ArrayList(),
    val attributes: ArrayList<String> = ArrayList(), val position: Int = 0
) : Serializable
