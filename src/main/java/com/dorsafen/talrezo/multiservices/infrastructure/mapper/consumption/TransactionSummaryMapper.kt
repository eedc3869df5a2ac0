/*
 * Turns a page of remote transaction summaries into domain transaction summary entities. As a
 * PageEntityMapper, it overrides mapItems to build one entity per remote item. Each item is copied
 * field by field; its status text becomes a PaymentStatusEntity constant, and its consumer is
 * delegated to ConsumerMapper.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.mapper.consumption

import com.dorsafen.commons.core.infrastructure.api.PageEntityMapper
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.talrezo.multiservices.domain.consumption.model.PaymentStatusEntity
import com.dorsafen.talrezo.multiservices.domain.consumption.model.TransactionSummaryEntity
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.consumption.TransactionSummaryRemoteEntity
import javax.inject.Inject

class TransactionSummaryMapper @Inject constructor(
    private val paymentInfoMapper: PaymentInfoMapper,
    private val consumerMapper: ConsumerMapper
) : PageEntityMapper<List<TransactionSummaryRemoteEntity>, List<TransactionSummaryEntity>>() {

    override fun mapItems(apiPage: ApiPage<List<TransactionSummaryRemoteEntity>>): List<TransactionSummaryEntity> {
        // Only the items list of the page is read here; nothing else on the ApiPage is used by
        // this override.
        return mapToListOfTransactionSummaryEntity(apiPage.items)
    }

    private fun mapToListOfTransactionSummaryEntity(
        entities: List<TransactionSummaryRemoteEntity>
    ): List<TransactionSummaryEntity> {
        val transactionsSummary = mutableListOf<TransactionSummaryEntity>()

        // PaymentStatusEntity.valueOf needs the remote status to match a constant name exactly,
        // case included, or it throws IllegalArgumentException and the whole page fails to map.
        entities.forEach { entity ->
            val transactionSummary = TransactionSummaryEntity(
                identifier = entity.identifier,
                description = entity.description,
                entryPoint = entity.entryPoint,
                exitPoint = entity.exitPoint,
                serviceTypeId = entity.serviceTypeId,
                cost = entity.cost,
                hasDiscounts = entity.hasDiscounts,
                entryDate = entity.entryDate,
                exitDate = entity.exitDate,
                status = PaymentStatusEntity.valueOf(entity.status),
                consumer = consumerMapper.mapToConsumerEntity(entity.consumer)
            )
            // Items are appended in the same order as the remote list, so the result matches it
            // index for index; an empty page gives an empty list.
            transactionsSummary.add(transactionSummary)
        }

        return transactionsSummary
    }
}
