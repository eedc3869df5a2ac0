/*
 * Converts benefits API responses into domain models: vouchers, summary, balance with its nested
 * transaction, and collaborator QR codes. Each public method maps one response type. Only the
 * balance path parses dates, using the injected date formatter, and it calls the private
 * transaction mapper for the nested transaction.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.mapper.benefits

import com.dorsafen.talrezo.multiservices.infrastructure.di.server.ConvergenceServerDateTimeFormatter
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.talrezo.multiservices.domain.benefits.model.BenefitsBalanceModel
import com.dorsafen.talrezo.multiservices.domain.benefits.model.BenefitsSummaryModel
import com.dorsafen.talrezo.multiservices.domain.benefits.model.BenefitsTransactionSummaryModel
import com.dorsafen.talrezo.multiservices.domain.benefits.model.BenefitsVouchersModel
import com.dorsafen.talrezo.multiservices.domain.benefits.model.CollaboratorsQrCodeEntity
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.benefits.response.BenefitsBalanceApiResponse
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.benefits.response.BenefitsSummaryApiResponse
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.benefits.response.BenefitsTransactionSummaryApiResponse
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.benefits.response.BenefitsVouchersApiResponse
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.benefits.response.CollaboratorsQrCodesApiResponse
import javax.inject.Inject

class BenefitsMapper @Inject constructor(
    @ConvergenceServerDateTimeFormatter private val dateTimeFormatter: DateTimeFormatter
) {
    fun mapToBenefitsVouchers(entity: BenefitsVouchersApiResponse) = BenefitsVouchersModel(
        code = entity.voucherCode
    )

    fun mapToBenefitsSummaryModel(entity: BenefitsSummaryApiResponse) = BenefitsSummaryModel(
        currentBalance = entity.currentBalance,
        expiringVouchersCount = entity.expiringVouchersCount,
        expiringBalance = entity.expiringBalance
    )

    fun mapToBenefitsBalanceModel(
        entity: BenefitsBalanceApiResponse
    ) = BenefitsBalanceModel(
        currentBalance = entity.currentBalance,
        expiringBalance = entity.expiringBalance,
        earnedBalance = entity.earnedBalance,
        expiringBalanceDate = entity.expiringBalanceDate?.let {
            dateTimeFormatter.parseDate(
                date = it,
                format = "yyyy-MM-dd'T'HH:mm:ss'Z'"
            )
        },
        transactions = mapToBenefitsTransactionSummaryModel(entity.transactions)
    )

    private fun mapToBenefitsTransactionSummaryModel(
        entity: BenefitsTransactionSummaryApiResponse?
    ) = entity?.let {
        BenefitsTransactionSummaryModel(
            title = entity.title,
            description = entity.description,
            serviceTypeId = entity.serviceTypeId,
            expense = entity.expense,
            expenseDate = entity.expenseDate?.let {
                dateTimeFormatter.parseDate(
                    date = it,
                    format = "yyyy-MM-dd'T'HH:mm:ss'Z'"
                )
            },
        )
    }

    /**
     * The QR code expiration date is copied as received, unlike the balance dates, which are
     * parsed.
     */
    fun mapToCollaboratorsQrCodeEntity(entity: CollaboratorsQrCodesApiResponse) =
        CollaboratorsQrCodeEntity(
            qrCode = entity.qrCode,
            expirationDate = entity.expirationDate
        )
}
