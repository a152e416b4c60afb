/*
 * Fetches the page list for one language, parsed into GetAllPagesResponseList items, with headers
 * from SplashRepository.buildHeaders called without arguments.
 */
package app.repository

import network.ApiRequest

class GetAllPagesRequest(private val repository: SplashRepository, private val language: String) : ApiRequest {
    override suspend operator fun invoke(): Any {
        val headers = repository.buildHeaders()
        return repository.api.getAllPages(headers, language)
    }
}
