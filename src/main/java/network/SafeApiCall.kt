package network

import resource.Resource

/** One request to the backend, run by SafeApiCall. */
interface ApiRequest {
    suspend operator fun invoke(): Any
}

object SafeApiCall {
    /** Runs the request; whatever it throws, an HTTP error included, ends in Resource.Error. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> execute(request: ApiRequest): Resource<T> = try {
        Resource.Success(request() as T)
    } catch (e: Exception) {
        Resource.Error(e.message ?: e.toString())
    }
}
