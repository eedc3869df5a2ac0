/*
 * Returns the repository's web view URL entity through an injectable use case, so callers depend
 * on this class instead of on IResourcesRepository.
 */
package com.dorsafen.talrezo.multiservices.domain.resources.usecase

import com.dorsafen.talrezo.multiservices.domain.resources.model.WebViewUrlResourcesEntity
import com.dorsafen.talrezo.multiservices.domain.resources.repository.IResourcesRepository

import javax.inject.Inject

class GetUrlsResourcesUseCase @Inject constructor(
    private val resourcesRepository: IResourcesRepository
){
    fun execute(): WebViewUrlResourcesEntity {
        return resourcesRepository.urls
    }
}
