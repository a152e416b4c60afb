/*
 * Searches tags by a text query plus extra query pairs such as per_page, and returns the raw JSON
 * array of matches.
 */
package app.repository

import network.ApiRequest

class GetAllTagsRequest(private val repository: SplashRepository, private val query: String, private val params: Map<String, String>) : ApiRequest {
    override suspend operator fun invoke(): Any {
        val headers = repository.buildHeaders()
        return repository.api.getAllTags(headers, query, params)
    }
}
