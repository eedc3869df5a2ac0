/*
 * Parcelable UI model for one GDPR consent item, holding its texts, the user's current answer and
 * whether an error is shown. writeToParcel and the CREATOR's createFromParcel must keep the same
 * field order. Each enum is sent as its name string, and the nullable legalId is preceded by an
 * int presence flag. equals and hashCode compare every constructor field, including the mutable
 * userResponse and showingError.
 */
package pt.raldalix.vvmultiservices.ui.settings.gdpr.models

import android.os.Parcel
import android.os.Parcelable

import pt.raldalix.domain.repositories.gdpr.model.ConsentDataEntity

/**
 * userResponse is ConsentDataEntity.UserResponse, not the UserResponse enum declared in this
 * package; both it and showingError are var, so they can change after construction.
 */
class Consent(
    val id: String,
    val legalId: ConsentDataEntity.LegalId?,
    val title: String,
    val subTitle: String,
    val text : String,
    val textExtended : String,
    var userResponse: ConsentDataEntity.UserResponse,
    val textForNoAnswer : String,
    val extraWarning : String,
    var showingError: Boolean = false,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Consent> {
        override fun createFromParcel(parcel: Parcel): Consent {
            // Arguments are read in exactly the order writeToParcel wrote them; reordering either
            // side shifts every later field.
            return Consent(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else ConsentDataEntity.LegalId.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                ConsentDataEntity.UserResponse.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<Consent?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Consent) return false

        if (id != other.id) return false
        if (legalId != other.legalId) return false
        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (text != other.text) return false
        if (textExtended != other.textExtended) return false
        if (userResponse != other.userResponse) return false
        if (textForNoAnswer != other.textForNoAnswer) return false
        if (extraWarning != other.extraWarning) return false
        if (showingError != other.showingError) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier chain over the fields equals compares; a null legalId adds 0,
     * and showingError adds 1 or 0. Changing userResponse or showingError changes the hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (legalId?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + subTitle.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + textExtended.hashCode()
        result = 31 * result + userResponse.hashCode()
        result = 31 * result + textForNoAnswer.hashCode()
        result = 31 * result + extraWarning.hashCode()
        result = 31 * result + (if (showingError) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "Consent(id=$id, legalId=$legalId, title=$title, subTitle=$subTitle, text=$text" +
                ", textExtended=$textExtended, userResponse=$userResponse, textForNoAnswer=$textForNoAnswer, extraWarning=$extraWarning" +
                ", showingError=$showingError)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // Presence flag for the nullable legalId
        if (legalId == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            // The enum name is written, so renaming a constant breaks reading parcels written
            // before the rename.
            out.writeString(legalId.name)
        }
        out.writeString(title)
        out.writeString(subTitle)
        out.writeString(text)
        out.writeString(textExtended)
        out.writeString(userResponse.name)
        out.writeString(textForNoAnswer)
        out.writeString(extraWarning)
        out.writeInt(if (showingError) 1 else 0)
    }
}
