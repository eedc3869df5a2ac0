/*
 * Shows the screen for a client who is not registered, taking a NIF string from the fragment
 * arguments. On view creation the toolbar is hidden, and a click on the register button launches
 * registration with that value.
 */
package pt.raldalix.vvmultiservices.ui.account.user.fragments.forgot_email.client_not_registered

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import databinding.FragmentClientNotRegisteredBinding

import fragments.BaseBindingFragment

import presentation.ClientNotRegisteredPresenter
import presentation.ScheduleVehicleInspectionViewState

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.gone
import pt.raldalix.vvmultiservices.ui.register.activity.RegisterActivity

import renderers.ActivityViewStateRenderer

internal class ClientNotRegisteredFragment(
    private val viewBindingLayoutInflater: (LayoutInflater) -> FragmentClientNotRegisteredBinding = FragmentClientNotRegisteredBinding::inflate
) : BaseBindingFragment<Any, ClientNotRegisteredPresenter, FragmentClientNotRegisteredBinding>(), ActivityViewStateRenderer {

    override val bindingInflater: (LayoutInflater) -> FragmentClientNotRegisteredBinding
        get() = viewBindingLayoutInflater

    /**
     * requireArguments throws if the fragment has no arguments. A missing value becomes an empty
     * string instead of null.
     */
    private val userNif: String by lazy {
        requireArguments().getString("EXTRA_START_MODEL").orEmpty()
    }

    override fun getTitle(): String =
        requireContext().getString(R.string.forgot_email)

    /**
     * View states are accepted but nothing is rendered.
     */
    override fun renderState(viewState: ScheduleVehicleInspectionViewState) {
    }

    private fun startRegistration(view: View) {
        RegisterActivity.launch(requireContext(), userNif)
    }

    private fun bindClickListeners() {
        getToolbar().gone()
        binding.btnRegister.setOnClickListener(::startRegistration)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }
}
