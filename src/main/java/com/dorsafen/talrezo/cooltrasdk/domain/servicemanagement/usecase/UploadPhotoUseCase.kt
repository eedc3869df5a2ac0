/*
 * Uploads a photo's bytes as a JPEG through the core repository, under a name built from the photo
 * type and the current time.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.usecase

import com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.model.PhotoType
import com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.repository.ICoreRepository
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class UploadPhotoUseCase @Inject constructor(
    private val coreRepository: ICoreRepository,
) {


    /**
     * Every upload uses this same suffix and MIME type, whatever format the bytes actually hold.
     */
    companion object {
        private const val FILE_NAME_SUFFIX = ".jpg"
        private const val FILE_MIME_TYPE = "image/jpeg"
    }


    fun execute(
        byteArray: ByteArray,
        photoType: PhotoType
    ): Flow<String> {
        // The name is the prefix, an underscore, then epoch milliseconds. For example, FACE at
        // 1000 ms gives "face_1000", with ".jpg" passed separately. Two uploads of one type in the
        // same millisecond get the same name.
        val fileName =
            "${photoType.prefix}_${Calendar.getInstance().timeInMillis}"
        return coreRepository.uploadFile(
            fileName = fileName,
            suffix = FILE_NAME_SUFFIX,
            mimeType = FILE_MIME_TYPE,
            file = byteArray
        )
    }
}
