/*
 * Shows the data-processing authorization text with two consent checkboxes, for use in landscape
 * only. The confirm button stays enabled only while both boxes are checked. On confirm, it sends
 * the prior answers from its "EXTRA_START_MODEL" argument and both checkbox states to the host
 * through ScheduleVehicleInspectionView. The host must implement that interface.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_new.fragments.data_processing_authorization

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import callbacks.ScheduleVehicleInspectionView
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.raldalix.vvmultiservices.databinding.FragmentNewAccidentStatementDataProcessingAuthorizationBinding
import pt.raldalix.vvmultiservices.ui.accident_statement_new.fragments.data_processing_authorization.model.AccidentStatementInformation
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import viewstate.ActivityViewStateModel
import viewstate.ActivityViewStateRenderer

class DataProcessingAuthorizationFragment(
    override val viewBindingLayoutInflater: (LayoutInflater) -> FragmentNewAccidentStatementDataProcessingAuthorizationBinding =
        FragmentNewAccidentStatementDataProcessingAuthorizationBinding::inflate,
) : BaseVVMultiservicesFragment<
    Any,
    ActivityViewStateModel,
    FragmentNewAccidentStatementDataProcessingAuthorizationBinding,
    >(),
    ActivityViewStateRenderer {

    /**
     * Read once, on first use; it is null when there are no arguments or no such key.
     */
    private val accidentStatementPriorInformation: AccidentStatementInformation? by lazy {
        arguments?.getParcelable("EXTRA_START_MODEL")
    }


    override val toolbarHome: ToolbarHome
        get() = ToolbarHome.ARROW

    override val toolbarColor: VVColor.Toolbar
        get() = VVColor.Toolbar.DARK_GRADIENT

    override val title: String
        get() = getString(R.string.new_accident_statement)

    override val isLandscapeOnly: Boolean
        get() = true

    override fun renderViewState(viewState: ActivityViewStateModel) {
    }

    /**
     * Set in onAttach, so it must not be read before the fragment is attached.
     */
    private lateinit var listener: ScheduleVehicleInspectionView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity does not implement
        // ScheduleVehicleInspectionView.
        listener = context as ScheduleVehicleInspectionView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the listeners are set, so the button starts disabled unless both boxes are
        // already checked, for example after restoring state.
        updateSubmitEnabled()
        binding.infoText.setHtml(getString(R.string.data_processing_authorization_info_text))
        binding.firstCheckBox.setOnCheckedChangeListener { updateSubmitEnabled() }
        binding.secondCheckBox.setOnCheckedChangeListener { updateSubmitEnabled() }
        binding.confirmButton.setOnClickListener {
            // If the argument was missing, a click does nothing.
            accidentStatementPriorInformation?.let {
                listener.openAccidentStatementData(
                    priorAccidentStatementInformation = it,
                    thirdPartyConsent = binding.firstCheckBox.isChecked,
                    consentAPSDataTransfer = binding.secondCheckBox.isChecked
                )
            }
        }
    }

    private fun updateSubmitEnabled() {
        // For example, first checked and second unchecked gives false and a disabled button.
        binding.confirmButton.isEnabled = binding.firstCheckBox.isChecked &&
                binding.secondCheckBox.isChecked
    }
}
