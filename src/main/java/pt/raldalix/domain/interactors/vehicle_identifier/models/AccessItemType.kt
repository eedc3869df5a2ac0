/*
 * Builds AccessItem rows for an access listing: the enum names the row kinds, and the companion
 * factories map vehicle, lookup and payment data into labelled, selectable items. Payment method
 * rows take their reference, value and active flag from the vehicle when present, otherwise from
 * the vehicle details. Those rows rely on isPaymentSelectionValid both to enable and to select
 * them, while contract rows are always enabled.
 */
package pt.raldalix.domain.interactors.vehicle_identifier.models

import hr.VehicleDetailsEntity
import lq.AddAssociatedUserViewState
import pp.AccessItem
import pt.raldalix.domain.interactors.vehicle_identifier.enums.VehicleIdentifierType
import pt.raldalix.domain.repositories.account.enums.PaymentType
import pt.raldalix.domain.repositories.vehicle.model.VehicleEntity
import xs.PaymentMethodEntity
import xs.TagLookupsResponseEntity

enum class AccessItemType {
    INSURANCE,
    MODALITY,
    CONTRACT,
    PAYMENT_METHOD,
    BILLING_AGREEMENT,
    MOVEMENT;

    companion object {
        fun createPaymentMethodItem(
            vehicle: VehicleEntity? = null,
            vehicleDetails: VehicleDetailsEntity? = null,
            tagLookupsResponse: TagLookupsResponseEntity,
            paymentMethods: List<PaymentMethodEntity>,
        ): AccessItem? {
            // Each field falls back to vehicleDetails on its own, so a vehicle with a null
            // bankReference still takes the details' bankReference.
            val reference = vehicle?.referenceTypeId ?: vehicleDetails?.referenceTypeId
            val value = vehicle?.bankReference ?: vehicleDetails?.bankReference
            val isActive = vehicle?.isActive ?: vehicleDetails?.isActive ?: false

            // If no tag id matches the reference, no row is built and the caller gets null.
            val item = tagLookupsResponse.tags?.find { it.id == reference }
                ?: return null

            // Without a vehicle only the payment method checks below apply
            val isEnabled = item.description != null &&
                    value != null &&
                    isActive &&
                    (vehicle == null ||
                            (vehicle.isSplitBilling == false &&
                                    vehicle.identifierType != VehicleIdentifierType.VEHICLE_WITH_IDENTIFIER_INACTIVE &&
                                    isPaymentSelectionValid(paymentMethods)))

            val isSelected = if (isEnabled) {
                // This branch is reached only without a vehicle, because with one isEnabled
                // already required a valid selection. For example, a single default DD method
                // leaves zero non-DD methods, so the selection is invalid, and the row is selected
                // only if that method's description differs from value.
                if (!isPaymentSelectionValid(paymentMethods)) {
                    paymentMethods.size == 1 && paymentMethods.firstOrNull()?.description != value
                } else {
                    true
                }
            } else {
                false
            }

            return AccessItem(
                label = item.description,
                value = value,
                type = PAYMENT_METHOD,
                isSelected = isSelected
            )
        }

        fun createContractItem(
            isSelected: Boolean,
            contractEntity: AddAssociatedUserViewState
        ): AccessItem =
            AccessItem(
                label = if (contractEntity.description.isNullOrEmpty()) contractEntity.id.toString() else contractEntity.description,
                type = CONTRACT,
                isSelected = isSelected,
                isEnabled = true
            )

        /**
         * A default DD needs more than one non-DD method, and a default MB needs at least two MB
         * methods, so [MB default, DD] counts 1 and fails. With no default or a CC default, only
         * an empty list fails.
         */
        private fun isPaymentSelectionValid(list: List<PaymentMethodEntity>): Boolean {
            val selected = list.firstOrNull { it.isDefault == true }
            return when {
                selected.isDirectDebit() -> list.filter {
                    it.paymentType != PaymentType.DD
                }.size > 1

                selected.isMultibanco() -> list.filter {
                    it.paymentType == PaymentType.MB
                }.size > 1

                list.isEmpty() -> false
                else -> true
            }
        }

        private fun PaymentMethodEntity?.isDirectDebit() =
            this?.paymentType == PaymentType.DD

        private fun PaymentMethodEntity?.isMultibanco() =
            this?.paymentType == PaymentType.MB
    }
}
