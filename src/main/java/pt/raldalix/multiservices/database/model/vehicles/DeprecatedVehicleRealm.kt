/*
 * Holds one vehicle's record as a Realm-persisted object. It covers plate and model data, tag and
 * modality state, billing references, replacement and alert flags, and a linked list of
 * DeprecatedServiceRealm entries. The class has no behaviour of its own: callers set its
 * properties, and Realm stores and reads them, holding the linked services in a RealmList.
 */
package pt.raldalix.multiservices.database.model.vehicles

import annotations.AddAssociatedUserViewState
import io.realm.RealmList
import io.realm.RealmObject

/**
 * The class is open and every constructor parameter has a default, so Kotlin generates the
 * no-argument constructor that Realm needs to create and proxy managed objects. Most fields are
 * nullable, so a missing value stays distinct from false or zero. The exceptions are isActive and
 * isPlateActive, which start false, while editable and showServices start true and isVisitor
 * starts false.
 */
open class DeprecatedVehicleRealm(

    var brandId: Int? = null,
    var brand: String? = null,
    var modelId: Int? = null,
    var model: String? = null,
    var vehicleClassTypeId: Int? = null,
    var plateNumber: String? = null,
    @AddAssociatedUserViewState var OBU: String? = null,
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
    var tagType: String? = null,
    var tagTypeDescription: String? = null,
    var VIN: String? = null,
    var alias: String? = null,
    var contractNumber: Int? = null,
    var isSplitBilling: Boolean? = null,
    var isVVM: Boolean? = null,
    var serviceRealmList: RealmList<DeprecatedServiceRealm>? = null,
    var tagEditType: String? = null,
    var monovolume: Boolean? = null,
    var classDiscount: Boolean? = null,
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
    var canChangeModality: Boolean? = null,
    var paymentTypeId: Int? = null,
    var editable: Boolean? = true,
    var showServices: Boolean? = true,
    var isVisitor: Boolean? = false,
    var modalityUpdateDescription: String? = null,
    var dateToUpgrade: Long? = null,
    var modalityUpgradeProcess: Long? = null,
    var updatedModality: Boolean? = null,
    var isDowngradeModality: Boolean? = null,
    var splitBillingHolder: Boolean? = null,
    var splitBillingHolderModalityType: String? = null,
    var canHaveSplitBillingAddOn: Boolean? = null,
    var hasSplitBillingAddOn: Boolean? = null,
    var hasPendingSplitBillingAddOn: Boolean? = null
) : RealmObject() {
    // Because it is declared in the body rather than the constructor, it cannot be passed when the
    // object is built and stays 0 until assigned, though Realm still persists it like the
    // constructor fields.
    var index: Int = 0
}
