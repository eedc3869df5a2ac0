/*
 * Wraps each remote expenditures call in a cold Flow that emits the single service response and
 * passes any thrown error through the shared network throwable mapper. Callers get at most one
 * emission per collection, and nothing is cached, so each collect sends a new request. The
 * provider holds no state beyond the injected service and mapper, so its methods can be called in
 * any order.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.provider.consumption

import com.dorsafen.commons.core.infrastructure.mapThrowable
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.talrezo.multiservices.infrastructure.common.ConvergenceNetworkThrowableMapper
import com.dorsafen.talrezo.multiservices.infrastructure.remote.api.consumption.ExpendituresService
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.StatementFileRemoteEntity
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.StatementRemoteEntity
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.consumption.SummaryRemoteEntity
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.consumption.TransactionRemoteEntity
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.consumption.TransactionSummaryRemoteEntity

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Both dependencies come in through injection; the provider only forwards arguments and adds no
 * validation of its own.
 */
class ConsumptionRemoteProvider @Inject constructor(
    private val service: ExpendituresService,
    private val networkThrowableMapper: ConvergenceNetworkThrowableMapper
) {

    fun getExpendituresSummary(
        startDate: String,
        endDate: String
    ): Flow<List<SummaryRemoteEntity>> {
        // The request runs only when the flow is collected; each collection then emits one list or
        // fails with the mapped error.
        return flow {
            emit(service.getExpendituresSummary(startDate, endDate))
        }.mapThrowable(networkThrowableMapper)
    }

    /**
     * The nullable filters, including page and size, go to the service unchanged; how a null is
     * encoded in the request is left to ExpendituresService.
     */
    fun getTransactionsSummary(
        page: Int?,
        size: Int?,
        startDate: String,
        endDate: String,
        serviceTypeId: Int?,
        licensePlate: String?,
        contractId: Long?,
        paymentMethodReference: String?,
        paymentStatus: String?,
        secondaryAccountId: String?,
        profileId: String?
    ): Flow<ApiPage<List<TransactionSummaryRemoteEntity>>> {
        // Named arguments keep the eleven parameters matched to the right service parameters;
        // several share the types String? or Int?, so a positional swap would still compile but
        // send the wrong filters.
        return flow {
            emit(
                service.getExpendituresTransactionsSummary(
                    page = page,
                    size = size,
                    startDate = startDate,
                    endDate = endDate,
                    serviceTypeId = serviceTypeId,
                    licensePlate = licensePlate,
                    contractId = contractId,
                    paymentMethodReference = paymentMethodReference,
                    paymentStatus = paymentStatus,
                    secondaryAccountId = secondaryAccountId,
                    profileId = profileId
                )
            )
        }.mapThrowable(networkThrowableMapper)
    }

    /**
     * A failing lookup comes out as the mapped error rather than as an emission.
     */
    fun getTransactionDetail(
        transactionId: Long
    ): Flow<TransactionRemoteEntity> {
        return flow {
            emit(service.getExpendituresTransactionById(transactionId))
        }.mapThrowable(networkThrowableMapper)
    }

    /**
     * Unlike the transactions summary, this call takes optional start and end dates.
     */
    fun getStatements(
        page: Int?,
        size: Int?,
        language: String?,
        startDate: String?,
        endDate: String?
    ): Flow<ApiPage<List<StatementRemoteEntity>>> {
        return flow {
            emit(
                service.getStatements(
                    page = page,
                    size = size,
                    language = language,
                    startDate = startDate,
                    endDate = endDate
                )
            )
        }.mapThrowable(networkThrowableMapper)
    }

    fun getLicensePlates(): Flow<List<String>> {
        // The explicit type argument fixes the flow's element type as List<String>.
        return flow<List<String>> {
            emit(
                service.getLicensePlates()
            )
        }.mapThrowable(networkThrowableMapper)
    }

    /**
     * Takes the same inputs as downloadExtractDetail but calls a different service endpoint,
     * downloadStatementById, which returns the statement file itself.
     */
    fun downloadExtract(
        statementId: Long,
        language: String?
    ): Flow<StatementFileRemoteEntity> {
        return flow {
            emit(
                service.downloadStatementById(statementId, language)
            )
        }.mapThrowable(networkThrowableMapper)
    }

    /**
     * Calls downloadStatementDetailsById, so it fetches the statement's details file rather than
     * the statement.
     */
    fun downloadExtractDetail(
        statementId: Long,
        language: String?
    ): Flow<StatementFileRemoteEntity> {
        return flow {
            emit(service.downloadStatementDetailsById(statementId, language))
        }.mapThrowable(networkThrowableMapper)
    }
}
