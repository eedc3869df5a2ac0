/*
 * Fetches additional information for a service type from the core SDK's lookup manager, always
 * requesting cache-first mode.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.lookupcatalog.provider

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.application.core.CoreLookupManager
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeAdditionalInformationModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class LookupCatalogProvider @Inject constructor(
    private val coreLookupManager: CoreLookupManager,
) {

    /**
     * CACHE_FIRST_MODE is fixed here, so no caller of this class can ask for a different cache
     * policy; serviceTypeId is passed through unchecked.
     */
    fun getServiceTypesInformation(serviceTypeId: Int): Flow<List<ServiceTypeAdditionalInformationModel>> {
        return coreLookupManager.getServiceTypesInformation(
            serviceTypeId,
            cacheMode = CacheMode.CACHE_FIRST_MODE,
        )
    }
}
