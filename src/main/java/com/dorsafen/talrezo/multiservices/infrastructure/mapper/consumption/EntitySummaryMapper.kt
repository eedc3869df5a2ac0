/*
 * Maps each remote summary into a SummaryEntity in the same order and hands its nested service
 * summaries to ServiceSummaryMapper.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.mapper.consumption

import com.dorsafen.talrezo.multiservices.domain.consumption.model.SummaryEntity
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.consumption.SummaryRemoteEntity
import javax.inject.Inject

class EntitySummaryMapper @Inject constructor(
    private val serviceSummaryMapper: ServiceSummaryMapper
) {

    fun mapToListOfSummaryEntity(
        entity: List<SummaryRemoteEntity>
    ): List<SummaryEntity> = entity.map {
        // A null servicesSummary stays null, because ServiceSummaryMapper returns null for null
        // input. An empty outer list gives an empty result.
        SummaryEntity(
            description = it.description,
            entityTotal = it.entityTotal,
            isPrimaryProfile = it.isPrimaryProfile,
            servicesSummary = serviceSummaryMapper.mapToListOfServicesSummaryEntity(it.servicesSummary)
        )
    }

}
