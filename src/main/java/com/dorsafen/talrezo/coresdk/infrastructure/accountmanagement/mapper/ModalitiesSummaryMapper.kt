/*
 * Turns one page of modality summaries from the network into domain models by overriding the
 * mapItems hook of PageEntityMapper. Everything else about the page comes from that base class.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper

import com.dorsafen.commons.core.infrastructure.api.PageEntityMapper
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.IdentifierStatus
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.PaymentPlanType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ModalitySummaryModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.ModalitySummaryApiResponse

import javax.inject.Inject

class ModalitiesSummaryMapper @Inject constructor() : PageEntityMapper<List<ModalitySummaryApiResponse>, List<ModalitySummaryModel>>() {

    override fun mapItems(apiPage: ApiPage<List<ModalitySummaryApiResponse>>): List<ModalitySummaryModel> {
        // Items keep their order. paymentPlan and identifierStatus are parsed with valueOf, so a
        // single unknown string throws IllegalArgumentException and fails the whole page instead
        // of skipping that item. The other fields are copied unchanged.
        return apiPage.items.map {
            ModalitySummaryModel(
                modalityId = it.modalityId,
                modalityTypeId = it.modalityTypeId,
                modalityDescription = it.modalityDescription,
                licensePlate = it.licensePlate,
                paymentPlan = PaymentPlanType.valueOf(it.paymentPlan),
                identifierStatus = IdentifierStatus.valueOf(it.identifierStatus),
                requiresVehicle = it.requiresVehicle,
                downgradeDate = it.downgradeDate,
                isSplitBilling = it.isSplitBilling,
                isSplitBillingHolder = it.isSplitBillingHolder,
            )
        }
    }

}
