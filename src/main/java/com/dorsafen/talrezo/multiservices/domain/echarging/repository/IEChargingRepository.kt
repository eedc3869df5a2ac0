/*
 * Declares one operation that turns an activity step id into a Flow<Int>.
 */
package com.dorsafen.talrezo.multiservices.domain.echarging.repository

import kotlinx.coroutines.flow.Flow

interface IEChargingRepository {

    fun setTerminatedService(activityStepId: String): Flow<Int>
}
