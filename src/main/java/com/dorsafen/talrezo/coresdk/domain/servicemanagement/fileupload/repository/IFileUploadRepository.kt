/*
 * Contract for uploading a file's bytes with its name and MIME type, answering with a Flow of
 * strings.
 */
package com.dorsafen.talrezo.coresdk.domain.servicemanagement.fileupload.repository

import kotlinx.coroutines.flow.Flow

interface IFileUploadRepository {
    fun uploadFile(fileName: String, mimeType: String, byteArray: ByteArray) : Flow<String>
}
