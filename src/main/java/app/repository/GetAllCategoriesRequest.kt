/*
 * Fetches the category JSON array for one language, with headers from a call to
 * SplashRepository.buildHeaders that passes no arguments.
 */
package app.repository

import network.ApiRequest

class GetAllCategoriesRequest(private val repository: SplashRepository, private val language: String) : ApiRequest {
    override suspend operator fun invoke(): Any {
        val headers = repository.buildHeaders()
        return repository.api.getAllCategories(headers, language)
    }
}
