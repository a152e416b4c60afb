package app.repository

class LogoutUserRequest(private val repository: ProfileRepository, private val authorizationToken: String) {
    /**
     * Returns the raw API result, and errors from logoutUser propagate to the caller.
     */
    suspend operator fun invoke(): Any {
        val headers = repository.createHeaders("", authorizationToken)
        return repository.apiService.logoutUser(headers)
    }
}
