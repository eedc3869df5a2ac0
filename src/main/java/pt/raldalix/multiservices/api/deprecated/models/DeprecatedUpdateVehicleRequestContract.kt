/*
 * Holds the JSON body of a vehicle update request, which Gson reads and writes through the
 * SerializedName keys. One immutable data class carries every vehicle, tag, modality, insurance,
 * contact and split-billing field. Four nested enums limit the tag type, tag edit type, modality
 * and split-billing holder modality to fixed wire strings. Fields that are null or absent stay
 * null, so a request can carry only the values it sets. There is no logic and no required call
 * order; building, copying and serializing are independent.
 */
package pt.raldalix.multiservices.api.deprecated.models

import com.google.gson.annotations.SerializedName
import services.ServiceListItem

/**
 * Every property is nullable and defaults to null. Callers can set any subset with named
 * arguments, and because all parameters have defaults Kotlin also emits a no-argument constructor,
 * which lets Gson build an instance and leave every missing JSON key as null. With Gson's default
 * settings, null properties are left out of the serialized JSON. The JSON key Class is read into
 * propertyClass because class is a Kotlin keyword. Since this is a data class, copy() changes
 * single fields, and equals and hashCode compare every property, including the fileIds and
 * serviceList lists by content.
 */
data class DeprecatedUpdateVehicleRequestContract(
    @SerializedName("HasNotification")
    val hasNotification: Boolean? = null,
    @SerializedName("IsForeignLicensePlate")
    val isForeignLicensePlate: Boolean? = null,

    @SerializedName("FileIds")
    val fileIds: List<String>? = null,

    @SerializedName("BrandId")
    val brandId: Int? = null,
    @SerializedName("Brand")
    val brand: String? = null,
    @SerializedName("ModelId")
    val modelId: Int? = null,
    @SerializedName("Model")
    val model: String? = null,
    @SerializedName("Class")
    val propertyClass: Int? = null,
    @SerializedName("PlateNumber")
    val plateNumber: String? = null,
    @SerializedName("OBU")
    val OBU: String? = null,
    @SerializedName("IAI")
    val IAI: Long? = null,
    @SerializedName("IsActive")
    val isActive: Boolean? = null,
    @SerializedName("InactiveAlertText")
    val inactiveAlertText: String? = null,
    @SerializedName("InactiveAlertButtonText")
    val inactiveAlertButtonText: String? = null,
    @SerializedName("IsPlateActive")
    val isPlateActive: Boolean? = null,
    @SerializedName("TagStatusDescription")
    val tagStatusDescription: String? = null,
    @SerializedName("BankReference")
    val bankReference: String? = null,
    @SerializedName("FuelBankReferenceDescription")
    val fuelBankReferenceDescription: String? = null,
    @SerializedName("FuelTypeId")
    val fuelTypeId: Int? = null,
    @SerializedName("FuelBankReference")
    val fuelBankReference: String? = null,
    @SerializedName("ReferenceTypeId")
    val referenceTypeId: Int? = null,
    @SerializedName("ModalityId")
    val modalityId: Int? = null,
    @SerializedName("ModalityDescription")
    val modalityDescription: String? = null,
    @SerializedName("TagTypeId")
    val tagTypeId: Int? = null,

    @SerializedName("TagType")
    val tagType: TagType? = null,

    @SerializedName("TagTypeDescription")
    val tagTypeDescription: String? = null,
    @SerializedName("VIN")
    val VIN: String? = null,
    @SerializedName("Alias")
    val alias: String? = null,
    @SerializedName("ContractNumber")
    val contractNumber: Int? = null,
    @SerializedName("IsSplitBilling")
    val isSplitBilling: Boolean? = null,
    @SerializedName("IsVVM")
    val isVVM: Boolean? = null,
    @SerializedName("Description")
    val description: String? = null,
    @SerializedName("ServiceList")
    val serviceList: List<ServiceListItem>? = null,

    @SerializedName("TagEditType")
    val tagEditType: TagEditType? = null,

    @SerializedName("IsMonovolume")
    val isMonovolume: Boolean? = null,
    @SerializedName("ClassDiscount")
    val classDiscount: Boolean? = null,
    @SerializedName("ElectricDiscount")
    val electricDiscount: Boolean? = null,
    @SerializedName("VvmUserType")
    val vvmUserType: String? = null,
    @SerializedName("InsuranceTypeId")
    val insuranceTypeId: Int? = null,
    @SerializedName("InsuranceRenovationMonthField")
    val insuranceRenovationMonthField: Int? = null,
    @SerializedName("ModelVersion")
    val modelVersion: String? = null,
    @SerializedName("RegistrationDate")
    val registrationDate: Long? = null,
    @SerializedName("ClientName")
    val clientName: String? = null,
    @SerializedName("Email")
    val email: String? = null,
    @SerializedName("Phone")
    val phone: String? = null,
    @SerializedName("IsForeignPlateNumber")
    val isForeignPlateNumber: Boolean? = null,
    @SerializedName("PreventionProcessNumber")
    val preventionProcessNumber: String? = null,
    @SerializedName("ReplacementProcessNumber")
    val replacementProcessNumber: Int? = null,
    @SerializedName("CanBeReplaced")
    val canBeReplaced: Boolean? = null,
    @SerializedName("OnGoingReplacement")
    val onGoingReplacement: Boolean? = null,
    @SerializedName("MessageCenterText")
    val messageCenterText: String? = null,
    @SerializedName("MessageCenterUrl")
    val messageCenterUrl: String? = null,
    @SerializedName("MessageCenterUrlText")
    val messageCenterUrlText: String? = null,
    @SerializedName("ShowPreventionAlert")
    val showPreventionAlert: Boolean? = null,
    @SerializedName("ShowAlertInfo")
    val showAlertInfo: Boolean? = null,
    @SerializedName("ShowAlertError")
    val showAlertError: Boolean? = null,
    @SerializedName("OnGoingModalityChange")
    val onGoingModalityChange: Boolean? = null,

    @SerializedName("ModalityType")
    val modalityType: ModalityType? = null,

    @SerializedName("CanChangeModality")
    val canChangeModality: Boolean? = null,
    @SerializedName("IsVisitor")
    val isVisitor: Boolean? = null,
    @SerializedName("ModalityUpdateDescription")
    val modalityUpdateDescription: String? = null,
    @SerializedName("DateToUpgrade")
    val dateToUpgrade: Long? = null,
    @SerializedName("ModalityUpgradeProcess")
    val modalityUpgradeProcess: Long? = null,
    @SerializedName("UpdatedModality")
    val updatedModality: Boolean? = null,
    @SerializedName("IsDowngradeModality")
    val isDowngradeModality: Boolean? = null,
    @SerializedName("SplitBillingHolder")
    val splitBillingHolder: Boolean? = null,
    @SerializedName("SplitBillingHolderModalityId")
    val splitBillingHolderModalityId: Int? = null,
    @SerializedName("CanHaveSplitBillingAddOn")
    val canHaveSplitBillingAddOn: Boolean? = null,
    @SerializedName("HasSplitBillingAddOn")
    val hasSplitBillingAddOn: Boolean? = null,
    @SerializedName("HasPendingSplitBillingAddOn")
    val hasPendingSplitBillingAddOn: Boolean? = null,

    @SerializedName("SplitBillingHolderModalityType")
    val splitBillingHolderModalityType: SplitBillingHolderModalityType? = null,
) {
    // Gson maps tag type strings by the SerializedName value on each constant, not by the
    // wireValue constructor argument. For example, the JSON string VehiclesMDR becomes VehiclesMDR
    // and is written back as VehiclesMDR.
    enum class TagType(private val wireValue: String) {
        /**
         * Each annotation value here matches its constant name, so keep the annotation string if a
         * constant is renamed, or the wire form changes with it.
         */
        @SerializedName("All")
        All("All"),
        @SerializedName("VehiclesLDR")
        VehiclesLDR("VehiclesLDR"),
        @SerializedName("VehiclesMDR")
        VehiclesMDR("VehiclesMDR"),
        @SerializedName("SplitBilling")
        SplitBilling("SplitBilling"),
        @SerializedName("VVM")
        VVM("VVM")
    }

    // Same Gson mapping as TagType, for the three tag edit strings; the match is exact and
    // case-sensitive, so normal in the JSON would not match Normal.
    enum class TagEditType(private val wireValue: String) {
        @SerializedName("Normal")
        Normal("Normal"),
        @SerializedName("FreeAndFR")
        FreeAndFR("FreeAndFR"),
        @SerializedName("CreditAndPrePaid")
        CreditAndPrePaid("CreditAndPrePaid")
    }

    // Wire values for the vehicle's modality, read into modalityType. Gson matches the exact
    // annotation string. A modality string from the server that matches no constant does not fail
    // parsing: Gson's enum adapter yields null, so modalityType is then null.
    enum class ModalityType(private val wireValue: String) {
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
        @SerializedName("COMPRAAUTOESTRADA")
        COMPRAAUTOESTRADA("COMPRAAUTOESTRADA"),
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
        @SerializedName("MOBILIDADDEEMPRESASMENSAL")
        MOBILIDADDEEMPRESASMENSAL("MOBILIDADDEEMPRESASMENSAL"),
        @SerializedName("MOBILIDADEEMPRESASANUAL")
        MOBILIDADEEMPRESASANUAL("MOBILIDADEEMPRESASANUAL"),
        /**
         * OTHER is an ordinary constant that maps only the literal string OTHER; unknown modality
         * strings become null, not OTHER, so callers that want a fallback must treat null
         * themselves.
         */
        @SerializedName("OTHER")
        OTHER("OTHER")
    }

    // Lists the same constants with the same wire strings in the same order as ModalityType, but
    // it is a separate type, so the two cannot be assigned to each other. Converting between them
    // has to go by name, for example SplitBillingHolderModalityType.valueOf(modalityType.name).
    // That works only while both enums keep matching constant names. Adding a constant to one enum
    // and not the other makes valueOf throw IllegalArgumentException for that name.
    enum class SplitBillingHolderModalityType(private val wireValue: String) {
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
        @SerializedName("COMPRAAUTOESTRADA")
        COMPRAAUTOESTRADA("COMPRAAUTOESTRADA"),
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
        @SerializedName("MOBILIDADDEEMPRESASMENSAL")
        MOBILIDADDEEMPRESASMENSAL("MOBILIDADDEEMPRESASMENSAL"),
        @SerializedName("MOBILIDADEEMPRESASANUAL")
        MOBILIDADEEMPRESASANUAL("MOBILIDADEEMPRESASANUAL"),
        /**
         * As in ModalityType, an unmatched holder modality string is read as null rather than
         * OTHER.
         */
        @SerializedName("OTHER")
        OTHER("OTHER")
    }
}
