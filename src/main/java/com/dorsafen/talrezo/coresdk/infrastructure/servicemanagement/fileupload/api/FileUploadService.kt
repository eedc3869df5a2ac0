/*
 * Declares a Retrofit multipart POST to the relative path "files". It carries the file name and
 * MIME type as text parts named filename and mimeType, alongside the file part itself.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.fileupload.api

import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.Authentication
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.AuthenticationType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

internal interface FileUploadService {

    /**
     * The raw ResponseBody is returned unparsed, and FileUploadDataProvider reads it whole as a
     * string.
     */
    @Multipart
    @POST("files")
    @Authentication(type = AuthenticationType.GENERIC)
    suspend fun uploadFile(
        @Part("filename") fileName: RequestBody,
        @Part("mimeType") mimeType: RequestBody,
        @Part file: MultipartBody.Part
    ): ResponseBody
}
