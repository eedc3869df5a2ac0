/*
 * Fetches a page of benefits from the remote provider and turns each emitted response into a
 * domain page entity, converting the raw items with the mapper.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.repository.benefits

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.multiservices.domain.benefits.model.DeprecatedBenefitsEntity
import com.dorsafen.talrezo.multiservices.domain.benefits.repository.IDeprecatedBenefitsRepository
import com.dorsafen.talrezo.multiservices.infrastructure.mapper.benefits.DeprecatedBenefitsMapper
import com.dorsafen.talrezo.multiservices.infrastructure.remote.provider.benefits.DeprecatedBenefitsRemoteProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DeprecatedBenefitsRepository @Inject constructor(
    private val remoteProvider: DeprecatedBenefitsRemoteProvider,
    private val mapper: DeprecatedBenefitsMapper
) : IDeprecatedBenefitsRepository {
    override fun getBenefitsList(
        pageNumber: Int?,
        pageSize: Int
    ): Flow<PageEntity<DeprecatedBenefitsEntity>> {
        // Each response the provider emits becomes one page; a null pageNumber is passed on
        // unchanged.
        return remoteProvider.getBenefitsList(pageNumber, pageSize).map {
            val benefits = mapper.mapToDeprecatedBenefitsListModel(it.items)
            // The total comes from totalRecords and the page count from the raw benefitList size
            // rather than the mapped list; the two remaining arguments stay null.
            PageEntity(
                it.items.totalRecords,
                it.items.benefitList.size,
                null,
                null,
                benefits
            )
        }
    }

}
