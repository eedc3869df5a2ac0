/*
 * Turns primary digital service API responses into domain models, one at a time or as a list. The
 * list method hands each element to the single-item method. That method parses the status and
 * action strings into enums and defaults missing values. It passes nested payment method and
 * roaming details to their injected mappers.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ServiceActionType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ServiceStatus
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryDigitalServiceModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.PrimaryDigitalServiceApiResponse
import javax.inject.Inject

class PrimaryDigitalServiceMapper @Inject constructor(
    private val paymentMethodMapper: PaymentMethodMapper,
    private val roamingDetailsMapper: RoamingDetailsMapper
) {

    /**
     * Keeps order and size, and an empty input gives an empty list. One element that cannot be
     * parsed makes the whole call throw.
     */
    fun mapToPrimaryDigitalServiceModelList(
        entity: List<PrimaryDigitalServiceApiResponse>
    ) : List<PrimaryDigitalServiceModel> =
        entity.map {
            mapToPrimaryDigitalServiceModel(it)
        }

    fun mapToPrimaryDigitalServiceModel(entity: PrimaryDigitalServiceApiResponse) : PrimaryDigitalServiceModel =
        PrimaryDigitalServiceModel(
            locked = entity.locked ?: false,
            serviceId = entity.serviceId,
            serviceTypeId = entity.serviceTypeId,
            name = entity.name,
            status = ServiceStatus.valueOf(entity.status),
            availableActions = entity.availableActions?.let {
                // A missing action string becomes ServiceActionType.NONE, but a string that names
                // no constant throws instead of falling back.
                ServiceActionType.valueOf(it)
            } ?: ServiceActionType.NONE,
            paymentMethod = entity.paymentMethod?.let {
                // Runs only when the API sent a payment method; otherwise the model field stays
                // null, and roaming details below behave the same way.
                paymentMethodMapper.mapToPaymentMethodModel(it)
            },
            roamingDetails = entity.roamingDetails?.let {
                roamingDetailsMapper.mapToRoamingDetailsModel(it)
            }
        )
}
