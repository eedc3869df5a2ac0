/*
 * Declares the single source from which the resource use cases read their data: one method
 * refreshes resources through a Flow of Boolean, and six read-only properties expose one entity
 * per resource group. The use cases in this package either read one of these properties or pass on
 * the sync Flow.
 */
package com.dorsafen.talrezo.multiservices.domain.resources.repository

import com.dorsafen.talrezo.multiservices.domain.resources.model.CertificatesResourcesEntity
import com.dorsafen.talrezo.multiservices.domain.resources.model.CooltraProximityResourcesEntity
import com.dorsafen.talrezo.multiservices.domain.resources.model.ParkingHelperResourcesEntity
import com.dorsafen.talrezo.multiservices.domain.resources.model.SalesForceResourcesEntity
import com.dorsafen.talrezo.multiservices.domain.resources.model.SingularResourcesEntity
import com.dorsafen.talrezo.multiservices.domain.resources.model.WebViewUrlResourcesEntity

import kotlinx.coroutines.flow.Flow

interface IResourcesRepository {
    /**
     * What each emitted Boolean means is up to the implementation; the callers shown only forward
     * the Flow.
     */
    fun sync(): Flow<Boolean>

    val salesForceEntity: SalesForceResourcesEntity
    val singularEntity: SingularResourcesEntity
    val cooltraProximityEntity: CooltraProximityResourcesEntity
    val parkingHelperEntity: ParkingHelperResourcesEntity
    val certificatesEntity: CertificatesResourcesEntity
    val urls: WebViewUrlResourcesEntity
}
