/*
 * Lets profile requests reach the ApiService with LoginRepository's header building.
 */
package app.repository

import app.base.BaseRepository
import app.network.ApiService

class ProfileRepository(val apiService: ApiService) : BaseRepository() {
    /**
     * This is private and built over the same ApiService, and it is used only to build headers.
     */
    private val loginRepository = LoginRepository(apiService)

    /** The same headers as LoginRepository.buildHeaders. */
    fun createHeaders(authorizationToken: String, masterToken: String) = loginRepository.buildHeaders(authorizationToken, masterToken)
}
