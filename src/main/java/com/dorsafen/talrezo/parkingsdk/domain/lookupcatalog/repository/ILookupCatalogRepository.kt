/*
 * Contract for loading the additional-information entries tied to one service type id, returned as
 * a Flow of lists.
 */
package com.dorsafen.talrezo.parkingsdk.domain.lookupcatalog.repository

import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeAdditionalInformationModel

import kotlinx.coroutines.flow.Flow

interface ILookupCatalogRepository {
    fun getServiceTypesInformation(serviceTypeId: Int) : Flow<List<ServiceTypeAdditionalInformationModel>>
}
