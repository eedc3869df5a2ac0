/*
 * Holds one vehicle or standalone identifier as a flat set of mostly nullable fields, and derives
 * from them the icons, labels, titles and search matches the UI shows. Most display helpers branch
 * on identifierType. getIdentifierText reaches formatIdentifier, which calls tagTypeLabel, and
 * getSmallIconRes and getClassNumber both reuse getIconRes. writeToParcel and
 * CREATOR.createFromParcel must handle every field in the same order and with the same encoding,
 * so adding, removing or reordering a field means changing both at the same position.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import extensions.isNotNullOrEmpty
import extensions.normalizeAccents

import pt.talrezo.clientes.R
import pt.raldalix.domain.interactors.vehicle_identifier.enums.VehicleIdentifierType
import pt.raldalix.domain.interactors.vehicle_identifier.models.VehiclePreventionType
import pt.raldalix.domain.repositories.account.enums.PaymentType
import pt.raldalix.domain.repositories.vehicle.enums.ModalityType
import pt.raldalix.domain.repositories.vehicle.enums.SplitBillingHolderModalityType
import pt.raldalix.domain.repositories.vehicle.enums.TagEditType
import pt.raldalix.domain.repositories.vehicle.enums.TagType
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.VVAutocompleteSearchListener
import pt.raldalix.vvmultiservices.ui.route.common_models.VehicleClassType
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.models.AccessItem
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.models.BannerDetails
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.models.DeprecatedService
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.models.RequestIdentifier

/**
 * Every parameter has a default. active and tagged default to false and are never null. renewable,
 * abnormal and hidden default to false, autoPayment and defaultFlag default to true, and the rest
 * default to null. The var fields take part in the generated equals, hashCode and copy, so
 * changing one after the object has been used as a hash key changes its hash.
 */
data class VehicleIdentifier(
    val numericId: Int? = null,
    val plateNumber: String? = null,
    val count: Int? = null,
    val model: String? = null,
    val alias: String? = null,
    val capacity: Int? = null,
    val label: String? = null,
    val limit: Int? = null,
    val deprecatedServices: List<DeprecatedService>? = null,
    val tagEditType: TagEditType? = null,
    val tagName: String? = null,
    val priority: Int? = null,
    val maxLength: Int? = null,
    val mask: String? = null,
    val timestamp: Long? = null,
    val reference: String? = null,
    val enabled: Boolean? = null,
    val primary: Boolean? = null,
    val visible: Boolean? = null,
    val identifierType: VehicleIdentifierType? = null,
    val vehicleClass: VehicleClassType? = null,
    val active: Boolean = false,
    val ownerName: String? = null,
    val ownerDocument: String? = null,
    val tagged: Boolean = false,
    val tagLimit: Int? = null,
    val tagKind: TagType? = null,
    val tagCode: String? = null,
    val displayName: String? = null,
    val pending: Boolean? = null,
    val disabled: Boolean? = null,
    val removable: Boolean? = null,
    val extraInfo: String? = null,
    val secondaryInfo: String? = null,
    val serialCode: String? = null,
    val expiryTime: Long? = null,
    val remark: String? = null,
    val request: RequestIdentifier? = null,
    val accessItems: List<AccessItem>? = null,
    val banner: BannerDetails? = null,
    var note: String? = null,
    var status: Int? = null,
    var synced: Boolean? = null,
    var locked: Boolean? = null,
    var category: String? = null,
    var subCategory: String? = null,
    var externalRef: String? = null,
    var confirmed: Boolean? = null,
    var message: String? = null,
    var errorCode: String? = null,
    var retryCount: Int? = null,
    var statusText: String? = null,
    var maxRetries: Int? = null,
    var renewable: Boolean? = false,
    var splitBilling: Boolean? = null,
    var paused: Boolean? = null,
    var registered: Boolean? = null,
    var modality: ModalityType? = null,
    var splitHolderModality: SplitBillingHolderModalityType? = null,
    var holder: Boolean? = null,
    var notified: Boolean? = null,
    var main: Boolean? = null,
    var contractNumber: String? = null,
    val paymentType: PaymentType? = null,
    val autoPayment: Boolean? = true,
    val defaultFlag: Boolean? = true,
    val preventionType: VehiclePreventionType? = null,
    val abnormal: Boolean? = false,
    var externalCode: String? = null,
    var startTime: Long? = null,
    var endTime: Long? = null,
    var completed: Boolean? = null,
    var verified: Boolean? = null,
    var readOnly: Boolean? = null,
    var hidden: Boolean? = false,
    var tags: List<String>? = null
) : VVAutocompleteSearchListener {

    // Picks one of four drawables from active and small alone; for example active = false and
    // small = true gives ic_identifier_inactive_small. identifierType, paused and disabled are not
    // consulted.
    fun getIconRes(small: Boolean): Int {
        return if (active) {
            if (small) R.drawable.ic_identifier_active_small else R.drawable.ic_identifier_active
        } else {
            if (small) R.drawable.ic_identifier_inactive_small else R.drawable.ic_identifier_inactive
        }
    }

    // A null removable counts as not removable.
    val removableNow: Boolean get() = removable == true
    // True only when preventionType is not INACTIVE and at least one of modality or
    // splitHolderModality reports isAutoestrada. A null preventionType passes the first test, so
    // null prevention with an autoestrada modality gives true. This reads the preventionType
    // field, while getPreventionIconRes reads the banner's type instead.
    val needsAttention: Boolean get() {
        val hasAutoestradaModality = modality?.isAutoestrada() == true || splitHolderModality?.isAutoestrada() == true
        return preventionType != VehiclePreventionType.INACTIVE && hasAutoestradaModality
    }
    // Derived only from paused and disabled, with null read as false; the active flag plays no
    // part.
    val isInactive: Boolean get() = paused == true || disabled == true

    // Case-insensitive substring match. A null alias never matches, and an empty query matches any
    // non-null alias.
    fun matchesAlias(query: String): Boolean {
        return alias?.contains(query, ignoreCase = true) == true
    }

    fun matchesSerialCode(query: String): Boolean {
        return serialCode?.contains(query, ignoreCase = true) == true
    }

    // Only displayName goes through normalizeAccents here; the query is compared as given, so
    // callers wanting both sides treated alike must normalize the query themselves.
    fun matchesDisplayName(query: String): Boolean {
        return displayName?.normalizeAccents()?.contains(query, ignoreCase = true) == true
    }

    // An empty or null alias gives the bare serial code, or "" when that is null as well.
    // Otherwise both are joined, e.g. alias "Van" and serialCode "AB12CD34" give "Van / AB12CD34".
    override fun buildTitle(): String {
        return if (alias.isNullOrEmpty()) {
            serialCode.orEmpty()
        } else {
            "$alias / $serialCode"
        }
    }

    // Joins alias, plate and model in a fixed pattern, e.g. "Van / 12AB34 - X1", whatever
    // identifierType is.
    fun buildFullTitle(): String {
        return "$alias / $plateNumber - $model"
    }

    // Returns the small status icon only when identifierType reports isVehicleWithIdentifier; a
    // null type or any other type gives null.
    fun getSmallIconRes(): Int? {
        return if (identifierType?.isVehicleWithIdentifier() == true) {
            getIconRes(true)
        } else {
            null
        }
    }

    // splitBilling == true takes precedence over identifierType. For the three vehicle types the
    // label is displayName, or else the plate and model joined by a space. For the two
    // identifier-only types it is the shared identifier string, and a null or unlisted type gives
    // null.
    fun getBillingLabel(context: Context): String? {
        return if (splitBilling == true) {
            context.getString(R.string.split_billing)
        } else {
            when (identifierType) {
                VehicleIdentifierType.VEHICLE_WITH_IDENTIFIER_ACTIVE,
                VehicleIdentifierType.VEHICLE_WITHOUT_IDENTIFIER,
                VehicleIdentifierType.VEHICLE_WITH_IDENTIFIER_INACTIVE -> {
                    displayName ?: "$plateNumber $model"
                }
                VehicleIdentifierType.IDENTIFIER_ACTIVE,
                VehicleIdentifierType.IDENTIFIER_INACTIVE -> {
                    context.getString(R.string.common_identifier)
                }
                else -> null
            }
        }
    }

    // Vehicle types show the alias, or "" when it is null. Identifier-only types show the grouped
    // serial code without the tag-type suffix. A null or unlisted type gives null.
    fun getIdentifierText(context: Context): String? {
        return when (identifierType) {
            VehicleIdentifierType.VEHICLE_WITH_IDENTIFIER_ACTIVE,
            VehicleIdentifierType.VEHICLE_WITHOUT_IDENTIFIER,
            VehicleIdentifierType.VEHICLE_WITH_IDENTIFIER_INACTIVE -> {
                alias.orEmpty()
            }
            VehicleIdentifierType.IDENTIFIER_ACTIVE,
            VehicleIdentifierType.IDENTIFIER_INACTIVE -> {
                formatIdentifier(context, withTagLabel = false)
            }
            else -> null
        }
    }

    // A vehicle without identifier never gets an icon. Otherwise the banner's prevention type
    // decides: the two replacement states give the info icon, and ABNORMALITY or INACTIVE give the
    // alert icon. filled changes only the alert case, and a null banner gives null.
    fun getPreventionIconRes(filled: Boolean = false): Int? {
        if (identifierType == VehicleIdentifierType.VEHICLE_WITHOUT_IDENTIFIER) return null
        return when (banner?.vehiclePreventionType) {
            VehiclePreventionType.ON_GOING_REPLACEMENT,
            VehiclePreventionType.CAN_BE_REPLACED -> R.drawable.ic_info
            VehiclePreventionType.ABNORMALITY,
            VehiclePreventionType.INACTIVE ->
                if (filled) R.drawable.ic_alert_filled else R.drawable.ic_alert
            else -> null
        }
    }

    // Returns a drawable resource id rather than a number. Vehicle types use their class drawable,
    // falling back to CLASS1 when vehicleClass is null. Identifier-only types use the large status
    // icon from getIconRes, and a null type gives null.
    fun getClassNumber(): Int? {
        return when (identifierType) {
            VehicleIdentifierType.VEHICLE_WITH_IDENTIFIER_ACTIVE,
            VehicleIdentifierType.VEHICLE_WITH_IDENTIFIER_INACTIVE,
            VehicleIdentifierType.VEHICLE_WITHOUT_IDENTIFIER -> {
                (vehicleClass ?: VehicleClassType.CLASS1).getDrawableRes()
            }
            VehicleIdentifierType.IDENTIFIER_ACTIVE,
            VehicleIdentifierType.IDENTIFIER_INACTIVE -> {
                getIconRes(false)
            }
            else -> null
        }
    }

    // The disabled state is fixed per type except for VEHICLE_WITH_IDENTIFIER_ACTIVE.
    fun getDisabledLabel(context: Context): String? {
        val isDisabled = when (identifierType) {
            VehicleIdentifierType.IDENTIFIER_ACTIVE,
            VehicleIdentifierType.VEHICLE_WITHOUT_IDENTIFIER -> false
            // Disabled only when the vehicle is both untagged and inactive; for example tagged =
            // false and active = true is not disabled.
            VehicleIdentifierType.VEHICLE_WITH_IDENTIFIER_ACTIVE -> !tagged && !active
            VehicleIdentifierType.IDENTIFIER_INACTIVE,
            VehicleIdentifierType.VEHICLE_WITH_IDENTIFIER_INACTIVE -> true
            else -> false
        }
        // A null result means no disabled label is to be shown.
        return if (isDisabled) context.getString(R.string.common_disabled) else null
    }

    fun formatIdentifier(context: Context, withTagLabel: Boolean = true): String {
        // Splits the serial code into groups of four characters
        val builder = StringBuilder()
        (serialCode ?: "").forEachIndexed { index, ch ->
            if (index % 4 == 0) builder.append(" ")
            builder.append(ch)
        }
        // A space is added before indexes 0, 4, 8 and so on, and trim drops the leading one. For
        // example "ABCDEFGHIJ" becomes "ABCD EFGH IJ", and a null or empty serial code gives "".
        val base = builder.toString().trim()
        val label = tagTypeLabel(context)
        // The suffix is added only when withTagLabel is set and tagKind maps to a label, giving
        // for example "ABCD EFGH IJ (label)". getIdentifierText passes false to leave it out.
        return if (withTagLabel && label.isNotNullOrEmpty()) {
            "$base ($label)"
        } else {
            base
        }
    }

    // Only the two listed TagType values have a label; any other value, or null, gives null, and
    // formatIdentifier then omits the suffix.
    private fun tagTypeLabel(context: Context): String? {
        return when (tagKind) {
            TagType.VEHICLES_MDR -> context.getString(R.string.tag_type_mdr)
            TagType.VEHICLES_LDR -> context.getString(R.string.tag_type_ldr)
            else -> null
        }
    }

    // Replaces the generated data-class toString, so printing the object shows only the display
    // name, or "" when it is null.
    override fun toString(): String = displayName.orEmpty()

    // Returns 0, declaring no special contents such as file descriptors in the written data.
    override fun describeContents(): Int = 0
    // Every nullable non-String value is written as a presence int, 0 for absent or 1 for present,
    // followed by the value only when present. createFromParcel reads that marker first and the
    // value only after a 1.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Kotlin smart-casts numericId to Int in this branch, so writeInt receives a non-null
            // value.
            if (numericId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(numericId)
            }
            // Strings need no marker because writeString records null itself and readString
            // returns it as null.
            writeString(plateNumber)
            if (count == null) writeInt(0) else { writeInt(1); writeInt(count) }
            writeString(model)
            writeString(alias)
            if (capacity == null) writeInt(0) else { writeInt(1); writeInt(capacity) }
            writeString(label)
            if (limit == null) writeInt(0) else { writeInt(1); writeInt(limit) }
            // Lists are written as a marker, then the size, then each element through
            // writeParcelable. The reader rebuilds an ArrayList of that size by calling
            // readParcelable the same number of times.
            if (deprecatedServices == null) writeInt(0) else { writeInt(1); writeInt(deprecatedServices.size); deprecatedServices.forEach { writeParcelable(it, flags) } }
            // Enums are written by constant name and restored with valueOf, which throws when the
            // name is not a constant of the enum being read.
            if (tagEditType == null) writeInt(0) else { writeInt(1); writeString(tagEditType.name) }
            writeString(tagName)
            if (priority == null) writeInt(0) else { writeInt(1); writeInt(priority) }
            if (maxLength == null) writeInt(0) else { writeInt(1); writeInt(maxLength) }
            writeString(mask)
            if (timestamp == null) writeInt(0) else { writeInt(1); writeLong(timestamp) }
            writeString(reference)
            // A nullable Boolean costs two ints: the presence marker, then 1 for true or 0 for
            // false.
            if (enabled == null) writeInt(0) else { writeInt(1); writeInt(if (enabled) 1 else 0) }
            if (primary == null) writeInt(0) else { writeInt(1); writeInt(if (primary) 1 else 0) }
            if (visible == null) writeInt(0) else { writeInt(1); writeInt(if (visible) 1 else 0) }
            if (identifierType == null) writeInt(0) else { writeInt(1); writeString(identifierType.name) }
            if (vehicleClass == null) writeInt(0) else { writeInt(1); writeString(vehicleClass.name) }
            // active is non-null, so it is written as a bare 1 or 0 with no marker, and the reader
            // takes a single int here.
            writeInt(if (active) 1 else 0)
            writeString(ownerName)
            writeString(ownerDocument)
            // tagged is also non-null and likewise written without a marker.
            writeInt(if (tagged) 1 else 0)
            if (tagLimit == null) writeInt(0) else { writeInt(1); writeInt(tagLimit) }
            if (tagKind == null) writeInt(0) else { writeInt(1); writeString(tagKind.name) }
            writeString(tagCode)
            writeString(displayName)
            if (pending == null) writeInt(0) else { writeInt(1); writeInt(if (pending) 1 else 0) }
            if (disabled == null) writeInt(0) else { writeInt(1); writeInt(if (disabled) 1 else 0) }
            if (removable == null) writeInt(0) else { writeInt(1); writeInt(if (removable) 1 else 0) }
            writeString(extraInfo)
            writeString(secondaryInfo)
            writeString(serialCode)
            if (expiryTime == null) writeInt(0) else { writeInt(1); writeLong(expiryTime) }
            writeString(remark)
            // writeParcelable records a null value itself, so request and banner carry no extra
            // marker.
            writeParcelable(request, flags)
            if (accessItems == null) writeInt(0) else { writeInt(1); writeInt(accessItems.size); accessItems.forEach { writeParcelable(it, flags) } }
            writeParcelable(banner, flags)
            writeString(note)
            // The let form writes the same marker-and-value layout as the if form used for the
            // constructor vals above.
            status.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(it) } }
            synced.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(if (it) 1 else 0) } }
            locked.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(if (it) 1 else 0) } }
            writeString(category)
            writeString(subCategory)
            writeString(externalRef)
            confirmed.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(if (it) 1 else 0) } }
            writeString(message)
            writeString(errorCode)
            retryCount.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(it) } }
            writeString(statusText)
            maxRetries.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(it) } }
            // renewable defaults to false but can still be null, so the marker is kept.
            renewable.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(if (it) 1 else 0) } }
            splitBilling.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(if (it) 1 else 0) } }
            paused.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(if (it) 1 else 0) } }
            registered.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(if (it) 1 else 0) } }
            // Like tagEditType, both modality enums travel by name and go back through valueOf.
            modality.let { if (it == null) writeInt(0) else { writeInt(1); writeString(it.name) } }
            splitHolderModality.let { if (it == null) writeInt(0) else { writeInt(1); writeString(it.name) } }
            holder.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(if (it) 1 else 0) } }
            notified.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(if (it) 1 else 0) } }
            main.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(if (it) 1 else 0) } }
            writeString(contractNumber)
            if (paymentType == null) writeInt(0) else { writeInt(1); writeString(paymentType.name) }
            if (autoPayment == null) writeInt(0) else { writeInt(1); writeInt(if (autoPayment) 1 else 0) }
            if (defaultFlag == null) writeInt(0) else { writeInt(1); writeInt(if (defaultFlag) 1 else 0) }
            if (preventionType == null) writeInt(0) else { writeInt(1); writeString(preventionType.name) }
            if (abnormal == null) writeInt(0) else { writeInt(1); writeInt(if (abnormal) 1 else 0) }
            writeString(externalCode)
            startTime.let { if (it == null) writeInt(0) else { writeInt(1); writeLong(it) } }
            endTime.let { if (it == null) writeInt(0) else { writeInt(1); writeLong(it) } }
            completed.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(if (it) 1 else 0) } }
            verified.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(if (it) 1 else 0) } }
            readOnly.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(if (it) 1 else 0) } }
            hidden.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(if (it) 1 else 0) } }
            // writeStringList accepts null, and createStringArrayList on the reading side returns
            // null for it, so an absent tag list survives the round trip.
            writeStringList(tags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleIdentifier> = object : Parcelable.Creator<VehicleIdentifier> {
            // Reads fields in exactly the order writeToParcel wrote them. Each readInt() == 0
            // check consumes the presence marker before the value is read.
            override fun createFromParcel(input: Parcel): VehicleIdentifier {
                with(input) {
                    // Kotlin evaluates named arguments in the order they appear at the call site,
                    // so the order of this list is the read order. Moving an argument shifts every
                    // later read unless writeToParcel is changed to match.
                    return VehicleIdentifier(
                        numericId = if (readInt() == 0) null else readInt(),
                        plateNumber = readString(),
                        count = if (readInt() == 0) null else readInt(),
                        model = readString(),
                        alias = readString(),
                        capacity = if (readInt() == 0) null else readInt(),
                        label = readString(),
                        limit = if (readInt() == 0) null else readInt(),
                        deprecatedServices = if (readInt() == 0) null else readInt().let { size -> ArrayList<DeprecatedService?>(size).also { list -> repeat(size) { list.add(readParcelable(VehicleIdentifier::class.java.classLoader)) } } } as List<DeprecatedService>,
                        tagEditType = if (readInt() == 0) null else TagEditType.valueOf(readString()!!),
                        tagName = readString(),
                        priority = if (readInt() == 0) null else readInt(),
                        maxLength = if (readInt() == 0) null else readInt(),
                        mask = readString(),
                        timestamp = if (readInt() == 0) null else readLong(),
                        reference = readString(),
                        enabled = if (readInt() == 0) null else (readInt() != 0),
                        primary = if (readInt() == 0) null else (readInt() != 0),
                        visible = if (readInt() == 0) null else (readInt() != 0),
                        identifierType = if (readInt() == 0) null else VehicleIdentifierType.valueOf(readString()!!),
                        vehicleClass = if (readInt() == 0) null else VehicleClassType.valueOf(readString()!!),
                        active = readInt() != 0,
                        ownerName = readString(),
                        ownerDocument = readString(),
                        tagged = readInt() != 0,
                        tagLimit = if (readInt() == 0) null else readInt(),
                        tagKind = if (readInt() == 0) null else TagType.valueOf(readString()!!),
                        tagCode = readString(),
                        displayName = readString(),
                        pending = if (readInt() == 0) null else (readInt() != 0),
                        disabled = if (readInt() == 0) null else (readInt() != 0),
                        removable = if (readInt() == 0) null else (readInt() != 0),
                        extraInfo = readString(),
                        secondaryInfo = readString(),
                        serialCode = readString(),
                        expiryTime = if (readInt() == 0) null else readLong(),
                        remark = readString(),
                        request = readParcelable(VehicleIdentifier::class.java.classLoader),
                        accessItems = if (readInt() == 0) null else readInt().let { size -> ArrayList<AccessItem?>(size).also { list -> repeat(size) { list.add(readParcelable(VehicleIdentifier::class.java.classLoader)) } } } as List<AccessItem>,
                        banner = readParcelable(VehicleIdentifier::class.java.classLoader),
                        note = readString(),
                        status = if (readInt() == 0) null else readInt(),
                        synced = if (readInt() == 0) null else (readInt() != 0),
                        locked = if (readInt() == 0) null else (readInt() != 0),
                        category = readString(),
                        subCategory = readString(),
                        externalRef = readString(),
                        confirmed = if (readInt() == 0) null else (readInt() != 0),
                        message = readString(),
                        errorCode = readString(),
                        retryCount = if (readInt() == 0) null else readInt(),
                        statusText = readString(),
                        maxRetries = if (readInt() == 0) null else readInt(),
                        renewable = if (readInt() == 0) null else (readInt() != 0),
                        splitBilling = if (readInt() == 0) null else (readInt() != 0),
                        paused = if (readInt() == 0) null else (readInt() != 0),
                        registered = if (readInt() == 0) null else (readInt() != 0),
                        modality = if (readInt() == 0) null else ModalityType.valueOf(readString()!!),
                        splitHolderModality = if (readInt() == 0) null else SplitBillingHolderModalityType.valueOf(readString()!!),
                        holder = if (readInt() == 0) null else (readInt() != 0),
                        notified = if (readInt() == 0) null else (readInt() != 0),
                        main = if (readInt() == 0) null else (readInt() != 0),
                        contractNumber = readString(),
                        paymentType = if (readInt() == 0) null else PaymentType.valueOf(readString()!!),
                        autoPayment = if (readInt() == 0) null else (readInt() != 0),
                        defaultFlag = if (readInt() == 0) null else (readInt() != 0),
                        preventionType = if (readInt() == 0) null else VehiclePreventionType.valueOf(readString()!!),
                        abnormal = if (readInt() == 0) null else (readInt() != 0),
                        externalCode = readString(),
                        startTime = if (readInt() == 0) null else readLong(),
                        endTime = if (readInt() == 0) null else readLong(),
                        completed = if (readInt() == 0) null else (readInt() != 0),
                        verified = if (readInt() == 0) null else (readInt() != 0),
                        readOnly = if (readInt() == 0) null else (readInt() != 0),
                        hidden = if (readInt() == 0) null else (readInt() != 0),
                        tags = createStringArrayList(),
                    )
                }
            }

            // Returns an all-null array of the requested size for the Parcelable framework to
            // fill.
            override fun newArray(size: Int): Array<VehicleIdentifier?> = arrayOfNulls(size)
        }
    }
}
