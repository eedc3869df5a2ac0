/*
 * Shows the end of the forgot-email flow for a registered customer. It reads an email string from
 * the fragment arguments and shows it in a formatted message. It hides the step footer and wires
 * two buttons: one dials the customer support number and the other opens the authentication
 * activity. All wiring happens in onViewCreated, after the superclass call.
 */
package pt.raldalix.vvmultiservices.ui.account.user.fragments.forgot_email.client_registered

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import basefragment.BaseBindingFragment
import clientregistered.ClientRegisteredViewState
import clientregistered.ViewState
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.util.VVIntentUtils
import pt.raldalix.vvmultiservices.databinding.FragmentClientRegisteredBinding
import pt.raldalix.vvmultiservices.ui.auth.AuthActivity
import renderer.ActivityViewStateRenderer

class ClientRegisteredFragment(
    private val viewBindingLayoutInflater: (LayoutInflater) -> FragmentClientRegisteredBinding = FragmentClientRegisteredBinding::inflate
) : BaseBindingFragment<Any, ClientRegisteredViewState, FragmentClientRegisteredBinding>(),
    ActivityViewStateRenderer {

    /**
     * Lazy, so requireArguments runs on first use in setupLayout and not at construction. A
     * missing key gives an empty string, which is still put into the message.
     */
    private val userEmail by lazy {
        requireArguments().getString("EXTRA_START_MODEL").orEmpty()
    }

    override fun getBindingInflater() = viewBindingLayoutInflater
    override fun getTitle(): String = requireContext().getString(R.string.forgot_email)

    /**
     * Left empty because this screen only shows content that is fixed at setup.
     */
    override fun render(viewState: ViewState) {}

    private fun setupLayout() {
        stepFooterView().gone()
        binding.buttonPrimary.setOnClickListener(::callCustomerSupport)
        binding.buttonSecondary.setOnClickListener(::openAuthScreen)
        binding.userEmail.text = getString(R.string.register_associated_email, userEmail)
    }

    private fun callCustomerSupport(view: View) {
        VVIntentUtils.dial(
            requireContext(),
            getString(R.string.customer_support_contact_number)
        )
    }

    private fun openAuthScreen(view: View) {
        AuthActivity.startFromActivity(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayout()
    }
}
