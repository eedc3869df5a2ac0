/*
 * Maps the deprecated benefits list response into its domain entity. Each benefit is converted
 * through a private List extension, and the list-level totals are copied as they are.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.mapper.benefits

import com.dorsafen.talrezo.multiservices.domain.benefits.model.DeprecatedBenefitEntity
import com.dorsafen.talrezo.multiservices.domain.benefits.model.DeprecatedBenefitsEntity
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.benefits.response.DeprecatedBenefitRemoteEntity
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.benefits.response.DeprecatedBenefitsListRemoteEntity
import javax.inject.Inject

class DeprecatedBenefitsMapper @Inject constructor(){
    /**
     * totalRecords and hasErrors are copied from the response and not derived from the list, so
     * totalRecords can differ from the number of mapped items.
     */
    fun mapToDeprecatedBenefitsListModel(
        entity: DeprecatedBenefitsListRemoteEntity
    ) = DeprecatedBenefitsEntity(
        list = entity.benefitList.mapToDeprecatedBenefitModel(),
        totalRecords = entity.totalRecords,
        hasErrors = entity.hasErrors
    )
    /**
     * Produces one entity per remote benefit in the same order, copying every field unchanged,
     * URLs included. An empty list gives an empty list.
     */
    private fun List<DeprecatedBenefitRemoteEntity>.mapToDeprecatedBenefitModel() =
        map { deprecatedBenefitRemoteEntity ->
            DeprecatedBenefitEntity(
                id = deprecatedBenefitRemoteEntity.id,
                name = deprecatedBenefitRemoteEntity.name,
                orderNumber = deprecatedBenefitRemoteEntity.orderNumber,
                logoUrl = deprecatedBenefitRemoteEntity.logoUrl,
                imageUrl = deprecatedBenefitRemoteEntity.imageUrl,
                lead = deprecatedBenefitRemoteEntity.lead,
                description = deprecatedBenefitRemoteEntity.description,
                benefitUrl = deprecatedBenefitRemoteEntity.benefitUrl
            )
        }
}
