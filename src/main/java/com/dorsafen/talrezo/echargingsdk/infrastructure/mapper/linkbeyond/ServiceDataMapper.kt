/*
 * Translates provisioning data between EC and LB types. Activity step and status conversions are
 * passed straight to the two injected mappers, and service info is copied field by field into
 * LBServiceInfo. The main path builds an ActiveServicesModel from a possibly null LBServiceData,
 * reading nearly everything from its activityStep and using fixed defaults where parts are
 * missing. Private helpers convert the nested location, address and consumption, each returning
 * null for null input.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond

import com.dorsafen.linkbeyond.sdk.domain.common.LBConsumption
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBAddress
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBLocation
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBActivityStep
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBServiceData
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBActivityStepStatus
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.LBServiceInfo
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.provision.ECActivityStepStatus
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.provision.ECServiceInfo
import com.dorsafen.talrezo.linksdk.domain.model.enums.ActivityStatusEnum
import com.dorsafen.talrezo.linksdk.domain.model.enums.TypeEnum
import com.dorsafen.talrezo.linksdk.domain.model.model.ActiveServicesModel
import com.dorsafen.talrezo.linksdk.domain.model.model.AddressModel
import com.dorsafen.talrezo.linksdk.domain.model.model.ConsumptionModel
import com.dorsafen.talrezo.linksdk.domain.model.model.LocationModel

import javax.inject.Inject

class ServiceDataMapper @Inject constructor(
    private val activityStepMapper: ActivityStepMapper,
    private val activityStepStatusMapper: ActivityStepStatusMapper
) {
    /**
     * Callers that hold only this mapper reach the step conversion through it.
     */
    fun mapToECActivityStep(activityStep: LBActivityStep) = activityStepMapper.mapToECActivityStep(activityStep)

    fun mapToLBActivityStepStatus(newStatus: ECActivityStepStatus): LBActivityStepStatus =
        activityStepStatusMapper.mapToLBActivityStepStatus(newStatus)

    fun mapToLBServiceInfo(serviceInfo: ECServiceInfo) =
        LBServiceInfo(
            group = serviceInfo.group,
            code = serviceInfo.code,
            operatorId = serviceInfo.operatorId
        )

    /**
     * Null service gives null. With no activityStep, id becomes an empty string, status TERMINATED
     * and type CHARGE_SLOW, while dates, duration, consumption and location are null.
     * serviceTypeId is always DigitalServiceType.ELECTRIC.id, whatever the input.
     */
    fun mapToECActiveServiceModel(service: LBServiceData?, profileId: String) = service?.let {
        ActiveServicesModel(
            id = service.activityStep?.activityStepId.orEmpty(),
            profileId = profileId,
            serviceTypeId = DigitalServiceType.ELECTRIC.id,
            status = (service.activityStep?.status?.name)?.let {
                // The LB status is matched by name, so a name with no equal in ActivityStatusEnum
                // throws IllegalArgumentException; only a missing status falls back to TERMINATED.
                ActivityStatusEnum.valueOf(it)
            } ?: ActivityStatusEnum.TERMINATED,
            startDate = service.activityStep?.startActivityStepDate,
            endDate = service.activityStep?.stopActivityStepDate,
            duration = service.activityStep?.duration,
            type = service.activityStep?.origin?.description?.let {
                // The origin's description is parsed as a TypeEnum name; for example "CHARGE_SLOW"
                // gives CHARGE_SLOW. A null origin or description also gives CHARGE_SLOW, but an
                // unknown string throws.
                TypeEnum.valueOf(it)
            } ?: TypeEnum.CHARGE_SLOW,
            consumption = mapToECConsumptionModel(service.activityStep?.consumption),
            location = mapToECLocationModel(service.shortName, service.activityStep?.origin)
        )
    }

    /**
     * A null origin gives a null location; otherwise the id comes from the origin and the address
     * is converted below.
     */
    private fun mapToECLocationModel(shortName: String, origin: LBLocation?) = origin?.let {
        LocationModel(
            id = it.id,
            name = shortName,
            address = mapToECAddressModel(it.address)
        )
    }

    /**
     * Copies street, city, postal code and country; a null address stays null.
     */
    private fun mapToECAddressModel(address: LBAddress?) = address?.let {
        AddressModel(
            street = it.street,
            city = it.city,
            postalCode = it.postalCode,
            country = it.country
        )
    }

    /**
     * Same result as ConsumptionMapper.mapToECConsumption, with quantity before unit, repeated
     * here as a private helper.
     */
    private fun mapToECConsumptionModel(consumption: LBConsumption?) =
        consumption?.let { ConsumptionModel(it.quantity, it.unit) }
}
