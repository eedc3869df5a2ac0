/*
 * Describes one vehicle contract as Gson reads it from JSON: each constructor parameter is bound
 * to a JSON key by its @SerializedName, and the nested enums turn fixed string codes into typed
 * constants. Every property is nullable and defaults to null, so a key that is absent from the
 * payload simply stays null. Callers must null-check each field before use. The enums are plain
 * lookups with no behaviour; their names and the matching wire strings must stay in step with what
 * the server sends.
 */
package pt.raldalix.multiservices.api.deprecated.models

import com.google.gson.annotations.SerializedName
import services.ContractService

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor, which
 * Gson can use; Gson then sets only the fields whose keys appear in the JSON. Adding a parameter
 * without a default removes that constructor and changes how missing keys are handled. The Kotlin
 * name need not match the key: "Class" is read into propertyClass because class is a reserved
 * word. Booleans are Boolean? rather than Boolean, so a missing flag reads as null, not false. An
 * unknown enum string read by Gson's default enum handling ends up null as well.
 */
data class DeprecatedVehicleContract(
    @SerializedName("BrandId") val brandId: Int? = null,
    @SerializedName("Brand") val brand: String? = null,
    @SerializedName("ModelId") val modelId: Int? = null,
    @SerializedName("Model") val model: String? = null,
    @SerializedName("Class") val propertyClass: Int? = null,
    @SerializedName("PlateNumber") val plateNumber: String? = null,
    @SerializedName("OBU") val OBU: String? = null,
    @SerializedName("IAI") val IAI: Long? = null,
    @SerializedName("IsActive") val isActive: Boolean? = null,
    @SerializedName("InactiveAlertText") val inactiveAlertText: String? = null,
    @SerializedName("InactiveAlertButtonText") val inactiveAlertButtonText: String? = null,
    @SerializedName("IsPlateActive") val isPlateActive: Boolean? = null,
    @SerializedName("TagStatusDescription") val tagStatusDescription: String? = null,
    @SerializedName("BankReference") val bankReference: String? = null,
    @SerializedName("FuelBankReferenceDescription") val fuelBankReferenceDescription: String? = null,
    @SerializedName("FuelTypeId") val fuelTypeId: Int? = null,
    @SerializedName("FuelBankReference") val fuelBankReference: String? = null,
    @SerializedName("ReferenceTypeId") val referenceTypeId: Int? = null,
    @SerializedName("ModalityId") val modalityId: Int? = null,
    @SerializedName("ModalityDescription") val modalityDescription: String? = null,
    @SerializedName("TagTypeId") val tagTypeId: Int? = null,
    @SerializedName("TagType") val tagType: TagType? = null,
    @SerializedName("TagTypeDescription") val tagTypeDescription: String? = null,
    @SerializedName("VIN") val VIN: String? = null,
    @SerializedName("Alias") val alias: String? = null,
    @SerializedName("ContractNumber") val contractNumber: Int? = null,
    @SerializedName("IsSplitBilling") val isSplitBilling: Boolean? = null,
    @SerializedName("IsVVM") val isVVM: Boolean? = null,
    @SerializedName("Description") val description: String? = null,
    @SerializedName("ServiceList") val serviceList: List<ContractService>? = null,
    @SerializedName("TagEditType") val tagEditType: TagEditType? = null,
    @SerializedName("IsMonovolume") val isMonovolume: Boolean? = null,
    @SerializedName("ClassDiscount") val classDiscount: Boolean? = null,
    @SerializedName("ElectricDiscount") val electricDiscount: Boolean? = null,
    @SerializedName("VvmUserType") val vvmUserType: String? = null,
    @SerializedName("InsuranceTypeId") val insuranceTypeId: Int? = null,
    @SerializedName("InsuranceRenovationMonthField") val insuranceRenovationMonthField: Int? = null,
    @SerializedName("ModelVersion") val modelVersion: String? = null,
    @SerializedName("RegistrationDate") val registrationDate: Long? = null,
    @SerializedName("ClientName") val clientName: String? = null,
    @SerializedName("Email") val email: String? = null,
    @SerializedName("Phone") val phone: String? = null,
    @SerializedName("IsForeignPlateNumber") val isForeignPlateNumber: Boolean? = null,
    @SerializedName("PreventionProcessNumber") val preventionProcessNumber: String? = null,
    @SerializedName("ReplacementProcessNumber") val replacementProcessNumber: Int? = null,
    @SerializedName("CanBeReplaced") val canBeReplaced: Boolean? = null,
    @SerializedName("OnGoingReplacement") val onGoingReplacement: Boolean? = null,
    @SerializedName("MessageCenterText") val messageCenterText: String? = null,
    @SerializedName("MessageCenterUrl") val messageCenterUrl: String? = null,
    @SerializedName("MessageCenterUrlText") val messageCenterUrlText: String? = null,
    @SerializedName("ShowPreventionAlert") val showPreventionAlert: Boolean? = null,
    @SerializedName("ShowAlertInfo") val showAlertInfo: Boolean? = null,
    @SerializedName("ShowAlertError") val showAlertError: Boolean? = null,
    @SerializedName("OnGoingModalityChange") val onGoingModalityChange: Boolean? = null,
    @SerializedName("ModalityType") val modalityType: ModalityType? = null,
    @SerializedName("CanChangeModality") val canChangeModality: Boolean? = null,
    @SerializedName("IsVisitor") val isVisitor: Boolean? = null,
    @SerializedName("ModalityUpdateDescription") val modalityUpdateDescription: String? = null,
    @SerializedName("DateToUpgrade") val dateToUpgrade: Long? = null,
    @SerializedName("ModalityUpgradeProcess") val modalityUpgradeProcess: Long? = null,
    @SerializedName("UpdatedModality") val updatedModality: Boolean? = null,
    @SerializedName("IsDowngradeModality") val isDowngradeModality: Boolean? = null,
    @SerializedName("SplitBillingHolder") val splitBillingHolder: Boolean? = null,
    @SerializedName("SplitBillingHolderModalityId") val splitBillingHolderModalityId: Int? = null,
    @SerializedName("CanHaveSplitBillingAddOn") val canHaveSplitBillingAddOn: Boolean? = null,
    @SerializedName("HasSplitBillingAddOn") val hasSplitBillingAddOn: Boolean? = null,
    @SerializedName("HasPendingSplitBillingAddOn") val hasPendingSplitBillingAddOn: Boolean? = null,
    @SerializedName("SplitBillingHolderModalityType") val splitBillingHolderModalityType: SplitBillingHolderModalityType? = null

) {

    // The wire string for each constant comes from its @SerializedName, not from value. The value
    // property repeats the same text for code that needs the string without going through Gson.
    // For example, JSON "VehiclesMDR" becomes TagType.VehiclesMDR, and its value is "VehiclesMDR".
    enum class TagType(val value: String) {
        /**
         * The annotation string must match the server text exactly, including case; "all" would
         * not match this constant.
         */
        @SerializedName("All")
        All("All"),

        @SerializedName("VehiclesLDR")
        VehiclesLDR("VehiclesLDR"),

        @SerializedName("VehiclesMDR")
        VehiclesMDR("VehiclesMDR"),

        @SerializedName("SplitBilling")
        SplitBilling("SplitBilling"),

        /**
         * The last constant ends without a comma, so a new constant added after it needs one.
         */
        @SerializedName("VVM")
        VVM("VVM")
    }

    // The three codes are read from the "TagEditType" key of the contract. A code outside this set
    // leaves tagEditType null instead of failing the whole parse.
    enum class TagEditType(val value: String) {
        /**
         * Renaming this Kotlin constant would not change the JSON mapping, because the annotation
         * fixes the wire name; changing the annotation text would.
         */
        @SerializedName("Normal")
        Normal("Normal"),

        @SerializedName("FreeAndFR")
        FreeAndFR("FreeAndFR"),

        /**
         * Here, as in every constant, the annotation, the constant name and value carry the same
         * text; keeping all three equal lets name and value be used interchangeably.
         */
        @SerializedName("CreditAndPrePaid")
        CreditAndPrePaid("CreditAndPrePaid")
    }

    // Lists the modality codes accepted from the "ModalityType" key. The constant set is the same
    // as in SplitBillingHolderModalityType, but the two are separate types. A value of one cannot
    // be assigned to the other directly; it has to be mapped by name or value.
    enum class ModalityType(val value: String) {
        /**
         * NONE is an ordinary code received from the server. It is different from a null
         * modalityType, which means the key was missing or held an unrecognised string.
         */
        @SerializedName("NONE")
        NONE("NONE"),

        @SerializedName("LIVREMENSAL")
        LIVREMENSAL("LIVREMENSAL"),

        @SerializedName("LIVREANUAL")
        LIVREANUAL("LIVREANUAL"),

        @SerializedName("LEVE")
        LEVE("LEVE"),

        @SerializedName("ALUGUER")
        ALUGUER("ALUGUER"),

        @SerializedName("COMPRA")
        COMPRA("COMPRA"),

        @SerializedName("REPARTIDA")
        REPARTIDA("REPARTIDA"),

        @SerializedName("PREPAGO")
        PREPAGO("PREPAGO"),

        @SerializedName("VISITOR")
        VISITOR("VISITOR"),

        @SerializedName("AUTOESTRADAANUAL")
        AUTOESTRADAANUAL("AUTOESTRADAANUAL"),

        @SerializedName("AUTOESTRADAMENSAL")
        AUTOESTRADAMENSAL("AUTOESTRADAMENSAL"),

        @SerializedName("MOBILIDADEANUAL")
        MOBILIDADEANUAL("MOBILIDADEANUAL"),

        @SerializedName("MOBILIDADEMENSAL")
        MOBILIDADEMENSAL("MOBILIDADEMENSAL"),

        @SerializedName("MOBILIDADELEVE")
        MOBILIDADELEVE("MOBILIDADELEVE"),

        /**
         * Each constant maps exactly the spelling in its annotation, so a payload spelled
         * differently does not match and yields null.
         */
        @SerializedName("COMPRAAUTOESTRADA")
        COMPRAAUTOESTRADA("COMPRAAUTOESTRADA"),

        @SerializedName("MOBILIDADDEEMPRESASMENSAL")
        MOBILIDADDEEMPRESASMENSAL("MOBILIDADDEEMPRESASMENSAL"),

        @SerializedName("MOBILIDADEEMPRESASANUAL")
        MOBILIDADEEMPRESASANUAL("MOBILIDADEEMPRESASANUAL"),

        @SerializedName("MOBILIDADEPESSOALMENSAL")
        MOBILIDADEPESSOALMENSAL("MOBILIDADEPESSOALMENSAL"),

        @SerializedName("MOBILIDADEPESSOALANUAL")
        MOBILIDADEPESSOALANUAL("MOBILIDADEPESSOALANUAL"),

        /**
         * OTHER is matched only when the payload literally contains "OTHER"; unknown codes do not
         * fall back to it and come out as null.
         */
        @SerializedName("OTHER")
        OTHER("OTHER")
    }

    // Read from the "SplitBillingHolderModalityType" key. It lists the same codes as ModalityType,
    // so a code added to one enum must also be added here for both keys to accept it.
    enum class SplitBillingHolderModalityType(val value: String) {
        /**
         * As in ModalityType, NONE arrives as an explicit code and is distinct from the field
         * being null.
         */
        @SerializedName("NONE")
        NONE("NONE"),

        @SerializedName("LIVREMENSAL")
        LIVREMENSAL("LIVREMENSAL"),

        @SerializedName("LIVREANUAL")
        LIVREANUAL("LIVREANUAL"),

        @SerializedName("LEVE")
        LEVE("LEVE"),

        @SerializedName("ALUGUER")
        ALUGUER("ALUGUER"),

        @SerializedName("COMPRA")
        COMPRA("COMPRA"),

        @SerializedName("REPARTIDA")
        REPARTIDA("REPARTIDA"),

        @SerializedName("PREPAGO")
        PREPAGO("PREPAGO"),

        @SerializedName("VISITOR")
        VISITOR("VISITOR"),

        @SerializedName("AUTOESTRADAANUAL")
        AUTOESTRADAANUAL("AUTOESTRADAANUAL"),

        @SerializedName("AUTOESTRADAMENSAL")
        AUTOESTRADAMENSAL("AUTOESTRADAMENSAL"),

        @SerializedName("MOBILIDADEANUAL")
        MOBILIDADEANUAL("MOBILIDADEANUAL"),

        @SerializedName("MOBILIDADEMENSAL")
        MOBILIDADEMENSAL("MOBILIDADEMENSAL"),

        @SerializedName("MOBILIDADELEVE")
        MOBILIDADELEVE("MOBILIDADELEVE"),

        @SerializedName("COMPRAAUTOESTRADA")
        COMPRAAUTOESTRADA("COMPRAAUTOESTRADA"),

        @SerializedName("MOBILIDADDEEMPRESASMENSAL")
        MOBILIDADDEEMPRESASMENSAL("MOBILIDADDEEMPRESASMENSAL"),

        @SerializedName("MOBILIDADEEMPRESASANUAL")
        MOBILIDADEEMPRESASANUAL("MOBILIDADEEMPRESASANUAL"),

        @SerializedName("MOBILIDADEPESSOALMENSAL")
        MOBILIDADEPESSOALMENSAL("MOBILIDADEPESSOALMENSAL"),

        @SerializedName("MOBILIDADEPESSOALANUAL")
        MOBILIDADEPESSOALANUAL("MOBILIDADEPESSOALANUAL"),

        @SerializedName("OTHER")
        OTHER("OTHER")
    }
}
