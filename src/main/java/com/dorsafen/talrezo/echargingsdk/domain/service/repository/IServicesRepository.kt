/*
 * Repository contract that reactivates a digital service by its type id and emits the resulting
 * primary digital service model as a Flow.
 */
package com.dorsafen.talrezo.echargingsdk.domain.service.repository

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryDigitalServiceModel

import kotlinx.coroutines.flow.Flow

interface IServicesRepository {

    fun reactivateDigitalServiceById(serviceTypeId: Int): Flow<PrimaryDigitalServiceModel>
}
