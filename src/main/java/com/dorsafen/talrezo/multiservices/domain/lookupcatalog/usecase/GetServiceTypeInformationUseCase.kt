/*
 * Retrieves additional information for a service type from the lookup catalog repository, passing
 * the cache mode and id straight through.
 */
package com.dorsafen.talrezo.multiservices.domain.lookupcatalog.usecase

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeAdditionalInformationModel
import com.dorsafen.talrezo.multiservices.domain.lookupcatalog.repository.ILookupCatalogRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetServiceTypeInformationUseCase @Inject constructor(
    private val lookupCatalogRepository: ILookupCatalogRepository,
) {
    fun execute(
        cacheMode: CacheMode,
        serviceTypeId: Int?,
    ): Flow<List<ServiceTypeAdditionalInformationModel>> {
        // serviceTypeId may be null and is forwarded as it is; unlike the sibling use cases, this
        // one applies no flowOn.
        return lookupCatalogRepository.getServiceTypesInformation(cacheMode, serviceTypeId)
    }
}
