/*
 * Declares the Retrofit endpoints for expenditures: paged transaction summaries, a single
 * transaction, a date-range summary, paged statements with two file downloads, and license plates.
 * The companion's path constants are concatenated inside each annotation, so every URL is relative
 * to the base URL. The {transaction-id} and {statement-id} placeholders are filled from the @Path
 * argument of the same name. Nullable query arguments default to null and are then omitted, while
 * the non-null ones, such as startDate and endDate, are always sent.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.api.consumption

import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.Authentication
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.AuthenticationType
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.StatementFileRemoteEntity
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.StatementRemoteEntity
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.consumption.SummaryRemoteEntity
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.consumption.TransactionRemoteEntity
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.consumption.TransactionSummaryRemoteEntity
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ExpendituresService {

    /**
     * Only startDate and endDate are required here; the filters and the page and size values are
     * optional, and the date strings are sent as given, without any format check.
     */
    @GET(EXPENDITURES_PATH + TRANSACTIONS_SUMMARY_PATH)
    @Authentication(AuthenticationType.GENERIC)
    suspend fun getExpendituresTransactionsSummary(
        @Query("page") page: Int? = null,
        @Query("size") size: Int? = null,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("serviceTypeId") serviceTypeId: Int? = null,
        @Query("licensePlate") licensePlate: String? = null,
        @Query("contractId") contractId: Long? = null,
        @Query("paymentMethodReference") paymentMethodReference: String? = null,
        @Query("paymentStatus") paymentStatus: String? = null,
        @Query("secondaryAccountId") secondaryAccountId: String? = null,
        @Query("profileId") profileId: String? = null
    ): ApiPage<List<TransactionSummaryRemoteEntity>>

    /**
     * For example, transactionId 42 requests expenditures/transactions/42.
     */
    @GET(EXPENDITURES_PATH + TRANSACTIONS_PATH + TRANSACTION_ID)
    @Authentication(AuthenticationType.GENERIC)
    suspend fun getExpendituresTransactionById(
        @Path("transaction-id") transactionId: Long
    ): TransactionRemoteEntity

    /**
     * Uses the separate top-level expenditures-summary path instead of the expenditures prefix,
     * and returns a plain list rather than an ApiPage.
     */
    @GET(EXPENDITURES_SUMMARY_PATH)
    @Authentication(AuthenticationType.GENERIC)
    suspend fun getExpendituresSummary(
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): List<SummaryRemoteEntity>

    @GET(EXPENDITURES_PATH + STATEMENTS_PATH)
    @Authentication(AuthenticationType.GENERIC)
    suspend fun getStatements(
        @Query("page") page: Int? = null,
        @Query("size") size: Int? = null,
        @Query("language") language: String? = null,
        @Query("startDate") startDate: String? = null,
        @Query("endDate") endDate: String? = null,
    ): ApiPage<List<StatementRemoteEntity>>

    /**
     * For example, statementId 7 with language en requests
     * expenditures/statements/7/download?language=en; with a null language, the query is dropped.
     */
    @GET(EXPENDITURES_PATH + STATEMENTS_PATH + STATEMENT_ID + DOWNLOAD_PATH)
    @Authentication(AuthenticationType.GENERIC)
    suspend fun downloadStatementById(
        @Path("statement-id") statementId: Long,
        @Query("language") language: String? = null
    ): StatementFileRemoteEntity

    /**
     * Matches downloadStatementById except for the download-details suffix, and returns the same
     * StatementFileRemoteEntity type.
     */
    @GET(EXPENDITURES_PATH + STATEMENTS_PATH + STATEMENT_ID + DOWNLOAD_DETAILS_PATH)
    @Authentication(AuthenticationType.GENERIC)
    suspend fun downloadStatementDetailsById(
        @Path("statement-id") statementId: Long,
        @Query("language") language: String? = null
    ): StatementFileRemoteEntity

    @GET(EXPENDITURES_PATH + LICENSE_PLATES_PATH)
    @Authentication(AuthenticationType.GENERIC)
    suspend fun getLicensePlates(): List<String>


    private companion object {
        // Annotation arguments must be compile-time constants; only the two top-level prefixes
        // lack a leading slash, so every joined path stays relative.
        private const val EXPENDITURES_PATH = "expenditures"
        private const val EXPENDITURES_SUMMARY_PATH = "expenditures-summary"
        private const val TRANSACTIONS_SUMMARY_PATH = "/transactions-summary"
        private const val TRANSACTIONS_PATH = "/transactions"
        private const val TRANSACTION_ID = "/{transaction-id}"
        private const val STATEMENTS_PATH = "/statements"
        private const val STATEMENT_ID = "/{statement-id}"
        private const val DOWNLOAD_PATH = "/download"
        private const val DOWNLOAD_DETAILS_PATH = "/download-details"
        private const val LICENSE_PLATES_PATH = "/license-plates"
    }
}
