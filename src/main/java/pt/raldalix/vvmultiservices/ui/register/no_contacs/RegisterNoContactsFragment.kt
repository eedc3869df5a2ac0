/*
 * Shows a no-contacts modal with the create_account second title and its action hidden, because
 * isActionHidden always returns true.
 */
package pt.raldalix.vvmultiservices.ui.register.no_contacs

import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.ui.modal.ModalFragment
import viewstate.ActivityViewState

class RegisterNoContactsFragment : ModalFragment<Any, ActivityViewState>() {

    /**
     * Lazy through requireContext, so the first read needs an attached fragment.
     */
    private val title: String by lazy {
        requireContext().getString(R.string.error_no_contacts)
    }

    private val skippable = true

    override fun isActionHidden() = skippable

    override fun getHeaderTitle() = title

    override fun getTitle2(): String = requireContext().getString(R.string.create_account)
}
