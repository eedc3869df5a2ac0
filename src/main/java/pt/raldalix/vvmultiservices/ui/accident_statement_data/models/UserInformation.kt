/*
 * Holds one party's vehicle and contact data for an accident statement and carries it across
 * Android Parcels. writeToParcel writes the fields in a fixed order, and UserInformationCreator
 * reads them back in exactly that order, so the two must always change together. The nullable
 * countries and the Boolean are each preceded by an int presence flag. equals and hashCode cover
 * every constructor value, including the private index and fullName, while firstName and lastName
 * are computed once from fullName when the object is built.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.models

import android.os.Parcel
import android.os.Parcelable
import formatting.PaymentTextFormatter
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleBrand
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleModel

/**
 * index is private and is read only by equality, hashing and parceling, so two instances with the
 * same data but different indexes are unequal.
 */
class UserInformation(
    private val index: Int = 0,

    val displayName: String? = null,

    val vehicleBrand: VehicleBrand = VehicleBrand(),

    val vehicleModel: VehicleModel = VehicleModel(),

    val plate: String = "",

    val country: Country? = null,

    val vehicleType: VehicleType = VehicleType(),

    val insurer: String? = null,

    private val fullName: String? = null,

    val postalCode: String? = null,

    val phone: String? = null,

    val otherCountry: Country? = null,

    val email: String? = null,

    val confirmed: Boolean? = null
) : Parcelable {

    // First and last parts of the split full name
    val firstName: String? = PaymentTextFormatter.splitName(fullName ?: "")?.first()

    /**
     * Through the safe call, both names are null when splitName returns null; a null fullName is
     * passed on as an empty string.
     */
    val lastName: String? = PaymentTextFormatter.splitName(fullName ?: "")?.last()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInformation> = UserInformationCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The derived firstName and lastName are not compared, since they follow from fullName.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserInformation) return false

        if (index != other.index) return false
        if (displayName != other.displayName) return false
        if (vehicleBrand != other.vehicleBrand) return false
        if (vehicleModel != other.vehicleModel) return false
        if (plate != other.plate) return false
        if (country != other.country) return false
        if (vehicleType != other.vehicleType) return false
        if (insurer != other.insurer) return false
        if (fullName != other.fullName) return false
        if (postalCode != other.postalCode) return false
        if (phone != other.phone) return false
        if (otherCountry != other.otherCountry) return false
        if (email != other.email) return false
        if (confirmed != other.confirmed) return false

        return true
    }

    /**
     * Uses the same fields as equals so equal objects hash alike; each null value adds 0 before
     * the next multiply by 31.
     */
    override fun hashCode(): Int {
        var result = index
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + vehicleBrand.hashCode()
        result = 31 * result + vehicleModel.hashCode()
        result = 31 * result + plate.hashCode()
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + vehicleType.hashCode()
        result = 31 * result + (insurer?.hashCode() ?: 0)
        result = 31 * result + (fullName?.hashCode() ?: 0)
        result = 31 * result + (postalCode?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (otherCountry?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (confirmed?.hashCode() ?: 0)
        return result
    }

    /**
     * Because + binds tighter than ?:, the whole brand, model and plate string, joined by single
     * spaces, is the fallback when displayName is null.
     */
    override fun toString(): String {
        return displayName ?: vehicleBrand.description + " " + vehicleModel.description + " " + plate
    }

    /**
     * Any field added here must be read at the same position in createFromParcel, or every later
     * read is shifted.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(index)
            writeString(displayName)
            vehicleBrand.writeToParcel(out, flags)
            vehicleModel.writeToParcel(out, flags)
            writeString(plate)
            // Nullable values are preceded by a presence flag
            if (country == null) writeInt(0)
            else {
                writeInt(1)
                country.writeToParcel(out, flags)
            }
            vehicleType.writeToParcel(out, flags)
            writeString(insurer)
            writeString(fullName)
            writeString(postalCode)
            writeString(phone)
            if (otherCountry == null) writeInt(0)
            else {
                writeInt(1)
                otherCountry.writeToParcel(out, flags)
            }
            writeString(email)
            // The Boolean takes two ints: null writes only 0, false writes 1 then 0, and true
            // writes 1 then 1.
            when (confirmed) {
                null -> {
                    writeInt(0)
                }
                else -> {
                    writeInt(1)
                    writeInt(if (confirmed) 1 else 0)
                }
            }
        }
    }

    class UserInformationCreator : Parcelable.Creator<UserInformation> {
        /**
         * The reads mirror writeToParcel step by step, and plate uses !! because
         * writeString(plate) is always given a non-null value.
         */
        override fun createFromParcel(incoming: Parcel): UserInformation {

            incoming.run {
                return UserInformation(
                    index = readInt(),
                    displayName = readString(),
                    vehicleBrand = VehicleBrand.CREATOR.createFromParcel(incoming),
                    vehicleModel = VehicleModel.CREATOR.createFromParcel(incoming),
                    plate = readString()!!,
                    country = when (readInt()) {
                        // A flag of 0 means the country was null; any other value means a Country
                        // follows in the Parcel.
                        0 -> null
                        else -> Country.CREATOR.createFromParcel(incoming)
                    },
                    vehicleType = VehicleType.CREATOR.createFromParcel(incoming),
                    insurer = readString(),
                    fullName = readString(),
                    postalCode = readString(),
                    phone = readString(),
                    otherCountry = when (readInt()) {
                        0 -> null
                        else -> Country.CREATOR.createFromParcel(incoming)
                    },
                    email = readString(),
                    confirmed = when (readInt()) {
                        // After a non-zero flag, the second int decides the value, and any
                        // non-zero value reads as true.
                        0 -> null
                        else -> readInt() != 0
                    }
                )
            }
        }

        /**
         * Returns an empty array of the requested size, with every slot null.
         */
        override fun newArray(size: Int): Array<UserInformation?> {
            return arrayOfNulls(size)
        }
    }
}
