/*
 * Models one accident statement as a tree of Parcelable data classes so the whole statement can
 * travel through an Android Parcel. It holds prior yes/no answers, the time and place of the
 * occurrence, a list of vehicles (each with data, insurance, driver, damage, circumstances and
 * notes), an optional sketch and the witnesses. Each class writes its fields in a fixed order, and
 * its CREATOR reads them back in that same order. Nested sections are written inline by calling
 * the child's writeToParcel and read back through the child's CREATOR, so the result is one flat
 * stream with no field names. Computed properties roll completeness up from the sections to each
 * Vehicle and then to the statement.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.models

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import extensions.isNotNullOrEmpty
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.sketch.model.SketchResult
import pt.raldalix.vvmultiservices.ui.common.picture.model.Picture
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleBrand
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleModel
import java.time.LocalDateTime
import java.util.Date
import java.util.UUID

/**
 * Root of the statement; id and createdAt get fresh values on every construction unless passed in,
 * which the CREATOR does so a parcelled copy keeps them. By default the vehicle list holds two
 * entries, the first marked as the user's.
 */
data class AccidentStatementData(
    val id: String = UUID.randomUUID().toString(),
    val createdAt: Date = Date(),
    val endAt: Date? = null,
    val accidentStatementPriorInformation: PriorInformation,
    var occurrenceLocation: OccurrenceLocation = OccurrenceLocation(),
    var vehicleList: List<Vehicle> = listOf(
        Vehicle(isUser = true),
        Vehicle(),
    ),
    var sketch: SketchResult? = null,
    var witnesses: List<AccidentStatementWitness> = emptyList(),
) : Parcelable {
    /**
     * Seven yes/no answers fixed at construction; all are val, so changing one means building a
     * new instance.
     */
    data class PriorInformation(
        val accidentOccurredInPortugal: Boolean,
        val vehiclesInsurancesArePortuguese: Boolean,
        val hasInjuredPeople: Boolean,
        val policeAuthoritiesPresent: Boolean,
        val otherStructuresDamaged: Boolean,
        val consentAPSDataTransfer: Boolean,
        val thirdPartyConsent: Boolean,
    ) : Parcelable {
        override fun describeContents(): Int = 0
        /**
         * Each Boolean is stored as an Int, 1 for true and 0 for false, because this writer uses
         * no boolean-specific Parcel call; the read side treats any non-zero Int as true.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (accidentOccurredInPortugal) 1 else 0)
            out.writeInt(if (vehiclesInsurancesArePortuguese) 1 else 0)
            out.writeInt(if (hasInjuredPeople) 1 else 0)
            out.writeInt(if (policeAuthoritiesPresent) 1 else 0)
            out.writeInt(if (otherStructuresDamaged) 1 else 0)
            out.writeInt(if (consentAPSDataTransfer) 1 else 0)
            out.writeInt(if (thirdPartyConsent) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR : Parcelable.Creator<PriorInformation> = object : Parcelable.Creator<PriorInformation> {
                // Named arguments document the mapping, but Kotlin still evaluates them left to
                // right, so the seven readInt calls consume the stream in the same order
                // writeToParcel produced it.
                override fun createFromParcel(parcel: Parcel) = PriorInformation(
                    accidentOccurredInPortugal = parcel.readInt() != 0,
                    vehiclesInsurancesArePortuguese = parcel.readInt() != 0,
                    hasInjuredPeople = parcel.readInt() != 0,
                    policeAuthoritiesPresent = parcel.readInt() != 0,
                    otherStructuresDamaged = parcel.readInt() != 0,
                    consentAPSDataTransfer = parcel.readInt() != 0,
                    thirdPartyConsent = parcel.readInt() != 0,
                )
                override fun newArray(size: Int): Array<PriorInformation?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Both fields start null and are mutable, so the location step can be filled in gradually on
     * the shared statement object.
     */
    data class OccurrenceLocation(
        var dateTime: LocalDateTime? = null,
        var location: Location? = null,
    ) : Parcelable {
        /**
         * True only when a date-time is set and the location has a non-empty address; a location
         * with coordinates but a null or empty address gives false.
         */
        val hasLocationAddress
            get() = dateTime != null && (location?.address?.isNotEmpty() ?: false)


        /**
         * Needs only a non-null location and date-time; unlike hasLocationAddress, it does not
         * look at the address text.
         */
        val isComplete
            get() = location != null && dateTime != null


        override fun describeContents() = 0
        /**
         * Layout is the serialized date-time (null allowed), then a presence flag Int, then the
         * Location fields only when the flag is 1. Example: no location writes the date-time and
         * then a single 0.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            // LocalDateTime is Serializable, so it goes through Java serialization rather than a
            // Parcel primitive; the reader casts it back with a nullable cast.
            out.writeSerializable(dateTime)
            if (location == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                location?.writeToParcel(out, flags)
            }

        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OccurrenceLocation> {
                // The flag is read first and decides whether Location.CREATOR consumes the next
                // three values; skipping this check would misread whatever follows in the stream.
                override fun createFromParcel(parcel: Parcel) =
                    OccurrenceLocation(
                        parcel.readSerializable() as LocalDateTime?,
                        if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel)
                    )

                override fun newArray(size: Int) = arrayOfNulls<OccurrenceLocation>(size)
            }
        }

        /**
         * The address may be null, but latitude and longitude are required; it is written as a
         * String followed by two Doubles.
         */
        data class Location(
            val address: String? = null,
            val latitude: Double,
            val longitude: Double,
        ) : Parcelable {
            override fun describeContents(): Int = 0
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(address)
                out.writeDouble(latitude)
                out.writeDouble(longitude)
            }

            companion object {
                @JvmField
                val CREATOR : Parcelable.Creator<Location> = object : Parcelable.Creator<Location> {
                    override fun createFromParcel(parcel: Parcel) = Location(
                        address = parcel.readString(),
                        latitude = parcel.readDouble(),
                        longitude = parcel.readDouble(),
                    )
                    override fun newArray(size: Int): Array<Location?> = arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * One party in the statement; the default data flags the vehicle as another vehicle exactly
     * when it is not the user's, e.g. isUser = true gives isOtherVehicle = false.
     */
    data class Vehicle(
        val id: String = UUID.randomUUID().toString(),
        var isSave: Boolean = false,
        val isUser: Boolean = false,
        var data: Data = Data(isOtherVehicle = !isUser),
        var insurance: Insurance = Insurance(),
        var driver: Driver = Driver(),
        var damage: Damage = Damage(),
        var circumstances: Circumstances = Circumstances(),
        var notes: Notes = Notes(),
    ) : Parcelable {

        /**
         * Builds a label from a format resource and a capital letter picked by position: index 0
         * gives 'A' and index 1 gives 'B'. The index must stay within 0..25, because the lookup
         * string has 26 characters.
         */
        fun getVehicleLabel(context: Context, index: Int): String {
            return context.getString(R.string.vehicles_formatted, "ABCDEFGHIJKLMNOPQRSTUVWXYZ"[index])
        }

        /**
         * Shortcut to the plate held in data, so callers need not reach into the nested section.
         */
        val plate get() = data.plate

        /**
         * True as soon as any one of the four checked sections has its key fields; circumstances
         * and notes play no part here.
         */
        val isPartiallyFilled
            get() = data.hasRequiredFields ||
                    insurance.hasCompanyAndPolicy ||
                    driver.hasNifAndCellphone ||
                    damage.isDamageSaved

        /**
         * Needs all six sections. Example: data, insurance and driver filled but damage not saved
         * gives false here, while isPartiallyFilled is already true.
         */
        val isComplete
            get() = data.hasRequiredFields &&
                    insurance.hasCompanyAndPolicy &&
                    driver.hasNifAndCellphone &&
                    damage.isDamageSaved &&
                    circumstances.isComplete &&
                    notes.isComplete


        override fun describeContents(): Int = 0

        /**
         * Writes id and the two flags, then delegates to each section in a fixed order;
         * Vehicle.CREATOR calls the section creators in that same order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeInt(if (isSave) 1 else 0)
            out.writeInt(if (isUser) 1 else 0)
            data.writeToParcel(out, flags)
            insurance.writeToParcel(out, flags)
            driver.writeToParcel(out, flags)
            damage.writeToParcel(out, flags)
            circumstances.writeToParcel(out, flags)
            notes.writeToParcel(out, flags)
        }

        /**
         * Identification of the vehicle. The setters let the screens fill it step by step, and
         * hasRequiredFields decides when it counts as filled.
         */
        data class Data(
            var userInformation: UserInformation? = null,
            var isOtherVehicle: Boolean = false,
            var vehicleBrand: VehicleBrand? = null,
            var vehicleModel: VehicleModel? = null,
            var plate: String? = null,
            var country: Country? = null,
            var vehicleType: VehicleType? = null,
            var isCompanyVehicle: Boolean = false,
            var companyEmail: String? = null,
            var isSaved: Boolean = false,
            var isVehicleTypeChanged: Boolean? = false,
            var isUser: Boolean = false,
            var isQRCodeResult: Boolean = false
        ) : Parcelable {
            /**
             * Brand, type and plate must all be non-null; an empty plate string still passes,
             * because only null is checked.
             */
            val hasRequiredFields
                get() = vehicleBrand != null && vehicleType != null && plate != null

            /**
             * Returns the stored isOtherVehicle flag only when this data belongs to the user; for
             * any other vehicle it is always true.
             */
            val isOtherVehicleForUser
                get() = if (isUser) isOtherVehicle else true

            override fun describeContents(): Int = 0

            /**
             * Nullable Parcelable fields go through writeParcelable, which records the class name
             * along with the value; the reader must therefore supply a class loader, here Data's.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeParcelable(userInformation, flags)
                out.writeInt(if (isOtherVehicle) 1 else 0)
                out.writeParcelable(vehicleBrand, flags)
                out.writeParcelable(vehicleModel, flags)
                out.writeString(plate)
                out.writeParcelable(country, flags)
                out.writeParcelable(vehicleType, flags)
                out.writeInt(if (isCompanyVehicle) 1 else 0)
                out.writeString(companyEmail)
                out.writeInt(if (isSaved) 1 else 0)

                // A nullable Boolean needs two Ints: a presence flag and then the value. null
                // writes 0, true writes 1,1, and false writes 1,0.
                if (isVehicleTypeChanged == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    out.writeInt(if (isVehicleTypeChanged == true) 1 else 0)
                }

                out.writeInt(if (isUser) 1 else 0)
                out.writeInt(if (isQRCodeResult) 1 else 0)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Data> {
                    // Every read mirrors a write above one for one. Adding a field means inserting
                    // it at the same position on both sides, or every later field shifts.
                    override fun createFromParcel(parcel: Parcel) = Data(
                        userInformation = parcel.readParcelable(Data::class.java.classLoader),
                        isOtherVehicle = parcel.readInt() != 0,
                        vehicleBrand = parcel.readParcelable(Data::class.java.classLoader),
                        vehicleModel = parcel.readParcelable(Data::class.java.classLoader),
                        plate = parcel.readString(),
                        country = parcel.readParcelable(Data::class.java.classLoader),
                        vehicleType = parcel.readParcelable(Data::class.java.classLoader),
                        isCompanyVehicle = parcel.readInt() != 0,
                        companyEmail = parcel.readString(),
                        isSaved = parcel.readInt() != 0,
                        isVehicleTypeChanged = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        isUser = parcel.readInt() != 0,
                        isQRCodeResult = parcel.readInt() != 0
                    )
                    override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Marks which body zones were hit. There is one Boolean per zone for a four-wheel layout
         * and another set for two-wheel vehicles, plus photos; completeness is taken from isSaved
         * alone.
         */
        data class Damage(
            var wasDamageVehicle: Boolean = false,
            var otherFrontLeft: Boolean = false,
            var otherFrontCenter: Boolean = false,
            var otherFrontRight: Boolean = false,
            var otherCenter01Left: Boolean = false,
            var otherCenter02Left: Boolean = false,
            var otherCenterCenter: Boolean = false,
            var otherCenter01Right: Boolean = false,
            var otherCenter02Right: Boolean = false,
            var otherRearLeft: Boolean = false,
            var otherRearCenter: Boolean = false,
            var otherRearRight: Boolean = false,
            var twoWheelsFront: Boolean = false,
            var twoWheelsCenterLeft: Boolean = false,
            var twoWheelsCenterRight: Boolean = false,
            var twoWheelsRear: Boolean = false,
            var pictureList: List<Picture> = emptyList(),
            var isSaved: Boolean = false,
        ) : Parcelable {
            /**
             * Reports only the saved flag; none of the zone flags or photos are checked.
             */
            val isDamageSaved
                get() = isSaved

            override fun describeContents(): Int = 0
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(if (wasDamageVehicle) 1 else 0)
                out.writeInt(if (otherFrontLeft) 1 else 0)
                out.writeInt(if (otherFrontCenter) 1 else 0)
                out.writeInt(if (otherFrontRight) 1 else 0)
                out.writeInt(if (otherCenter01Left) 1 else 0)
                out.writeInt(if (otherCenter02Left) 1 else 0)
                out.writeInt(if (otherCenterCenter) 1 else 0)
                out.writeInt(if (otherCenter01Right) 1 else 0)
                out.writeInt(if (otherCenter02Right) 1 else 0)
                out.writeInt(if (otherRearLeft) 1 else 0)
                out.writeInt(if (otherRearCenter) 1 else 0)
                out.writeInt(if (otherRearRight) 1 else 0)
                out.writeInt(if (twoWheelsFront) 1 else 0)
                out.writeInt(if (twoWheelsCenterLeft) 1 else 0)
                out.writeInt(if (twoWheelsCenterRight) 1 else 0)
                out.writeInt(if (twoWheelsRear) 1 else 0)
                // The picture count is written before the items so the reader knows how many
                // writeParcelable entries to consume. An empty list writes just 0.
                out.writeInt(pictureList.size)
                pictureList.forEach {
                    out.writeParcelable(it, flags)
                }
                out.writeInt(if (isSaved) 1 else 0)
            }

            companion object {
                @JvmField
                val CREATOR : Parcelable.Creator<Damage> = object : Parcelable.Creator<Damage> {
                    // Reads into locals first and then builds the object; the readInt order must
                    // match the writer's zone order exactly, since all sixteen values are
                    // indistinguishable Ints.
                    override fun createFromParcel(parcel: Parcel): Damage {
                        val wasDamageVehicle = parcel.readInt() != 0
                        val otherFrontLeft = parcel.readInt() != 0
                        val otherFrontCenter = parcel.readInt() != 0
                        val otherFrontRight = parcel.readInt() != 0
                        val otherCenter01Left = parcel.readInt() != 0
                        val otherCenter02Left = parcel.readInt() != 0
                        val otherCenterCenter = parcel.readInt() != 0
                        val otherCenter01Right = parcel.readInt() != 0
                        val otherCenter02Right = parcel.readInt() != 0
                        val otherRearLeft = parcel.readInt() != 0
                        val otherRearCenter = parcel.readInt() != 0
                        val otherRearRight = parcel.readInt() != 0
                        val twoWheelsFront = parcel.readInt() != 0
                        val twoWheelsCenterLeft = parcel.readInt() != 0
                        val twoWheelsCenterRight = parcel.readInt() != 0
                        val twoWheelsRear = parcel.readInt() != 0
                        val pictureSize = parcel.readInt()
                        // Reads exactly pictureSize entries. A count of 0 gives an empty list, and
                        // the trailing isSaved Int is read after all pictures.
                        val pictures = (0 until pictureSize).map {
                            parcel.readParcelable<Picture>(Damage::class.java.classLoader)
                        }
                        val isSaved = parcel.readInt() != 0
                        return Damage(
                            wasDamageVehicle = wasDamageVehicle,
                            otherFrontLeft = otherFrontLeft,
                            otherFrontCenter = otherFrontCenter,
                            otherFrontRight = otherFrontRight,
                            otherCenter01Left = otherCenter01Left,
                            otherCenter02Left = otherCenter02Left,
                            otherCenterCenter = otherCenterCenter,
                            otherCenter01Right = otherCenter01Right,
                            otherCenter02Right = otherCenter02Right,
                            otherRearLeft = otherRearLeft,
                            otherRearCenter = otherRearCenter,
                            otherRearRight = otherRearRight,
                            twoWheelsFront = twoWheelsFront,
                            twoWheelsCenterLeft = twoWheelsCenterLeft,
                            twoWheelsCenterRight = twoWheelsCenterRight,
                            twoWheelsRear = twoWheelsRear,
                            pictureList = pictures,
                            isSaved = isSaved,
                        )
                    }

                    override fun newArray(size: Int): Array<Damage?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Free text notes, empty by default, plus a saved flag.
         */
        data class Notes(
            var notes: String = "",
            var isSaved: Boolean = false,
        ) : Parcelable {
            /**
             * Fixed at true, so this section never holds back Vehicle.isComplete.
             */
            val isComplete: Boolean
                get() = true


            override fun describeContents(): Int = 0
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(notes)
                out.writeInt(if (isSaved) 1 else 0)
            }

            companion object {
                @JvmField
                val CREATOR : Parcelable.Creator<Notes> = object : Parcelable.Creator<Notes> {
                    // Reads the notes String back with readString in the position where
                    // writeToParcel wrote it.
                    override fun createFromParcel(parcel: Parcel): Notes = Notes(
                        notes = parcel.readString(),
                        isSaved = parcel.readInt() != 0,
                    )
                    override fun newArray(size: Int): Array<Notes?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * The chosen circumstances are kept as a list of Int ids. The list is read-only, so a
         * change in the selection replaces the whole Circumstances object.
         */
        data class Circumstances(
            val selectedCircumstancesIds: List<Int> = emptyList(),
            var isSaved: Boolean = false,
        ) : Parcelable {
            /**
             * Fixed at true, so this section never holds back Vehicle.isComplete.
             */
            val isComplete: Boolean
                get() = true


            override fun describeContents(): Int = 0
            /**
             * The size comes first, then each id as an Int, then the saved flag. Example: ids [3,
             * 7] write 2, 3, 7 and then the flag.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(selectedCircumstancesIds.size)
                selectedCircumstancesIds.forEach {
                    out.writeInt(it)
                }
                out.writeInt(if (isSaved) 1 else 0)
            }

            companion object {
                @JvmField
                val CREATOR : Parcelable.Creator<Circumstances> = object : Parcelable.Creator<Circumstances> {
                    // The range end is evaluated once, from the first readInt, and each map step
                    // then reads one id, so the count and the items are consumed in order.
                    override fun createFromParcel(parcel: Parcel) = Circumstances(
                        selectedCircumstancesIds = (0 until parcel.readInt()).map { parcel.readInt() },
                        isSaved = parcel.readInt() != 0,
                    )
                    override fun newArray(size: Int): Array<Circumstances?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Personal data of the vehicle's driver. Every field is nullable so the form can be saved
         * half filled.
         */
        data class Driver(
            var isSaved: Boolean = false,
            var nif: String? = null,
            var name: String? = null,
            var surname: String? = null,
            var address: String? = null,
            var postalCode: String? = null,
            var country: Country? = null,
            var birthDate: Date? = null,
            var cellphone: String? = null,
            var email: String? = null,
            var drivingLicenseNumber: String? = null,
            var category: DriverLicenseType? = null,
            var validateDate: Date? = null,
        ) : Parcelable {

            /**
             * Counts as filled when nif and cellphone are non-null; empty strings pass.
             */
            val hasNifAndCellphone
                get() = nif != null && cellphone != null

            override fun describeContents(): Int = 0

            /**
             * Dates are written with writeSerializable, and country and category with
             * writeParcelable. The reader uses readSerializable with a nullable Date cast and
             * readParcelable with Driver's class loader at the same positions.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(if (isSaved) 1 else 0)
                out.writeString(nif)
                out.writeString(name)
                out.writeString(surname)
                out.writeString(address)
                out.writeString(postalCode)
                out.writeParcelable(country, flags)
                out.writeSerializable(birthDate)
                out.writeString(cellphone)
                out.writeString(email)
                out.writeString(drivingLicenseNumber)
                out.writeParcelable(category, flags)
                out.writeSerializable(validateDate)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Driver> {
                    override fun createFromParcel(parcel: Parcel) = Driver(
                        isSaved = parcel.readInt() != 0,
                        nif = parcel.readString(),
                        name = parcel.readString(),
                        surname = parcel.readString(),
                        address = parcel.readString(),
                        postalCode = parcel.readString(),
                        country = parcel.readParcelable(Driver::class.java.classLoader),
                        birthDate = parcel.readSerializable() as Date?,
                        cellphone = parcel.readString(),
                        email = parcel.readString(),
                        drivingLicenseNumber = parcel.readString(),
                        category = parcel.readParcelable(Driver::class.java.classLoader),
                        validateDate = parcel.readSerializable() as Date?
                    )
                    override fun newArray(size: Int) = arrayOfNulls<Driver>(size)
                }
            }
        }

        /**
         * Policy data and policy holder details for the vehicle; only company and policy number
         * feed the completeness checks.
         */
        data class Insurance(
            var isSaved: Boolean = false,
            var company: InsuranceCompany? = null,
            var policyNumber: String? = null,
            var nif: String? = null,
            var takerName: String? = null,
            var takerSurname: String? = null,
            var takerAddress: String? = null,
            var takerPostalCode: String? = null,
            var takerCountry: Country? = null,
            var takerPhoneMail: String? = null,
        ) : Parcelable {

            /**
             * Needs a non-null company and policy number; the holder details are optional here.
             */
            val hasCompanyAndPolicy
                get() = company != null && policyNumber != null

            override fun describeContents(): Int = 0

            /**
             * The saved flag is written first, ahead of the data fields, the same order the
             * Insurance CREATOR reads.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(if (isSaved) 1 else 0)
                out.writeParcelable(company, flags)
                out.writeString(policyNumber)
                out.writeString(nif)
                out.writeString(takerName)
                out.writeString(takerSurname)
                out.writeString(takerAddress)
                out.writeString(takerPostalCode)
                out.writeParcelable(takerCountry, flags)
                out.writeString(takerPhoneMail)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Insurance> {
                    override fun createFromParcel(parcel: Parcel) = Insurance(
                        isSaved = parcel.readInt() != 0,
                        company = parcel.readParcelable(Insurance::class.java.classLoader),
                        policyNumber = parcel.readString(),
                        nif = parcel.readString(),
                        takerName = parcel.readString(),
                        takerSurname = parcel.readString(),
                        takerAddress = parcel.readString(),
                        takerPostalCode = parcel.readString(),
                        takerCountry = parcel.readParcelable(Insurance::class.java.classLoader),
                        takerPhoneMail = parcel.readString(),
                    )

                    override fun newArray(size: Int): Array<Insurance?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Lists the constructor properties explicitly; derived properties such as plate or
         * isComplete do not appear in the text.
         */
        override fun toString(): String {
            return "Vehicle(id=$id, isSave=$isSave, isUser=$isUser, data=$data, insurance=$insurance, driver=$driver, damage=$damage, circumstances=$circumstances, notes=$notes)"
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Vehicle> {
                // Reads id and the two flags, then lets each section creator consume its own slice
                // of the stream, in the order writeToParcel wrote them.
                override fun createFromParcel(parcel: Parcel) = Vehicle(
                    id = parcel.readString(),
                    isSave = parcel.readInt() != 0,
                    isUser = parcel.readInt() != 0,
                    data = Data.CREATOR.createFromParcel(parcel),
                    insurance = Insurance.CREATOR.createFromParcel(parcel),
                    driver = Driver.CREATOR.createFromParcel(parcel),
                    damage = Damage.CREATOR.createFromParcel(parcel),
                    circumstances = Circumstances.CREATOR.createFromParcel(parcel),
                    notes = Notes.CREATOR.createFromParcel(parcel),
                )
                override fun newArray(size: Int) = arrayOfNulls<Vehicle>(size)
            }
        }
    }

    /**
     * Gathers the cellphones of all drivers in the statement, keeps those that pass
     * isNotNullOrEmpty and differ from the given phone, and wraps them. Example: drivers with
     * "911" and "922" and phone "911" give ["922"]. Duplicates are kept, and a null phone argument
     * removes nothing by equality.
     */
    fun getOtherDriversPhones(phone: String?): DriversPhones {

        val allPhones = vehicleList.map {
            it.driver.cellphone
        }.filter {
            it.isNotNullOrEmpty() && it != phone
        }

        return DriversPhones(allPhones)
    }

    override fun describeContents(): Int = 0

    override fun toString() = "AccidentStatementData(id=$id, createdAt=$createdAt, endAt=$endAt, accidentStatementPriorInformation=$accidentStatementPriorInformation, occurrenceLocation=$occurrenceLocation, vehicleList=$vehicleList, sketch=$sketch, witnesses=$witnesses)"

    /**
     * Layout is id, creation and end dates, prior information, location, the vehicle count
     * followed by each vehicle inline, the sketch as a Parcelable with its class name, then the
     * witness count followed by each witness inline.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeSerializable(createdAt)
            writeSerializable(endAt)
            accidentStatementPriorInformation.writeToParcel(out, flags)
            occurrenceLocation.writeToParcel(out, flags)
            writeInt(vehicleList.size)
            // Vehicles are written without a class name, so the reader must call Vehicle.CREATOR
            // directly rather than readParcelable.
            vehicleList.forEach {
                it.writeToParcel(out, flags)
            }

            writeParcelable(sketch, flags)

            writeInt(witnesses.size)
            witnesses.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    /**
     * True only when every vehicle is at least partially filled, because none of them may fail
     * isPartiallyFilled; an empty vehicle list also gives true.
     */
    val noVehicleFilled
        get() = vehicleList.none { !it.isPartiallyFilled }

    /**
     * True for an empty list; otherwise every vehicle must pass its own isComplete.
     */
    val allVehiclesComplete
        get() = vehicleList.all { it.isComplete }

    /**
     * A null sketch makes this false, since the safe call gives null and null is not equal to
     * true.
     */
    val isComplete
        get() = occurrenceLocation.isComplete && allVehiclesComplete && sketch?.isComplete == true


    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<AccidentStatementData> = object : Parcelable.Creator<AccidentStatementData> {
            // Mirrors writeToParcel step by step. createdAt is cast without a nullable type, which
            // matches the writer, since createdAt is a non-null Date.
            override fun createFromParcel(parcel: Parcel) = AccidentStatementData(
                id = parcel.readString(),
                createdAt = parcel.readSerializable() as Date,
                endAt = parcel.readSerializable() as Date?,
                accidentStatementPriorInformation = PriorInformation.CREATOR.createFromParcel(parcel),
                occurrenceLocation = OccurrenceLocation.CREATOR.createFromParcel(parcel),
                vehicleList = (0 until parcel.readInt()).map {
                    Vehicle.CREATOR.createFromParcel(parcel)
                },
                sketch = parcel.readParcelable<SketchResult>(AccidentStatementData::class.java.classLoader),
                witnesses = (0 until parcel.readInt()).map {
                    AccidentStatementWitness.CREATOR.createFromParcel(parcel)
                }
            )
            override fun newArray(size: Int): Array<AccidentStatementData?> = arrayOfNulls(size)
        }
    }

    /**
     * Wraps the list built by getOtherDriversPhones so it can be passed as a Parcelable; both the
     * list and its items may be null.
     */
    data class DriversPhones(val phonesList: List<String?>? = null) : Parcelable {
        override fun describeContents(): Int = 0
        /**
         * writeStringList handles a null list itself. The reader rebuilds it with
         * createStringArrayList, so the list comes back as an ArrayList.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeStringList(phonesList)
        }

        companion object {
            @JvmField
            val CREATOR : Parcelable.Creator<DriversPhones> = object : Parcelable.Creator<DriversPhones> {
                override fun createFromParcel(parcel: Parcel) = DriversPhones(parcel.createStringArrayList())
                override fun newArray(size: Int): Array<DriversPhones?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * A witness with a numeric id and three required text fields, written and read in the order
     * id, name, address, phone.
     */
    data class AccidentStatementWitness(
        val id: Int,
        val name: String,
        val address: String,
        val phoneNumber: String,
    ) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(id)
            out.writeString(name)
            out.writeString(address)
            out.writeString(phoneNumber)
        }

        companion object {
            @JvmField
            val CREATOR : Parcelable.Creator<AccidentStatementWitness> = object : Parcelable.Creator<AccidentStatementWitness> {
                override fun createFromParcel(parcel: Parcel) = AccidentStatementWitness(
                    id = parcel.readInt(),
                    name = parcel.readString(),
                    address = parcel.readString(),
                    phoneNumber = parcel.readString(),
                )
                override fun newArray(size: Int): Array<AccidentStatementWitness?> = arrayOfNulls(size)
            }
        }
    }
}
