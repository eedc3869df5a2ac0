/*
 * Shows a modal reporting that no account exists, with a header, a create_account second title and
 * an adhere button. Tapping the button passes the repository's adhesionUrl to openUrl.
 */
package pt.raldalix.vvmultiservices.ui.register.no_account

import android.os.Bundle
import android.view.View
import extensions.openUrl
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.ui.modal.ModalFragment
import repository.UrlRepository
import viewstate.ActivityViewState

class RegisterNoAccountFragment : ModalFragment<Any, ActivityViewState>() {

    /**
     * Never assigned in this class, so it must be set before the button is tapped; reading
     * adhesionUrl on an unset lateinit throws.
     */
    lateinit var urlRepository: UrlRepository

    /**
     * Resolved on first read through requireContext, so it may only be read while the fragment is
     * attached.
     */
    private val title: String by lazy {
        requireContext().getString(R.string.error_no_account)
    }

    private val actionButtonTitle: String by lazy {
        requireContext().getString(R.string.adhere)
    }

    private fun handleClick(view: View) {
        openAdhesionUrl(view)
    }

    private fun openAdhesionUrl(view: View) {
        openUrl(urlRepository.adhesionUrl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionButton.setOnClickListener { handleClick(it) }
    }

    override fun getHeaderTitle() = title

    override fun getTitle2(): String = requireContext().getString(R.string.create_account)

    override fun getButtonText() = actionButtonTitle
}
