package com.dorsafen.commons.core.presentation.share

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/**
 * Shares a file through the system's share sheet: the data is written to the app's cache and handed
 * on through the app's file provider (authority "<package>.fileprovider").
 */
class ShareHelper {
    fun shareFile(context: Context, fileMimetype: String, fileName: String, fileData: ByteArray) {
        val folder = File(context.cacheDir, SHARED_FOLDER).apply { mkdirs() }
        val file = File(folder, fileName.ifBlank { DEFAULT_FILE_NAME }).apply { writeBytes(fileData) }
        val uri = FileProvider.getUriForFile(context, "${context.packageName}$AUTHORITY_SUFFIX", file)
        val intent = Intent(Intent.ACTION_SEND)
            .setType(fileMimetype)
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    private companion object {
        const val SHARED_FOLDER = "shared"
        const val DEFAULT_FILE_NAME = "file"
        const val AUTHORITY_SUFFIX = ".fileprovider"
    }
}
