/*
 * Turns the domain upload arguments into OkHttp parts and returns the provider's flow unchanged.
 * The name and MIME type become plain text parts. The bytes become a form part named "file" that
 * carries the original file name and a content type parsed from mimeType.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.fileupload.repository

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.fileupload.repository.IFileUploadRepository
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.fileupload.provider.FileUploadDataProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

internal class FileUploadRepository @Inject constructor(
    private val fileUploadDataProvider: FileUploadDataProvider
) : IFileUploadRepository {

    override fun uploadFile(fileName: String, mimeType: String, byteArray: ByteArray): Flow<String> =
        fileUploadDataProvider.uploadFile(
            fileName = fileName.toRequestBody(),
            mimeType = mimeType.toRequestBody(),
            file = MultipartBody.Part.createFormData(
                name = FORM_DATA_NAME,
                filename = fileName,
                body = byteArray.toRequestBody(mimeType.toMediaTypeOrNull())
            )
        )

    companion object {
        private const val FORM_DATA_NAME = "file"
    }
}
