/*
 * Implements ILookupCatalogRepository by delegating service-type information requests to
 * LookupCatalogProvider, so domain code depends on the interface while the provider supplies the
 * core SDK data and its cache-first policy.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.lookupcatalog.repository

import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeAdditionalInformationModel
import com.dorsafen.talrezo.parkingsdk.domain.lookupcatalog.repository.ILookupCatalogRepository
import com.dorsafen.talrezo.parkingsdk.infrastructure.lookupcatalog.provider.LookupCatalogProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class LookupCatalogRepository @Inject constructor(
    private val lookupCatalogProvider: LookupCatalogProvider
) : ILookupCatalogRepository {

    /**
     * Returns the provider's flow unchanged.
     */
    override fun getServiceTypesInformation(serviceTypeId: Int): Flow<List<ServiceTypeAdditionalInformationModel>> {
        return lookupCatalogProvider.getServiceTypesInformation(serviceTypeId)
    }
}
