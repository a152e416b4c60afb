/*
 * Builds the common headers for the login-side request classes, which call buildHeaders and then
 * the exposed api for each call.
 */
package app.repository

import app.base.BaseRepository
import app.common.AppConstants
import app.network.ApiService

class LoginRepository(val api: ApiService): BaseRepository() {

    /**
     * Returns a new map on each call: JSON and app headers, then the device and client IDs from
     * AppConstants, then each token header only if that token is non-empty. For example,
     * buildHeaders("", m) gives AmsMasterToken but no Authorization key.
     */
    fun buildHeaders(authorizationToken: String, masterToken: String): HashMap<String, String> {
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
        // The demo header is added only while AppConstants.isDemo is true.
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
}
