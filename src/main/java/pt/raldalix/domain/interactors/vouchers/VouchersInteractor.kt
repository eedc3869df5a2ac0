/*
 * Gives the voucher screens one entry point over the voucher repository. Downloads of partner and
 * program vouchers go through mapDownloadFile, which saves the file locally and only then returns
 * the mapped result. Queries and imports map repository results through the caller's mapper.
 * Actions like activate, cancel and reserve return the repository's Completable unchanged.
 */
package pt.raldalix.domain.interactors.vouchers

import voucherrepository.VouchersRepository
import vouchermodels.ImportedVoucherEntity
import vouchermodels.VoucherDetails
import vouchermodels.VouchersInfo
import mapper.Mapper
import reactive.Completable
import reactive.Single
import downloadfile.LocalDownloadFileRepository
import pt.raldalix.domain.repositories.common.download_file.models.DownloadFileEntity
import pt.raldalix.domain.repositories.vouchers.models.VoucherEntity
import java.util.Date

class VouchersInteractor(private val vouchersRepository: VouchersRepository, private val localDownloadFileRepository: LocalDownloadFileRepository) {

    /**
     * The mapped result is chained after the saveFile Completable. mapper.map runs right away,
     * when this method builds Single.just, not after the save finishes.
     */
    private fun <MODEL, MAPPER : Mapper<DownloadFileEntity, MODEL>> mapDownloadFile(mapper: MAPPER, uploadData: DownloadFileEntity): Single<MODEL> {
        return localDownloadFileRepository.saveFile(uploadData).andThen(Single.just(mapper.map(uploadData)))
    }

    /**
     * Activates when the voucher is a partner voucher that is either activated and not reserved,
     * or a program voucher. Otherwise it cancels. For example, a partner voucher that is not
     * activated and not a program voucher is cancelled.
     */
    fun resolveVoucherAction(voucher: VoucherDetails): Completable {
        return if ((voucher.isPartner && voucher.isActivated && !voucher.isReserved) ||
                voucher.isPartner && voucher.isProgram) {
            vouchersRepository.activateVoucher(voucher.code)
        } else {
            vouchersRepository.cancelVoucher(voucher.code)
        }
    }

    /**
     * Downloads by voucher code, then saves and maps the file through mapDownloadFile.
     */
    fun <RESULT, MAPPER : Mapper<DownloadFileEntity, RESULT>> downloadPartnerVoucher(mapper: MAPPER, voucherCode: String): Single<RESULT> {
        return vouchersRepository.getPartnerVoucher(voucherCode).flatMap { uploadData -> mapDownloadFile(mapper, uploadData) }
    }

    /**
     * Same as the partner download, but looks the voucher up by numeric id.
     */
    fun <RESULT, MAPPER : Mapper<DownloadFileEntity, RESULT>> downloadProgramVoucher(mapper: MAPPER, voucherId: Int): Single<RESULT> {
        return vouchersRepository.getProgramVoucher(voucherId).flatMap { uploadData -> mapDownloadFile(mapper, uploadData) }
    }

    fun <RESULT, MAPPER : Mapper<List<VoucherEntity>, RESULT>> geUserVouchers(mapper: MAPPER): Single<RESULT> {
        return vouchersRepository.getVouchers().map { mapper.map(it) }
    }

    fun <RESULT, MAPPER : Mapper<VouchersInfo, RESULT>> getUserVouchersInfo(mapper: MAPPER): Single<RESULT> {
        return vouchersRepository.getVouchers().map(
                {
                    // Takes the first Partner entry whose isActive is true. The next line turns
                    // that into true when one exists and false when there is none, so an empty
                    // list or a list of only non-partner vouchers gives false.
                    val partnerVoucher = it.firstOrNull { voucher -> (voucher as? VoucherEntity.Partner)?.isActive == true } as VoucherEntity.Partner?
                    val hasActivePartnerVoucher = partnerVoucher?.isActive ?: false
                    // The VouchersInfo holds the full list along with the flag.
                    mapper.map(VouchersInfo(it, hasActivePartnerVoucher))
                })
    }

    fun <RESULT, MAPPER : Mapper<ImportedVoucherEntity, RESULT>> importVoucher(mapper: MAPPER, voucherCode: String): Single<RESULT> {
        return vouchersRepository.importVoucher(voucherCode).map{ mapper.map(it)}
    }

    /*
    Contraparte na repo de reservar voucher
     */
    fun reserveParkingVoucher(parkingId: Int, vehicleOBU: String, checkInDate: Date, checkOutDate: Date): Completable {
        return vouchersRepository.reserveParkingVoucher(parkingId, vehicleOBU, checkInDate, checkOutDate)
    }
}
