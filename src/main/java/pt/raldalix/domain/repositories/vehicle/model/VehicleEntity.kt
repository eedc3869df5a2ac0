/*
 * Holds one vehicle's data as a mutable, Java-serializable record whose constructor parameters all
 * have defaults, so an instance can be built empty and filled in field by field. The body adds
 * read-only properties that are computed from those fields on every read. They derive an
 * identifier type from the two activity flags and check the registration date and insurance fields
 * to decide whether alert info is shown. Because these are getters and not stored values, changing
 * isActive, isPlateActive, registrationDate or the insurance fields changes their results at once.
 */
package pt.raldalix.domain.repositories.vehicle.model

import java.io.Serializable
import pt.raldalix.domain.interactors.vehicle_identifier.enums.VehicleIdentifierType
import pt.raldalix.domain.repositories.account.enums.PaymentType
import pt.raldalix.domain.repositories.vehicle.enums.ModalityType
import pt.raldalix.domain.repositories.vehicle.enums.SplitBillingHolderModalityType
import pt.raldalix.domain.repositories.vehicle.enums.TagEditType
import pt.raldalix.domain.repositories.vehicle.enums.TagType

/**
 * Only the constructor parameters take part in equals, hashCode, copy and toString, so the derived
 * properties below are left out of them. Most fields are var, but electricDiscount, editable,
 * showServices and fileIds are val and can only be set at construction or through copy.
 */
data class VehicleEntity(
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
    var fuelTypeId: Int? = null,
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
    var serviceList: List<ServiceEntity>? = null,
    var tagEditType: TagEditType? = null,
    var monovolume: Boolean? = null,
    var classDiscount: Boolean? = null,
    val electricDiscount: Boolean? = null,
    var vvmUserType: String? = null,
    var insuranceTypeId: Int? = null,
    var insuranceRenovationMonthField: Int? = null,
    var modelVersion: String? = null,
    var registrationDate: Long? = null,

    //Driver Details
    var clientName: String? = null,
    var email: String? = null,
    var phone: String? = null,
    var isForeignPlateNumber: Boolean? = null,

    //History state
    var preventionProcessNumber: Long? = null,
    var replacementProcessNumber: Long? = null,
    var canBeReplaced: Boolean? = null,
    var onGoingReplacement: Boolean? = null,

    //value added services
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

    // Organization
    var splitBillingHolder: Boolean? = null,
    var canHaveSplitBillingAddOn: Boolean? = null,
    var hasSplitBillingAddOn: Boolean? = null,
    var hasPendingSplitBillingAddOn: Boolean? = null,
    var paymentType: PaymentType? = null,

    val editable: Boolean? = true,

    val showServices: Boolean? = true,

    var hasNotification: Boolean? = false,

    val fileIds: List<String>? = null,
) : Serializable {

    // Maps the four combinations of isActive and isPlateActive onto four enum values. For example,
    // isActive false with isPlateActive true gives VEHICLE_WITH_IDENTIFIER_INACTIVE.
    val identifierType: VehicleIdentifierType
        get() = if (isActive) {
            if (isPlateActive) {
                VehicleIdentifierType.VEHICLE_WITH_IDENTIFIER_ACTIVE
            } else {
                VehicleIdentifierType.IDENTIFIER_ACTIVE
            }
        } else {
            if (isPlateActive) {
                VehicleIdentifierType.VEHICLE_WITH_IDENTIFIER_INACTIVE
            } else {
                VehicleIdentifierType.IDENTIFIER_INACTIVE
            }
        }

    private val isActiveAndPlateActive
        get() = isActive && isPlateActive

    // A registration date of 0 counts as missing, just like null.
    val hasNoRegistrationDate
        get() = registrationDate == null || registrationDate == 0L

    // True when both flags are set, or when a nonzero registration date and both insurance fields
    // are present. For example, isActive true, isPlateActive false, registrationDate 5,
    // insuranceTypeId 1 and insuranceRenovationMonthField 3 gives true, while the same values with
    // registrationDate 0 give false.
    val shouldShowAlertInfo
        get() = this.isActiveAndPlateActive ||
                (!hasNoRegistrationDate && insuranceRenovationMonthField != null && insuranceTypeId != null)

    // This check and the next one only test for null, so a value of 0 counts as present.
    val isInsuranceRenovationMonthMissing
        get() = insuranceRenovationMonthField == null

    val isInsuranceTypeMissing
        get() = insuranceTypeId == null

    // Both matching values come from branches where isPlateActive is false, so this is true
    // exactly when isPlateActive is false, whatever isActive holds.
    val hasIdentifier
        get() = identifierType == VehicleIdentifierType.IDENTIFIER_ACTIVE
                || identifierType == VehicleIdentifierType.IDENTIFIER_INACTIVE
}
