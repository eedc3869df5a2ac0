/*
 * Shows a landscape screen of five answers that must be given before starting a new accident
 * statement, and decides whether the user may continue. The fragment registers itself as the
 * advance button's click listener in onViewCreated. On each tap it checks that both the accident
 * and the vehicle are marked as in Portugal; if either is unchecked, an error dialog is shown and
 * nothing is submitted. When both hold, submitInformation packs all five answers into
 * AccidentStatementInformation and navigates with it. If the injured box is checked, a warning
 * dialog must be dismissed first.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_new.fragments.prior_information

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.NavDirections
import host.ScheduleVehicleInspectionView
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.util.VVAlertDialog
import pt.raldalix.vvmultiservices.databinding.FragmentNewAccidentStatementPriorInformationBinding
import pt.raldalix.vvmultiservices.ui.accident_statement_new.fragments.data_processing_authorization.model.AccidentStatementInformation
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import viewstate.ActivityViewState
import viewstate.ActivityViewStateModel
import viewstate.ActivityViewStateRenderer

class PriorInformationFragment(
    private val viewBindingInflater: (LayoutInflater) -> FragmentNewAccidentStatementPriorInformationBinding = FragmentNewAccidentStatementPriorInformationBinding::inflate
) : BaseVVMultiservicesFragment<Any, ActivityViewState, FragmentNewAccidentStatementPriorInformationBinding>(), ActivityViewStateRenderer, View.OnClickListener {

    override val isLandscapeOnly: Boolean
        get() = true

    private lateinit var navigationListener: ScheduleVehicleInspectionView

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host activity must implement ScheduleVehicleInspectionView, or this cast throws
        // ClassCastException when the fragment attaches.
        navigationListener = context as ScheduleVehicleInspectionView
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnAdvance -> {
                // Only the two location answers are required to continue. The injured, witness and
                // other-vehicle answers never block the user, though a checked injured box adds a
                // warning step.
                if (binding.accidentInPortugal.isChecked() && binding.vehicleInPortugal.isChecked()) {
                    if (binding.hasInjureds.isChecked()) {
                        VVAlertDialog().createDialog(requireActivity(),
                            getString(R.string.warning),
                            getString(R.string.injureds_alert_message),
                            getString(R.string.ok)) {
                            // Navigation happens only on ON_DISMISS; any other dialog response
                            // leaves the user on this screen with the answers unchanged.
                            when (it) {
                                VVAlertDialog.Response.ON_DISMISS -> {
                                    submitInformation()
                                }
                                else -> {}
                            }
                        }
                    } else {
                        submitInformation()
                    }
                } else {
                    VVAlertDialog().createDialog(requireActivity(),
                        getString(R.string.unable_to_continue),
                        getString(R.string.accident_not_in_portugal_or_vehicle_not_portuguese_error),
                        getString(R.string.ok)) {}
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnAdvance.setOnClickListener(this)
    }

    private fun submitInformation() {
        // Answers are read from the views at submit time, in the same constructor order that
        // AccidentStatementInformation uses when parcelling.
        val action: NavDirections =
            PriorInformationFragmentDirections.actionPriorInformationFragment(
                AccidentStatementInformation(binding.accidentInPortugal.isChecked(),
                    binding.vehicleInPortugal.isChecked(),
                    binding.hasInjureds.isChecked(),
                    binding.hasWitnesses.isChecked(),
                    binding.hasOtherVehicles.isChecked())
            )
        navigate(action)
    }

    override val toolbarHome: ToolbarHome
        get() = ToolbarHome.ARROW
    override val bindingInflater: (LayoutInflater) -> FragmentNewAccidentStatementPriorInformationBinding
        get() = viewBindingInflater
    override val toolbarColor: VVColor.Toolbar
        get() = VVColor.Toolbar.DARK_GRADIENT
    override val title: String
        get() = getString(R.string.new_accident_statement)

    /**
     * No view state is rendered; the screen depends only on its own checkboxes.
     */
    override fun renderViewState(viewState: ActivityViewStateModel) {}
}
