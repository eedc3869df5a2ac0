/*
 * Forwards a request to reactivate a digital service, identified by its service type id, to
 * ServiceManager. It returns that flow of the resulting primary digital service unchanged.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.provider

import com.dorsafen.talrezo.coresdk.application.servicemanagement.ServiceManager
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryDigitalServiceModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

internal class ServicesProvider @Inject constructor(
    private val serviceManager: ServiceManager,
) {

    fun reactivateDigitalServiceById(serviceTypeId: Int): Flow<PrimaryDigitalServiceModel> {
        return serviceManager.reactivateDigitalServiceById(serviceTypeId)
    }
}
