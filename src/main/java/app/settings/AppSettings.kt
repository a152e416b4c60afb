package app.settings

object AppSettings {
    /** Demo mode; AppConstants.isDemo reads this one flag. */
    var demoMode = false

    /** The backend's base URL, set by the system property app.baseUrl. */
    var baseUrl: String = System.getProperty("app.baseUrl", "http://127.0.0.1:8080/")
}
