/*
 * Converts discovery services into ServiceModel values, giving each one the operator id passed by
 * the caller, and converts a ServiceModel back into LBServiceInfo for requests.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.map.mapper

import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBService
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.LBServiceInfo
import com.dorsafen.talrezo.cooltrasdk.domain.map.model.ServiceModel
import javax.inject.Inject

class ServiceModelMapper @Inject constructor() {

    /**
     * A null list gives an empty list, and the input order is kept.
     */
    fun mapToServiceModelList(operatorId: String, servicesList: List<LBService>?): List<ServiceModel> {
        return servicesList.orEmpty().map { service ->
            mapToServiceModel(operatorId, service)
        }
    }

    /**
     * Only group and operatorId are carried over.
     */
    fun mapToLBServiceInfo(serviceModel: ServiceModel): LBServiceInfo {
        return LBServiceInfo(
            group = serviceModel.group,
            operatorId = serviceModel.operatorId
        )
    }

    private fun mapToServiceModel(
        operatorId: String,
        service: LBService
    ) = ServiceModel(
        group = service.group,
        operatorId = operatorId
    )

}
