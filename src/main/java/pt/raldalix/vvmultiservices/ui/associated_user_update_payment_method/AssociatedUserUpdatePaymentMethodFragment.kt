/*
 * Feeds the shared update-payment-method screen from an AssociatedUser model, each value computed
 * lazily on first read. The fuel bank reference is always null and the association type is fixed
 * to VVM, while the texts come from string resources.
 */
package pt.raldalix.vvmultiservices.ui.associated_user_update_payment_method

import pt.talrezo.clientes.R
import pt.raldalix.domain.repositories.account.enums.PaymentType
import pt.raldalix.domain.repositories.account.enums.ReferenceAssociationType
import pt.raldalix.vvmultiservices.ui.associated_user.model.AssociatedUser
import pt.raldalix.vvmultiservices.ui.update_payment_method.UpdatePaymentMethodFragment

class AssociatedUserUpdatePaymentMethodFragment : UpdatePaymentMethodFragment<AssociatedUser>() {
    override val paymentType: PaymentType?
            by lazy { model.paymentType }

            override val fuelBankReference: String?
                    by lazy { null }

            override val bankReference: String
                    by lazy { model.reference }

            override val iai: Long?
                    by lazy { model.iai }


            override val referenceAssociationType: ReferenceAssociationType
                    by lazy { ReferenceAssociationType.VVM }

            /**
             * Resolved on first read, which must happen while the fragment is attached, or
             * requireContext throws.
             */
            override val explanation: String
                    by lazy { requireContext().getString(R.string.screen_associated_user_update_payment_method_explanation) }

            override val popupMessageContent: String?
                    by lazy { requireContext().getString(R.string.edit_bank_reference_update_dialog_content_mobility) }

            /**
             * An absent email gives an empty string, so the popup value is never null.
             */
            override val popupMessageValue: String
                    by lazy { model.email ?: "" }
}
