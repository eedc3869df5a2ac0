/*
 * Adapts a remote consumption provider to the domain repository interface. Each method forwards
 * its arguments to the matching provider call and converts every emitted remote value into a
 * domain entity through an injected mapper. Long date bounds pass through the date mapper before
 * reaching the provider, while the expenditure summary sends its String dates unchanged. Flow.map
 * is lazy, so each conversion runs once per emitted value, only when a caller collects.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.repository.consumption

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.multiservices.domain.consumption.model.StatementEntity
import com.dorsafen.talrezo.multiservices.domain.consumption.model.StatementFileEntity
import com.dorsafen.talrezo.multiservices.domain.consumption.model.SummaryEntity
import com.dorsafen.talrezo.multiservices.domain.consumption.model.TransactionEntity
import com.dorsafen.talrezo.multiservices.domain.consumption.model.TransactionSummaryEntity
import com.dorsafen.talrezo.multiservices.domain.consumption.repository.IConsumptionRepository
import com.dorsafen.talrezo.multiservices.infrastructure.mapper.StatementFileMapper
import com.dorsafen.talrezo.multiservices.infrastructure.mapper.StatementMapper
import com.dorsafen.talrezo.multiservices.infrastructure.mapper.consumption.EntitySummaryMapper
import com.dorsafen.talrezo.multiservices.infrastructure.mapper.consumption.TransactionMapper
import com.dorsafen.talrezo.multiservices.infrastructure.mapper.consumption.TransactionSummaryMapper
import com.dorsafen.talrezo.multiservices.infrastructure.mapper.movements.MovementsDateMapper
import com.dorsafen.talrezo.multiservices.infrastructure.remote.provider.consumption.ConsumptionRemoteProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Every dependency comes through constructor injection; the repository itself only chains provider
 * calls with mappers and adds no caching, retries or state.
 */
class ConsumptionRepository @Inject constructor(
    private val consumptionRemoteProvider: ConsumptionRemoteProvider,
    private val entitySummaryMapper: EntitySummaryMapper,
    private val transactionSummaryMapper: TransactionSummaryMapper,
    private val transactionMapper: TransactionMapper,
    private val statementMapper: StatementMapper,
    private val statementFileMapper: StatementFileMapper,
    private val movementsDateMapper: MovementsDateMapper
) : IConsumptionRepository {

    override fun getExpendituresSummary(
        startDate: String,
        endDate: String
    ): Flow<List<SummaryEntity>> {
        // Unlike the Long-based queries, these String dates skip movementsDateMapper and reach the
        // provider exactly as received.
        return consumptionRemoteProvider.getExpendituresSummary(startDate, endDate)
            .map {
                // A single emitted remote value is turned into a whole list of SummaryEntity, not
                // one entity per emission.
                entitySummaryMapper.mapToListOfSummaryEntity(it)
            }
    }

    override fun getTransactionsSummary(
        page: Int?,
        size: Int?,
        startDate: Long?,
        endDate: Long?,
        serviceTypeId: Int?,
        licensePlate: String?,
        contractId: Long?,
        paymentMethodReference: String?,
        paymentStatus: String?,
        secondaryAccountId: String?,
        profileId: String?
    ): Flow<PageEntity<List<TransactionSummaryEntity>>> {
        // Only the two dates are converted, by mapStartDate and mapEndDate; every other filter is
        // passed by name unchanged, so a null filter reaches the provider as null.
        return consumptionRemoteProvider.getTransactionsSummary(
            page = page,
            size = size,
            startDate = movementsDateMapper.mapStartDate(startDate),
            endDate = movementsDateMapper.mapEndDate(endDate),
            serviceTypeId = serviceTypeId,
            licensePlate = licensePlate,
            contractId = contractId,
            paymentMethodReference = paymentMethodReference,
            paymentStatus = paymentStatus,
            secondaryAccountId = secondaryAccountId,
            profileId = profileId
        ).map { remotePage ->
            transactionSummaryMapper.mapPage(remotePage)
        }
    }

    override fun getTransactionDetail(transactionId: Long): Flow<TransactionEntity> {
        // Each value the provider emits for this transactionId becomes one TransactionEntity.
        return consumptionRemoteProvider.getTransactionDetail(transactionId).map {
            transactionMapper.mapToTransactionEntity(it)
        }
    }

    override fun getStatements(
        page: Int?,
        size: Int?,
        language: String?,
        startDate: Long?,
        endDate: Long?
    ): Flow<PageEntity<List<StatementEntity>>> {
        // Dates get the same start and end conversion as in getTransactionsSummary, and mapPage
        // converts the page and its statement list together.
        return consumptionRemoteProvider.getStatements(
            page = page,
            size = size,
            language = language,
            startDate = movementsDateMapper.mapStartDate(startDate),
            endDate = movementsDateMapper.mapEndDate(endDate)
        ).map { remotePage ->
            statementMapper.mapPage(remotePage)
        }
    }

    override fun getLicensePlates(): Flow<List<String>> {
        // Plates are plain strings, so no mapper runs and provider emissions reach the caller
        // unchanged.
        return consumptionRemoteProvider.getLicensePlates()
    }

    override fun downloadExtract(statementId: Long, language: String?): Flow<StatementFileEntity> {
        // Shares statementFileMapper with downloadExtractDetail, so both downloads yield the same
        // StatementFileEntity type and differ only in which provider call is made.
        return consumptionRemoteProvider.downloadExtract(statementId, language)
            .map {
                statementFileMapper.mapToStatementFileEntity(
                    entity = it
                )
            }
    }

    override fun downloadExtractDetail(statementId: Long, language: String?): Flow<StatementFileEntity> {
        // Same mapping as downloadExtract; only the provider endpoint differs, with statementId
        // and language forwarded as received.
        return consumptionRemoteProvider.downloadExtractDetail(statementId, language)
            .map {
                statementFileMapper.mapToStatementFileEntity(
                    entity = it
                )
            }
    }

}
