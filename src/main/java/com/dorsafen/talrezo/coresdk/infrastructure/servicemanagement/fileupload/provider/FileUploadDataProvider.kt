/*
 * Wraps the multipart upload call in a cold Flow that emits the response body as one string and
 * then completes. Nothing is sent until the flow is collected, and each new collection sends the
 * request again. Errors thrown inside the flow are passed to mapThrowable together with
 * networkThrowableMapper.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.fileupload.provider

import com.dorsafen.commons.core.infrastructure.mapThrowable
import com.dorsafen.talrezo.coresdk.infrastructure.common.CoreNetworkThrowableMapper
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.fileupload.api.FileUploadService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody
import okhttp3.RequestBody

internal class FileUploadDataProvider @Inject constructor(
    private val fileUploadService: FileUploadService,
    private val networkThrowableMapper: CoreNetworkThrowableMapper
) {

    fun uploadFile(fileName: RequestBody, mimeType: RequestBody, file: MultipartBody.Part): Flow<String> =
        flow {
            val response = fileUploadService.uploadFile(
                fileName = fileName,
                mimeType = mimeType,
                file = file
            )
            // string() buffers the whole body in memory and consumes it, so the body cannot be
            // read a second time.
            emit(response.string())
        }.mapThrowable(networkThrowableMapper)
}
