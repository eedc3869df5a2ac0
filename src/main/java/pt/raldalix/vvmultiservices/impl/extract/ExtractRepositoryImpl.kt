/*
 * Fetches paged extract listings and single extract files through the client's extract API, then
 * turns the wire responses into domain values. Both calls pass the response through
 * handleVVErrorSingleWithDefault before the conversion lambda runs. The search also moves its end
 * date one day later through the private nextDay helper.
 */
package pt.raldalix.vvmultiservices.impl.extract

import android.util.Base64
import apiclient.MultiServicesClient
import dateutils.parseDate
import dateutils.toDate
import dateutils.toLocalDateTime
import dateutils.toMillis
import extractcontracts.DownloadExtractRequest
import extractcontracts.ExtractSearchRequest
import extractdomain.ExtractRepository
import extractmodels.ExtractSearchResult
import pg.v_2
import pt.raldalix.domain.repositories.common.download_file.models.DownloadFileEntity
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.handleVVErrorSingleWithDefault

class ExtractRepositoryImpl(private val client: MultiServicesClient) : ExtractRepository {

    /**
     * A null accountNumber sends no account filter; otherwise it sends a one-item list of the
     * number's decimal text, so 42 becomes a list holding "42".
     */
    override fun getExtracts(page: Int, pageSize: Int, filterDateStart: Long, filterDateEnd: Long, accountNumber: Int?): v_2<ExtractSearchResult> {
        return client
            .raldalixExtractApi
            .getExtracts(ExtractSearchRequest(filterDateStart, filterDateEnd.nextDay(), if (accountNumber != null) listOf(accountNumber.toString()) else null, null, null, page, pageSize))
            .handleVVErrorSingleWithDefault()
            .s {
                ExtractSearchResult(
                    it.extracts?.map {
                        // id, date, type, description and paid must be present, and the date must
                        // match SERVER_FORMAT, or the !! throws. A missing amount reads as 0.0 and
                        // a missing reference as an empty string.
                        ExtractSearchResult.Extract(
                            it.id!!.toInt(),
                            parseDate(it.date!!, SERVER_FORMAT)!!,
                            it.type!!.toInt(),
                            it.description!!,
                            it.paid!!,
                            it.amount ?: 0.0,
                            it.reference ?: ""
                        )
                    } ?: emptyList(),
                    it.total ?: 0
                )
            }
    }

    override fun downloadExtract(extractId: Int, fileId: Int): v_2<DownloadFileEntity> {
        return client
            .raldalixExtractApi
            .downloadExtract(DownloadExtractRequest(extractId, fileId))
            .handleVVErrorSingleWithDefault()
            .s {
                // The file object and its content are required; the content is Base64 text decoded
                // with the default flags.
                DownloadFileEntity(
                    it.file!!.name ?: "",
                    it.file!!.type,
                    Base64.decode(it.file!!.content, Base64.DEFAULT),
                    DownloadFileEntity.State.DOWNLOADED,
                    null
                )
            }
    }

    /**
     * Adds one calendar day by going through a local date-time, so the end bound that is sent lies
     * a full day past filterDateEnd.
     */
    private fun Long.nextDay(): Long {
        return toLocalDateTime().plusDays(1).toDate().toMillis()
    }

    private companion object {
        const val SERVER_FORMAT: String = "yyyy-MM-dd'T'HH:mm:ss"
    }

}
