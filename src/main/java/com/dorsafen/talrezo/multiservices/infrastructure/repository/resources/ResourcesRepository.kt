/*
 * Exposes resource entities and a sync operation to the domain layer by forwarding every member to
 * the injected ResourcesSdkDataProvider. Each entity property is a computed getter with no backing
 * field, so every read calls the provider again and this class keeps no copy of its own. Any
 * caching or freshness of the values comes from the provider.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.repository.resources

import com.dorsafen.talrezo.multiservices.domain.resources.model.CertificatesResourcesEntity
import com.dorsafen.talrezo.multiservices.domain.resources.model.CooltraProximityResourcesEntity
import com.dorsafen.talrezo.multiservices.domain.resources.model.ParkingHelperResourcesEntity
import com.dorsafen.talrezo.multiservices.domain.resources.model.SalesForceResourcesEntity
import com.dorsafen.talrezo.multiservices.domain.resources.model.SingularResourcesEntity
import com.dorsafen.talrezo.multiservices.domain.resources.model.WebViewUrlResourcesEntity
import com.dorsafen.talrezo.multiservices.domain.resources.repository.IResourcesRepository
import com.dorsafen.talrezo.multiservices.infrastructure.resourcessdk.ResourcesSdkDataProvider
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ResourcesRepository @Inject constructor(
    private val resourcesSdkDataProvider: ResourcesSdkDataProvider
) : IResourcesRepository {

    /**
     * The provider's flow is handed back as is, so emission timing, errors and the meaning of each
     * Boolean are the provider's.
     */
    override fun sync(): Flow<Boolean> = resourcesSdkDataProvider.sync()
    /**
     * This is read through on each access rather than stored at construction, so a read after a
     * later sync sees whatever the provider then returns.
     */
    override val certificatesEntity: CertificatesResourcesEntity
        get() = resourcesSdkDataProvider.getCertificatesEntity()

    override val salesForceEntity: SalesForceResourcesEntity
        get() = resourcesSdkDataProvider.getSalesForceEntity()

    override val singularEntity: SingularResourcesEntity
        get() = resourcesSdkDataProvider.getSingularEntity()

    override val parkingHelperEntity: ParkingHelperResourcesEntity
        get() = resourcesSdkDataProvider.getParkingHelperEntity()

    override val cooltraProximityEntity: CooltraProximityResourcesEntity
        get() = resourcesSdkDataProvider.getCooltraProximityEntity()

    override val urls: WebViewUrlResourcesEntity
        get() = resourcesSdkDataProvider.getUrlsEntity()
}
