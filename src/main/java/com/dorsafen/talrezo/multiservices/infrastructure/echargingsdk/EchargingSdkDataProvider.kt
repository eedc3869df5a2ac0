/*
 * Wraps an injected EChargingManager so this module reads active services and marks a service
 * terminated through one class; each method forwards its arguments unchanged and returns the
 * manager's Flow as is.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.echargingsdk

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.echargingsdk.application.manager.EChargingManager
import com.dorsafen.talrezo.linksdk.domain.model.model.ActiveServicesModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class EchargingSdkDataProvider @Inject constructor(
    private val eChargingManager: EChargingManager
) {
    fun getActiveServices(
        profileIdList: List<String>,
        cacheMode: CacheMode
    ): Flow<List<ActiveServicesModel>> = eChargingManager.getActiveServices(profileIdList, cacheMode)

    /**
     * The manager method is named setServiceTerminated, and the Int it emits is passed on
     * untouched.
     */
    fun setTerminatedService(activityStepId: String): Flow<Int> =
        eChargingManager.setServiceTerminated(activityStepId)
}
