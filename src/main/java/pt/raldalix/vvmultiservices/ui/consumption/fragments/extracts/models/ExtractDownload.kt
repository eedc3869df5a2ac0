/*
 * Parcelable holder for a downloaded file's bytes, MIME type and name. equals and hashCode are
 * overridden because the data class versions compare a ByteArray by reference. Both overrides here
 * use its content, so instances with equal bytes are equal and hash alike.
 */
package pt.raldalix.vvmultiservices.ui.consumption.fragments.extracts.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExtractDownload constructor(
    val binaryField: ByteArray,
    val fileMimeType: String,
    val fileName: String
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExtractDownload) return false

        // The byte array is compared by content
        if (!binaryField.contentEquals(other.binaryField)) return false
        if (fileMimeType != other.fileMimeType) return false
        if (fileName != other.fileName) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are mixed in order with the multiplier 31, so the same values always give the
        // same hash.
        var result = binaryField.contentHashCode()
        result = 31 * result + fileMimeType.hashCode()
        result = 31 * result + fileName.hashCode()
        return result
    }
}
