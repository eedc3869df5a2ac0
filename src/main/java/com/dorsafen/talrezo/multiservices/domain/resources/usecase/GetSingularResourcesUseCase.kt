/*
 * Returns the repository's Singular entity through an injectable use case, so callers depend on
 * this class instead of on IResourcesRepository directly.
 */
package com.dorsafen.talrezo.multiservices.domain.resources.usecase

import com.dorsafen.talrezo.multiservices.domain.resources.model.SingularResourcesEntity
import com.dorsafen.talrezo.multiservices.domain.resources.repository.IResourcesRepository

import javax.inject.Inject

class GetSingularResourcesUseCase @Inject constructor(
    private val resourcesRepository: IResourcesRepository
){
    fun execute(): SingularResourcesEntity {
        return resourcesRepository.singularEntity
    }
}
