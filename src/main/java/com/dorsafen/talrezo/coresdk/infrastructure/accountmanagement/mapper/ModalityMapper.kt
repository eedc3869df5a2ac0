/*
 * Builds the full domain model for one modality from its network response. The flat fields are
 * copied or parsed here, and the three nested collections are handed to the injected mappers.
 * paymentPlan, identifierStatus and additiveStatus are parsed with valueOf, so unknown text in any
 * of them throws and no model is produced.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.AdditiveStatus
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.IdentifierStatus
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.PaymentPlanType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ModalityModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.ModalityApiResponse

import javax.inject.Inject

class ModalityMapper @Inject constructor(
    private val complementaryServiceMapper: ComplementaryServiceMapper,
    private val primaryDigitalServiceMapper: PrimaryDigitalServiceMapper,
    private val detailedUsageRulesMapper: DetailedUsageRulesMapper
) {

    /**
     * Each nested list (complementary services, digital services and detailed usage rules) is
     * mapped only when present. A null in the response stays null in the model rather than
     * becoming an empty list, and the matching sub-mapper is not called.
     */
    fun mapToModalityModel(entity: ModalityApiResponse) =
        ModalityModel(
            modalityId = entity.modalityId,
            modalityTypeId = entity.modalityTypeId,
            modalityDescription = entity.modalityDescription,
            paymentPlan = PaymentPlanType.valueOf(entity.paymentPlan),
            identifierStatus = IdentifierStatus.valueOf(entity.identifierStatus),
            requiresVehicle = entity.requiresVehicle,
            licensePlate = entity.licensePlate,
            complementaryServices = entity.complementaryServices?.let {
                complementaryServiceMapper.mapToComplementaryServicesModel(it)
            },
            digitalServices = entity.digitalServices?.let {
                primaryDigitalServiceMapper.mapToPrimaryDigitalServiceModelList(it)
            },
            isSplitBillingHolder = entity.isSplitBillingHolder,
            isSplitBilling = entity.isSplitBilling,
            additiveStatus = AdditiveStatus.valueOf(entity.additiveStatus),
            detailedUsageRules = entity.detailedUsageRules?.let {
                detailedUsageRulesMapper.mapToDetailedUsageRulesModelList(it)
            }
        )

}
