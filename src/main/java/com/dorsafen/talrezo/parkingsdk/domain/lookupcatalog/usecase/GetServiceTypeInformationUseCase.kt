/*
 * Use case that forwards a service type id to the lookup catalog repository and returns its Flow
 * unchanged, with no dispatcher switch.
 */
package com.dorsafen.talrezo.parkingsdk.domain.lookupcatalog.usecase

import com.dorsafen.talrezo.parkingsdk.domain.lookupcatalog.repository.ILookupCatalogRepository

import javax.inject.Inject

class GetServiceTypeInformationUseCase @Inject constructor(
    private val lookupCatalogRepository: ILookupCatalogRepository
) {
    fun execute(serviceTypeId: Int) = lookupCatalogRepository.getServiceTypesInformation(
        serviceTypeId = serviceTypeId
    )
}
