/*
 * Turns a remote statement file into the domain one, re-encoding its data from URL-safe Base64 to
 * standard Base64 and leaving a null payload null.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.mapper

import android.util.Base64
import com.dorsafen.talrezo.multiservices.domain.consumption.model.StatementFileEntity
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.StatementFileRemoteEntity
import javax.inject.Inject

class StatementFileMapper @Inject constructor() {

    fun mapToStatementFileEntity(entity: StatementFileRemoteEntity): StatementFileEntity {
        return StatementFileEntity(
            fileName = entity.fileName,
            fileMimeType = entity.fileMimeType,
            fileData = entity.fileData?.let { mapBase64UrlFile(it) }
        )
    }

    /**
     * URL_SAFE decoding expects the '-' and '_' alphabet, and DEFAULT encoding writes '+' and '/'
     * and adds line breaks. Malformed input makes Base64.decode throw IllegalArgumentException.
     */
    private fun mapBase64UrlFile(fileData: String): String {
        return Base64.encodeToString(Base64.decode(fileData, Base64.URL_SAFE), Base64.DEFAULT)
    }
}
