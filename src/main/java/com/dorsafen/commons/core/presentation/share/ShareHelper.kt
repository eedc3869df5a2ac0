package com.dorsafen.commons.core.presentation.share

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/**
 * Shares a file held in memory: it is written to the app's cache and offered to the other apps
 * through the app's FileProvider (authority "<package>.fileprovider").
 */
class ShareHelper {

    fun shareFile(
        context: Context,
        fileMimetype: String,
        fileName: String,
        fileData: ByteArray
    ) {
        val directory = File(context.cacheDir, SHARED_FILES_DIRECTORY).apply { mkdirs() }
        val file = File(directory, fileName.ifBlank { DEFAULT_FILE_NAME })
        file.writeBytes(fileData)

        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND)
            .setType(fileMimetype)
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        context.startActivity(
            Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    private companion object {
        const val SHARED_FILES_DIRECTORY = "shared"
        const val DEFAULT_FILE_NAME = "document"
    }
}
