package app.beltevex.android.network.response.settingsResponse

import java.io.Serializable

/** The web view settings of a custom menu item. */
class WebViewSettings : Serializable
