/*
 * Holds one vehicle's account, tag, modality, insurance and alert data as a mutable, serializable
 * record whose nullable properties mostly default to null. The derived checks read only the
 * isActive and isPlateActive flags, the registration date and the two insurance fields.
 * getVehicleIdentifierType combines the two flags into one of four types, and hasIdentifier is
 * built on it. isUpgradeAvailable combines the flags with the date and insurance checks. Most
 * properties are var, so every answer reflects the field values at the moment of the call.
 */
package pt.raldalix.domain.deprecated.repositories.vehicle.model

import java.io.Serializable
import pt.raldalix.domain.deprecated.repositories.account.enums.PaymentType
import pt.raldalix.domain.deprecated.repositories.vehicle.enums.ModalityType
import pt.raldalix.domain.deprecated.repositories.vehicle.enums.SplitBillingHolderModalityType
import pt.raldalix.domain.deprecated.repositories.vehicle.enums.TagEditType
import pt.raldalix.domain.deprecated.repositories.vehicle.enums.TagType
import pt.raldalix.domain.interactors.vehicle_identifier.enums.VehicleIdentifierType

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including
 * serviceList and fileIds. Java serialization of an instance also writes each non-null field
 * value. The defaults are not all null: editable and showServices start as true, hasNotification
 * as false, and isActive and isPlateActive as false.
 */
data class DeprecatedVehicleEntity(

    var brandId: Int? = null,

    var brand: String? = null,

    var modelId: Int? = null,

    var model: String? = null,

    var vehicleClassTypeId: Int? = null,

    var plateNumber: String? = null,

    var OBU: String? = null,

    var IAI: Long? = null,

    var isActive: Boolean = false,

    var inactiveAlertText: String? = null,

    var inactiveAlertButtonText: String? = null,

    var isPlateActive: Boolean = false,

    var tagStatusDescription: String? = null,

    var bankReference: String? = null,

    var fuelBankReferenceDescription: String? = null,

    var fuelBankReference: String? = null,

    var referenceTypeId: Int? = null,

    var modalityId: Int? = null,

    var modalityDescription: String? = null,

    var tagTypeId: Int? = null,

    var tagType: TagType? = null,

    var tagTypeDescription: String? = null,

    var VIN: String? = null,

    var alias: String? = null,

    var contractNumber: Int? = null,

    var isSplitBilling: Boolean? = null,

    var isVVM: Boolean? = null,

    var serviceList: List<DeprecatedServiceEntity>? = null,
    var tagEditType: TagEditType? = null,

    var monovolume: Boolean? = null,

    var classDiscount: Boolean? = null,

    val electricDiscount: Boolean? = null,

    var vvmUserType: String? = null,

    var insuranceTypeId: Int? = null,

    var insuranceRenovationMonthField: Int? = null,

    var modelVersion: String? = null,

    var registrationDate: Long? = null,

    var clientName: String? = null,

    var email: String? = null,

    var phone: String? = null,

    var isForeignPlateNumber: Boolean? = null,

    var preventionProcessNumber: Long? = null,

    var replacementProcessNumber: Long? = null,

    var canBeReplaced: Boolean? = null,

    var onGoingReplacement: Boolean? = null,

    var messageCenterText: String? = null,

    var messageCenterUrl: String? = null,

    var messageCenterUrlText: String? = null,

    var showPreventionAlert: Boolean? = null,

    var showAlertInfo: Boolean? = null,

    var showAlertError: Boolean? = null,

    var onGoingModalityChange: Boolean? = null,

    var modalityType: ModalityType? = null,

    var splitBillingHolderModalityType: SplitBillingHolderModalityType? = null,

    var canChangeModality: Boolean? = null,

    var isVisitor: Boolean? = null,

    var modalityUpdateDescription: String? = null,

    var dateToUpgrade: Long? = null,

    var modalityUpgradeProcess: Long? = null,

    var updatedModality: Boolean? = null,

    var isDowngradeModality: Boolean? = null,

    var splitBillingHolder: Boolean? = null,

    var canHaveSplitBillingAddOn: Boolean? = null,

    var hasSplitBillingAddOn: Boolean? = null,

    var hasPendingSplitBillingAddOn: Boolean? = null,
    var paymentType: PaymentType? = null,
    val editable: Boolean? = true,
    val showServices: Boolean? = true,

    var hasNotification: Boolean? = false,

    val fileIds: List<String>? = null

) : Serializable {

    /**
     * Vehicle Identifier Type
     * @return [VehicleIdentifierType] value associated with the vehicle between four possible types
     */
    fun getVehicleIdentifierType(): VehicleIdentifierType {
        // isActive picks the ACTIVE or INACTIVE family, and isPlateActive then picks the
        // VEHICLE_WITH_ variant. For example, isActive true with isPlateActive false yields
        // IDENTIFIER_ACTIVE.
        return if (isActive) {
            if (isPlateActive)
                VehicleIdentifierType.VEHICLE_WITH_IDENTIFIER_ACTIVE
            else
                VehicleIdentifierType.IDENTIFIER_ACTIVE

        } else {
            // For example, isActive false with isPlateActive true yields
            // VEHICLE_WITH_IDENTIFIER_INACTIVE, and both false yields IDENTIFIER_INACTIVE.
            if (isPlateActive)
                VehicleIdentifierType.VEHICLE_WITH_IDENTIFIER_INACTIVE
            else
                VehicleIdentifierType.IDENTIFIER_INACTIVE
        }
    }

    // Holds exactly when getVehicleIdentifierType would return VEHICLE_WITH_IDENTIFIER_ACTIVE.
    private fun isActiveWithPlate(): Boolean =
        //Vehicle will be active if both 'isActive' and 'isPlateActive' fields are true
        isActive && isPlateActive

    fun isRegistrationDateUnset(): Boolean {
        // A stored 0 counts as unset in the same way as null, so a timestamp of exactly zero is
        // never treated as a real date.
        return registrationDate == null || registrationDate == 0.toLong()
    }

    fun isUpgradeAvailable(): Boolean {
        // Because && binds tighter than ||, this reads as active-with-plate OR (date set AND month
        // present AND insurance type present). For example, isActive false with registrationDate
        // 5, month 3 and type 1 gives true. Both flags true gives true even when all three other
        // fields are null.
        return isActiveWithPlate() || !isRegistrationDateUnset() && insuranceRenovationMonthField != null && insuranceTypeId != null
    }

    // Uses the same month null check that isUpgradeAvailable applies.
    fun isInsuranceRenovationMonthMissing(): Boolean {
        return insuranceRenovationMonthField == null
    }

    // Uses the same insurance-type null check that isUpgradeAvailable applies.
    fun isInsuranceTypeMissing(): Boolean {
        return insuranceTypeId == null
    }

    // This is equivalent to !isPlateActive, because both IDENTIFIER_ types arise only when
    // isPlateActive is false, whatever isActive holds.
    fun hasIdentifier(): Boolean {
        return getVehicleIdentifierType() == VehicleIdentifierType.IDENTIFIER_ACTIVE ||
                getVehicleIdentifierType() == VehicleIdentifierType.IDENTIFIER_INACTIVE
    }
}
