/*
 * Use case that passes a file upload unchanged to the injected IFileUploadRepository and returns
 * its Flow of strings.
 */
package com.dorsafen.talrezo.coresdk.domain.servicemanagement.fileupload.usecase

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.fileupload.repository.IFileUploadRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class FileUploadUseCase @Inject constructor(
    private val fileUploadRepository: IFileUploadRepository
) {
    /**
     * Unlike the tariff use case, no dispatcher is applied here, so threading is left to the
     * repository and the collector.
     */
    fun execute(fileName: String, mimeType: String, byteArray: ByteArray): Flow<String> {
        return fileUploadRepository.uploadFile(fileName, mimeType, byteArray)
    }
}
