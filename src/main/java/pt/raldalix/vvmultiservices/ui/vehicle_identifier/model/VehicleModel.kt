/*
 * Holds one vehicle's id, brand, description, tariff class and three optional flags, all nullable,
 * so it can be sent through Android Parcels and act as an autocomplete item through
 * VVAutocompleteSearchListener. writeToParcel and CREATOR.createFromParcel share one layout. Each
 * Int or Boolean field is written as a presence flag of 0 or 1, followed by its value, while the
 * description uses the Parcel's own string encoding. equals and hashCode compare all seven fields,
 * so two instances with the same values are interchangeable as map keys or set members.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier.model

import android.os.Parcel
import android.os.Parcelable

import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.VVAutocompleteSearchListener

class VehicleModel(
    private val id: Int? = null,
    private val brandId: Int? = null,
    private val description: String? = null,
    private val tariffClass: Int? = null,
    private val isMonovolume: Boolean? = null,
    private val classDiscount: Boolean? = null,
    private val electricDiscount: Boolean? = null
) : VVAutocompleteSearchListener {

    fun getDescription(): String? = description
    /**
     * Returns the description, or an empty string when it is null, for the autocomplete contract.
     */
    override fun getDescriptionOrEmpty(): String = description ?: ""

    fun getId(): Int? = id
    fun getTariffClass(): Int? = tariffClass

    fun getIsMonovolume(): Boolean? = isMonovolume

    /**
     * A null flag counts as false; the result is true if either flag is true, e.g.
     * isMonovolume=null and classDiscount=true gives true.
     */
    fun isMonovolumeOrClassDiscount(): Boolean = (isMonovolume == true || classDiscount == true)

    /**
     * Field order here must match the read order in createFromParcel exactly; e.g. id=5 and
     * brandId=null write the ints 1, 5, 0 before the description string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }

        if (brandId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(brandId)
        }

        parcel.writeString(description)

        if (tariffClass == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(tariffClass)
        }

        if (isMonovolume == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // Booleans are written as 1 or 0 after the presence flag.
            parcel.writeInt(if (isMonovolume) 1 else 0)
        }

        if (classDiscount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (classDiscount) 1 else 0)
        }

        if (electricDiscount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (electricDiscount) 1 else 0)
        }
    }

    /**
     * No file descriptors or other special objects are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null flag is treated as no electric discount.
     */
    fun isElectricDiscount(): Boolean = electricDiscount ?: false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VehicleModel) return false

        if (id != other.id) return false
        if (brandId != other.brandId) return false
        if (description != other.description) return false
        if (tariffClass != other.tariffClass) return false
        if (isMonovolume != other.isMonovolume) return false
        if (classDiscount != other.classDiscount) return false
        if (electricDiscount != other.electricDiscount) return false

        return true
    }

    /**
     * Combines the fields in the same order as equals, using the usual 31 multiplier, with a null
     * field adding 0, so equal models hash equally.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (brandId?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (tariffClass?.hashCode() ?: 0)
        result = 31 * result + (isMonovolume?.hashCode() ?: 0)
        result = 31 * result + (classDiscount?.hashCode() ?: 0)
        result = 31 * result + (electricDiscount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VehicleModel(id=$id, brandId=$brandId, description=$description, tariffClass=$tariffClass, isMonovolume=$isMonovolume, classDiscount=$classDiscount, electricDiscount=$electricDiscount)"
    }

    companion object CREATOR : Parcelable.Creator<VehicleModel> {
        /**
         * Kotlin evaluates constructor arguments left to right, so the reads below consume the
         * Parcel in declaration order. Any non-zero flag means present, and any non-zero stored
         * boolean means true.
         */
        override fun createFromParcel(parcel: Parcel): VehicleModel {
            // Every nullable value (except the string) is preceded by a presence flag
            return VehicleModel(
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
            )
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<VehicleModel?> {
            return arrayOfNulls(size)
        }
    }
}
