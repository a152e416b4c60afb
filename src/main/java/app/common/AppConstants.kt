package app.common

import app.settings.AppSettings

object AppConstants {
    /** The device's id, set at the app's start. */
    var udid = ""
    var clientId = "android"
    val isDemo get() = AppSettings.demoMode
}
