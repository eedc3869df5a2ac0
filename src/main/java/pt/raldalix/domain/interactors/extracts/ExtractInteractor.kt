/*
 * Fetches or downloads extracts through the extract repository and converts the results with a
 * mapper the caller supplies. A download first goes through mapLocalDownloadFile, which saves the
 * file entity locally before mapping it. Listing extracts maps the fetched entity directly and
 * stores nothing.
 */
package pt.raldalix.domain.interactors.extracts

import downloadfile.LocalDownloadFileRepository
import extractdata.ExtractRepository
import extractmodels.ExtractEntity
import mappers.Mapper
import pg.v_2
import pt.raldalix.domain.repositories.common.download_file.models.DownloadFileEntity

class ExtractInteractor(
    private val extractRepository: ExtractRepository,
    private val localDownloadFileRepository: LocalDownloadFileRepository
) {

    // Stores the downloaded file locally, then emits the mapped model.
    private fun <MODEL, MAPPER : Mapper<DownloadFileEntity, MODEL>> mapLocalDownloadFile(
        mapper: MAPPER,
        downloadFileEntity: DownloadFileEntity
    ): v_2<MODEL> =
        localDownloadFileRepository.save(downloadFileEntity)
            .e(v_2.r(mapper.convertEntityToModel(downloadFileEntity)))

    /**
     * Page and page size go to the repository unchanged, and the downloaded entity is then both
     * saved locally and mapped.
     */
    fun <RESULT, MAPPER : Mapper<DownloadFileEntity, RESULT>> downloadExtract(
        mapper: MAPPER,
        page: Int,
        pageSize: Int
    ): v_2<RESULT> =
        extractRepository.downloadExtract(page = page, pageSize = pageSize)
            .k { downloadFileEntity -> mapLocalDownloadFile(mapper, downloadFileEntity) }

    /**
     * The from and to bounds are passed through as given, and a null transactionType is forwarded
     * as null.
     */
    fun <RESULT, MAPPER : Mapper<ExtractEntity, RESULT>> getExtracts(
        mapper: MAPPER,
        page: Int,
        pageSize: Int,
        from: Long,
        to: Long,
        transactionType: Int?
    ): v_2<RESULT> = extractRepository.fetchExtracts(
        page = page,
        pageSize = pageSize,
        from = from,
        to = to,
        transactionType = transactionType)
        .s { mapper.convertEntityToModel(it) }
}
