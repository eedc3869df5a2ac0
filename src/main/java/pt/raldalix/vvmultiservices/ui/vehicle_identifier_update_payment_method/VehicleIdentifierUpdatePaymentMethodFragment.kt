/*
 * Adapts the generic update-payment-method screen to a VehicleIdentifier by mapping model fields
 * onto the values the base class reads, with the association type fixed to Tag. Every value is
 * lazy: it is computed on first access and then kept, and the string lookups need the fragment
 * attached at that moment.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_update_payment_method

import pt.talrezo.clientes.R
import pt.raldalix.domain.repositories.account.enums.ReferenceAssociationType
import pt.raldalix.vvmultiservices.ui.update_payment_method.UpdatePaymentMethodFragment
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifier

class VehicleIdentifierUpdatePaymentMethodFragment : UpdatePaymentMethodFragment<VehicleIdentifier>() {
    override val paymentType by lazy {
        model.paymentType
    }
    override val fuelBankReference by lazy {
        model.statusText
    }
    override val bankReference by lazy {
        model.message
    }
    override val IAI: Long? by lazy {
        model.expiryTime
    }
    override val referenceAssociationType: ReferenceAssociationType by lazy {
        ReferenceAssociationType.Tag
    }
    override val explanation: String by lazy {
        // A null userDetails or a non-company user falls through to the private-customer text.
        if (userDetails?.isCompany == true) {
            requireContext().getString(R.string.screen_vehicle_identifier_update_payment_method_explanation_company)
        } else {
            requireContext().getString(R.string.screen_vehicle_identifier_update_payment_method_explanation_private)
        }
    }
    override val popupMessageContent by lazy {
        requireContext().getString(R.string.edit_bank_reference_update_dialog_content_vehicle)
    }
    override val popupMessageValue: String by lazy {
        // A missing alias becomes an empty string, so this value is never null.
        model.alias ?: ""
    }
}
