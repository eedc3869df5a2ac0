/*
 * Picks which repository download to run from the requested PDF document type, then moves that
 * flow's upstream work onto the injected dispatcher.
 */
package com.dorsafen.talrezo.multiservices.domain.consumption.usecase

import com.dorsafen.talrezo.multiservices.domain.consumption.model.PDFDocumentType
import com.dorsafen.talrezo.multiservices.domain.consumption.repository.IConsumptionRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn

class DownloadStatementFileUseCase @Inject constructor(
    private val consumptionRepository: IConsumptionRepository,
    private val dispatcher: CoroutineDispatcher
) {

    /**
     * The when is an expression feeding flowOn, so it must be exhaustive: adding a PDFDocumentType
     * constant stops this from compiling until a matching branch is added.
     */
    fun execute(pdfDocumentType: PDFDocumentType, statementId: Long, language: String? = null) =
        when(pdfDocumentType) {
            PDFDocumentType.EXTRACT -> consumptionRepository.downloadExtract(
                statementId = statementId, language = language
            )
            PDFDocumentType.EXTRACT_DETAIL -> consumptionRepository.downloadExtractDetail(
                statementId = statementId, language = language
            )
        }.flowOn(dispatcher)
}
