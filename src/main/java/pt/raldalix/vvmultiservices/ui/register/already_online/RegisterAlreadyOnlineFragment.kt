/*
 * Shows a modal saying an online registration already exists, with a single login button that
 * opens AuthActivity. The title, description and button label are resolved lazily from string
 * resources through requireContext. Because of that, they must only be read while the fragment is
 * attached. A click goes from onActionClicked to onLoginClicked.
 */
package pt.raldalix.vvmultiservices.ui.register.already_online

import android.os.Bundle
import android.view.View
import modalstate.ActivityViewState
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.ui.auth.AuthActivity
import pt.raldalix.vvmultiservices.ui.modal.ModalFragment

class RegisterAlreadyOnlineFragment : ModalFragment<Any, ActivityViewState>() {

    override val title: String by lazy { requireContext().getString(R.string.error_already_has_online_registration_1) }
    override val description: String by lazy { requireContext().getString(R.string.error_already_has_online_registration_2) }
    override val buttonText: String by lazy { requireContext().getString(R.string.login) }

    private fun onLoginClicked(view: View) = AuthActivity.startFromActivity(requireActivity())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered after super.onViewCreated, so the base modal has already set up its view.
        actionButton.setOnClickListener(this::onActionClicked)
    }

    private fun onActionClicked(view: View) = onLoginClicked(view)

    override fun getCreateAccountTitle(): String = requireContext().getString(R.string.create_account)
}
