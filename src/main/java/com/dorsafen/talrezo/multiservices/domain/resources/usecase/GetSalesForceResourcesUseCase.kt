/*
 * Returns the repository's SalesForce entity through an injectable use case, so callers depend on
 * this class instead of on IResourcesRepository directly.
 */
package com.dorsafen.talrezo.multiservices.domain.resources.usecase

import com.dorsafen.talrezo.multiservices.domain.resources.model.SalesForceResourcesEntity
import com.dorsafen.talrezo.multiservices.domain.resources.repository.IResourcesRepository

import javax.inject.Inject

class GetSalesForceResourcesUseCase @Inject constructor(
    private val resourcesRepository: IResourcesRepository
){
    fun execute() : SalesForceResourcesEntity {
        return resourcesRepository.salesForceEntity
    }
}
