/*
 * Meets the e-charging domain contract by forwarding the terminated-service call to
 * EchargingSdkDataProvider.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.repository

import com.dorsafen.talrezo.multiservices.domain.echarging.repository.IEChargingRepository
import com.dorsafen.talrezo.multiservices.infrastructure.echargingsdk.EchargingSdkDataProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class EChargingRepository @Inject constructor(
    private val echargingSdkDataProvider: EchargingSdkDataProvider
): IEChargingRepository {

    override fun setTerminatedService(activityStepId: String): Flow<Int> {
        // Passes activityStepId through unchanged and returns the provider's Int flow as it is.
        return echargingSdkDataProvider.setTerminatedService(activityStepId)
    }
}
