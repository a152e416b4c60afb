package app.repository

class UserLoginRequest(private val repository: LoginRepository, private val masterToken: String, private val loginParams: HashMap<String, Any>) {
    suspend operator fun invoke(): Any {
        // Only the master token goes into the headers, and loginParams is passed through
        // unchanged.
        val headers = repository.buildHeaders("", masterToken)
        return  repository.api.userLogin(headers, loginParams)
    }
}
