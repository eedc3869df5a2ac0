/*
 * Declares four Retrofit GET endpoints for benefits balance, vouchers, benefits summary and
 * collaborator QR codes. None takes parameters, each suspends until its own response type is
 * converted, and all are marked with the GENERIC authentication type.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.api.benefits

import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.Authentication
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.AuthenticationType
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.benefits.response.BenefitsBalanceApiResponse
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.benefits.response.BenefitsSummaryApiResponse
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.benefits.response.BenefitsVouchersApiResponse
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.benefits.response.CollaboratorsQrCodesApiResponse
import retrofit2.http.GET

interface BenefitsService {

    @GET(BENEFITS_BALANCE_PATH)
    @Authentication(AuthenticationType.GENERIC)
    suspend fun getBenefitsBalance(): BenefitsBalanceApiResponse

    @GET(BENEFITS_VOUCHERS_PATH)
    @Authentication(AuthenticationType.GENERIC)
    suspend fun getVouchers(): BenefitsVouchersApiResponse

    @GET(BENEFITS_SUMMARY_PATH)
    @Authentication(AuthenticationType.GENERIC)
    suspend fun getBenefitsSummary(): BenefitsSummaryApiResponse

    @GET(BENEFITS_QR_CODES_PATH)
    @Authentication(AuthenticationType.GENERIC)
    suspend fun getQrCodes(): CollaboratorsQrCodesApiResponse

    private companion object {
        private const val BENEFITS_BALANCE_PATH = "benefits-balance"

        /**
         * Unlike the other three paths, this one has no benefits prefix, so getVouchers requests
         * plain vouchers under the base URL.
         */
        private const val BENEFITS_VOUCHERS_PATH = "vouchers"

        private const val BENEFITS_SUMMARY_PATH = "benefits-summary"

        private const val BENEFITS_QR_CODES_PATH = "qr-codes"
    }
}
