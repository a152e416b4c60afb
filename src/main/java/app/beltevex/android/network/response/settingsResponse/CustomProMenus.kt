/*
 * Holds one menu entry from a settings response as a Serializable data class whose children list
 * nests further entries into a tree. Every property has a default, so Kotlin emits a no-argument
 * constructor, which Gson can use so that absent keys keep their defaults.
 */
package app.beltevex.android.network.response.settingsResponse

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The backticks let the property be named object, a Kotlin keyword, so it can match a JSON key of
 * that name.
 */
data class CustomProMenus (
    val status:Int = 0,
    val item_position:Int? = 0,
    val item_name: String? = "",
    val item_type: String = "",
    val item_icon: String? = "",
    val item_icon_type:String = "",
    val item_icon_newtype: String = "",
    val rest_base:String= "",
    val slug: String? = "",
    val post_type:String? = "",
    val item_title: String = "",
    val web_view_url:String  = "",
    val individual_selected_item_id: String = "",
    val selected_item_name:String = "",
    val item_icon_flaticon_color: String? = null,
    val web_view_settings: WebViewSettings? = null,
    val `object`:String = "",
    val objectId:String = "",
    val type:String = "",
    val isCustomProMenu:Boolean = true,
    val children: List<CustomProMenus>? = null,
    val value:String? = null,
    @SerializedName("item_is_default") val item_is_default:Int = 0
): Serializable
