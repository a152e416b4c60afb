package app.viewmodel

import network.ApiRequest
import network.SafeApiCall
import java.util.HashMap

/** Posts params to url with LoginRepository's headers; the answer goes to loginLiveData. */
class SubmitRequestCoroutine(
    private val viewModel: LoginViewModel,
    private val params: HashMap<String, String>,
    private val url: String
) {
    suspend operator fun invoke() {
        val repository = viewModel.repository
        viewModel.loginLiveData.value = SafeApiCall.execute(object : ApiRequest {
            override suspend fun invoke(): Any = repository.api.submitRequest(repository.buildHeaders("", ""), url, params)
        })
    }
}
