/*
 * Declares the data-access contract for consumption data: paged transaction summaries and
 * statements, statement PDF files, a single transaction's detail, license plates and an
 * expenditures summary. Every method returns a Flow rather than a value. The use cases in this
 * package wrap these flows with flowOn on an injected dispatcher, and some of them take only the
 * first emission.
 */
package com.dorsafen.talrezo.multiservices.domain.consumption.repository

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.multiservices.domain.consumption.model.StatementEntity
import com.dorsafen.talrezo.multiservices.domain.consumption.model.StatementFileEntity
import com.dorsafen.talrezo.multiservices.domain.consumption.model.SummaryEntity
import com.dorsafen.talrezo.multiservices.domain.consumption.model.TransactionEntity
import com.dorsafen.talrezo.multiservices.domain.consumption.model.TransactionSummaryEntity
import kotlinx.coroutines.flow.Flow

interface IConsumptionRepository {
    /**
     * All paging and filter arguments are nullable. Dates are Long here, while
     * getExpendituresSummary takes them as String, so callers must convert dates for each method.
     */
    fun getTransactionsSummary(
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
    ): Flow<PageEntity<List<TransactionSummaryEntity>>>

    fun downloadExtract(
        statementId: Long,
        language: String?
    ): Flow<StatementFileEntity>

    fun downloadExtractDetail(
        statementId: Long,
        language: String?
    ): Flow<StatementFileEntity>

    fun getStatements(
        page: Int?,
        size: Int?,
        language: String?,
        startDate: Long?,
        endDate: Long?
    ): Flow<PageEntity<List<StatementEntity>>>

    fun getTransactionDetail(transactionId: Long): Flow<TransactionEntity>

    fun getLicensePlates(): Flow<List<String>>
    fun getExpendituresSummary(startDate: String, endDate: String): Flow<List<SummaryEntity>>
}
