/*
 * Models one downloadable file as an immutable value: a name, an optional URL, MIME type and
 * in-memory bytes, a download State and an optional error text. The object is Parcelable, so it
 * can be passed through a Bundle. writeToParcel and CREATOR must handle the six fields in the same
 * order. State maps each download stage to the icon, tint and text colour resources that are shown
 * for it.
 */
package pt.raldalix.vvmultiservices.ui.common.download_file.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import pt.talrezo.clientes.R
import wt.isNotNullOrEmpty

data class DownloadFile(
    val filename: String,
    val url: String? = null,
    val fileMimeType: String? = null,
    val binaryField: ByteArray? = null,
    val state: State = State.NOT_DOWNLOADED,
    val errorMessage: String? = null
) : Parcelable {

    val hasFileMimeType: Boolean
        get() = fileMimeType.isNotNullOrEmpty()

    /**
     * The four stages are also written to the parcel by name, so renaming a constant stops older
     * parcels from being restored through valueOf.
     */
    enum class State {
        NOT_DOWNLOADED, DOWNLOADING, DOWNLOADED, ERROR;

        // This is true for NOT_DOWNLOADED, DOWNLOADED and ERROR, and false only while a download
        // is running.
        val isNotDownloading: Boolean
            get() = this != DOWNLOADING

        @DrawableRes
        fun getIconRes(): Int {
            return when (this) {
                NOT_DOWNLOADED -> R.drawable.ic_not_downloaded
                DOWNLOADING -> R.drawable.ic_document_downloading
                // DOWNLOADED and ERROR share this icon, so only getColorRes tells them apart, with
                // the ERROR case tinted orange.
                DOWNLOADED, ERROR -> R.drawable.ic_document
            }
        }

        @ColorRes
        fun getColorRes(): Int {
            return when (this) {
                NOT_DOWNLOADED -> R.color.vv_grey_3
                DOWNLOADING, DOWNLOADED -> R.color.vv_green_1
                ERROR -> R.color.vv_actions_orange
            }
        }

        @ColorRes
        fun getTextColorRes(): Int {
            // NOT_DOWNLOADED uses the same grey for text as for its tint, and the other three
            // states share a second grey.
            return when (this) {
                NOT_DOWNLOADED -> R.color.vv_grey_3
                else -> R.color.vv_grey_5
            }
        }
    }

    /**
     * The write order here must match the read order in createFromParcel: filename, url,
     * fileMimeType, binaryField, state name, then errorMessage.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(filename)
        out.writeString(url)
        out.writeString(fileMimeType)
        out.writeByteArray(binaryField)
        out.writeString(state.name)
        out.writeString(errorMessage)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DownloadFile> = object : Parcelable.Creator<DownloadFile> {
            override fun createFromParcel(parcel: Parcel): DownloadFile {
                return DownloadFile(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createByteArray(),
                    State.valueOf(parcel.readString()!!),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DownloadFile?> {
                return arrayOfNulls<DownloadFile>(size)
            }
        }
    }

}
