/*
 * Implements the vouchers repository on top of a multi-services client. Each method builds a
 * request, calls either the vouchers API or the offer API, passes the reactive result through
 * handleVVErrorSingleWithDefault, and then maps it. Queries turn response contracts into domain
 * entities, with null fields becoming empty strings or false. Commands drop the response body with
 * ignoreElement, so callers see only completion or error. The class keeps no state besides the
 * client and needs no particular call order.
 */
package pt.raldalix.vvmultiservices.impl.vouchers

import android.util.Base64
import cr.VouchersRepository
import dr.ImportVoucherResult
import hr.MultiServicesClient
import java.util.Date
import kr.DownloadProgramVoucherRequest
import kr.ImportVoucherRequest
import kr.RedeemVoucherRequest
import kr.ReserveOfferRequest
import kr.VoucherCodeRequest
import pg.Completable
import pg.Single
import pt.raldalix.domain.repositories.common.download_file.models.DownloadFileEntity
import pt.raldalix.domain.repositories.vouchers.models.VoucherEntity
import pt.raldalix.multiservices.api.deprecated.models.DeprecatedImportVoucherResponseContract
import pt.raldalix.multiservices.api.deprecated.models.DeprecatedPdfResponseContract
import pt.raldalix.multiservices.api.deprecated.models.DeprecatedVoucherMobileContract
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.handleVVErrorSingleWithDefault
import qs.DateParser
import wk.ConsumptionIntents
import wk.toMillis

/**
 * Holds only the client; every method reads its API objects through with(client).
 */
class VouchersRepositoryImpl(
    private val client: MultiServicesClient
) : VouchersRepository {

    /**
     * Entries that fail ConsumptionIntents.isValid on their code are dropped before mapping, so
     * the non-null assertion on code only runs for entries that passed that check.
     */
    override fun getPartnerVouchers(): Single<List<VoucherEntity.Partner>> {
        return with(client) {
            raldalixVouchersApi.getPartnerVouchers(false)
                .handleVVErrorSingleWithDefault()
                .map { response ->
                    response.vouchers
                        .orEmpty()
                        .filter { ConsumptionIntents.isValid(it.code) }
                        .map {
                            // Flags from the contract are tri-state: null, false and true map to
                            // false, false and true, so an unset isPremium counts as not premium.
                            // isFree and isChangePoints compare offerType, so at most one of them
                            // is true. isChangePointsPremium needs both the ChangePoints offer
                            // type and isPremium exactly true. A null expirationDate stays null
                            // instead of being parsed.
                            VoucherEntity.Partner(
                                name = it.name.orEmpty(),
                                id = it.id,
                                subtitle = it.subtitle.orEmpty(),
                                expirationDate = it.expirationDate?.let { date -> DateParser.parse(date) },
                                logoUrl = it.logoUrl.orEmpty(),
                                code = it.code!!,
                                description = it.description.orEmpty(),
                                termsUrl = it.termsUrl,
                                isActive = it.isActive?.let(true::equals) ?: false,
                                quantity = it.quantity,
                                isPremium = it.isPremium?.let(true::equals) ?: false,
                                isFree = it.offerType == DeprecatedVoucherMobileContract.CampaignOfferType.Free,
                                isTollBalance = it.benefitType == DeprecatedVoucherMobileContract.CampaignBenefitType.TollBalance,
                                isChangePoints = it.offerType == DeprecatedVoucherMobileContract.CampaignOfferType.ChangePoints,
                                codeFormat = VoucherEntity.Partner.CodeFormat.fromValue(it.codeFormat?.value),
                                notes = it.notes.orEmpty(),
                                promoCode = it.promoCode.orEmpty(),
                                isChangePointsPremium = it.offerType == DeprecatedVoucherMobileContract.CampaignOfferType.ChangePoints && it.isPremium == true
                            )
                        }
                }
        }
    }

    /**
     * Completes once the server accepts the removal; the response body is discarded and only
     * errors reach the caller.
     */
    override fun removeVoucher(voucherCode: String): Completable {
        return with(client) {
            raldalixVouchersApi.removeVoucher(
                VoucherCodeRequest(
                    voucherCode = voucherCode
                )
            )
                .handleVVErrorSingleWithDefault()
                .ignoreElement()
        }
    }

    /**
     * Both dates are converted with toMillis before they go into the request, so the offer API
     * receives numeric timestamps rather than Date objects.
     */
    override fun reserveOffer(
        offerId: Int,
        vehicleOBU: String,
        checkInDate: Date,
        checkOutDate: Date
    ): Completable {
        return with(client) {
            raldalixOfferApi.reserveOffer(
                ReserveOfferRequest(
                    offerId = offerId,
                    checkInDate = checkInDate.toMillis(),
                    checkOutDate = checkOutDate.toMillis(),
                    vehicleOBU = vehicleOBU
                )
            )
                .handleVVErrorSingleWithDefault()
                .ignoreElement()
        }
    }

    /**
     * Emits a file entity already marked DOWNLOADED, with bytes decoded from the response's Base64
     * content.
     */
    override fun downloadPartnerVoucher(
        voucherCode: String
    ): Single<DownloadFileEntity> {
        return with(client) {
            raldalixVouchersApi.downloadPartnerVoucher(voucherCode)
                .handleVVErrorSingleWithDefault()
                .map(::applyPartnerDownload)
        }
    }

    /**
     * Converts a PDF response into a file entity. A missing fileName becomes an empty string,
     * while mimeType is passed through unchanged. The content is decoded with Base64.DEFAULT, so
     * malformed Base64 makes Android's decoder throw inside map. The last constructor argument is
     * passed positionally as null.
     */
    private fun applyPartnerDownload(
        model: DeprecatedPdfResponseContract
    ) = DownloadFileEntity(
        fileName = model.fileName.orEmpty(),
        mimeType = model.mimeType,
        content = Base64.decode(model.base64Content, Base64.DEFAULT),
        state = DownloadFileEntity.State.DOWNLOADED,
        null
    )

    /**
     * Sends only the code, and like removeVoucher it reduces the server reply to completion or
     * error.
     */
    override fun redeemVoucher(voucherCode: String): Completable {
        return with(client) {
            raldalixVouchersApi.redeemVoucher(
                RedeemVoucherRequest(
                    voucherCode = voucherCode
                )
            )
                .handleVVErrorSingleWithDefault()
                .ignoreElement()
        }
    }

    /**
     * Unlike the other commands, it keeps the response so callers can inspect the import outcome.
     */
    override fun importVoucher(voucherCode: String): Single<ImportVoucherResult> {
        return with(client) {
            raldalixVouchersApi.importVoucher(
                ImportVoucherRequest(
                    voucherCode = voucherCode
                )
            )
                .handleVVErrorSingleWithDefault()
                .map(::applyImportVoucher)
        }
    }

    /**
     * Wraps the offer id in a request object and maps the PDF reply the same way as a partner
     * download.
     */
    override fun downloadProgramVoucher(offerId: Int): Single<DownloadFileEntity> {
        return with(client) {
            raldalixOfferApi.downloadProgramVoucher(DownloadProgramVoucherRequest(offerId))
                .handleVVErrorSingleWithDefault()
                .map(::applyProgramDownload)
        }
    }

    /**
     * Builds the same entity shape as applyPartnerDownload: an empty name for a null fileName,
     * decoded bytes, DOWNLOADED state and a trailing null.
     */
    private fun applyProgramDownload(
        model: DeprecatedPdfResponseContract
    ) = DownloadFileEntity(
        fileName = model.fileName.orEmpty(),
        mimeType = model.mimeType,
        content = Base64.decode(model.base64Content, Base64.DEFAULT),
        state = DownloadFileEntity.State.DOWNLOADED,
        null
    )

    /**
     * Each boolean is compared with true, so a field the server omits becomes false. tollBalance
     * is true only when benefitType is TollBalance.
     */
    private fun applyImportVoucher(
        model: DeprecatedImportVoucherResponseContract
    ) = ImportVoucherResult(
        imported = model.imported == true,
        reserved = model.reserved == true,
        active = model.active == true,
        expired = model.expired == true,
        redeemable = model.redeemable == true,
        tollBalance = model.benefitType == DeprecatedImportVoucherResponseContract.CampaignBenefitType.TollBalance,
        tollBalanceApplied = model.tollBalanceApplied == true
    )
}
