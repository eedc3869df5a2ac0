/*
 * A dialog fragment where the user picks a date period and a vehicle, which are then handed to a
 * caller-supplied callback. The companion show copies its arguments into private fields and shows
 * the fragment. onViewCreated feeds those fields into the period picker and vehicle selector and
 * routes the three buttons to onClick. Apply runs validateInput and, only when it passes,
 * dismisses and invokes the callback with the controls' values. Clear resets the stored initial
 * values and re-runs the same two setup methods.
 */
package pt.raldalix.vvmultiservices.ui.vouchers.activities.program.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.fragment.app.FragmentActivity
import base.BaseBindingDialogFragment
import dates.getCurrentLocalDateTime
import dates.toDate
import dates.toLocalDateTime
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.databinding.DialogProgramVoucherBinding
import pt.raldalix.vvmultiservices.ui.vouchers.activities.program.models.VehicleUI
import java.time.temporal.ChronoUnit
import java.util.Date

class ProgramVoucherDialog(
    private val viewBindingLayoutInflater: (
        inflater: LayoutInflater,
    ) -> DialogProgramVoucherBinding = DialogProgramVoucherBinding::inflate,
) : BaseBindingDialogFragment<DialogProgramVoucherBinding>(), View.OnClickListener {

    companion object {

        fun show(
            activity: FragmentActivity,
            maxIntervalDays: Int,
            expirationDate: Date,
            initialStartDate: Date?,
            initialEndDate: Date?,
            vehicleList: List<VehicleUI>,
            selectedVehicle: VehicleUI?,
            applyCallback: (startDate: Date, endDate: Date, vehicle: VehicleUI) -> Unit
        ) {
            // The values are assigned on the instance before show is called, so they are already
            // set when onViewCreated reads them to build the controls.
            val dialog = ProgramVoucherDialog().apply {
                this.maxIntervalDays = maxIntervalDays
                this.expirationDate = expirationDate
                this.initialStartDate = initialStartDate
                this.initialEndDate = initialEndDate
                this.vehicleList = vehicleList
                this.selectedVehicle = selectedVehicle
                this.applyCallback = applyCallback
            }
            dialog.show(activity.supportFragmentManager, "PROGRAM_VOUCHER_DIALOG")
        }
    }

    /**
     * Used both as the picker's interval limit and as the bound in validateInput; it stays 0
     * unless show sets it.
     */
    private var maxIntervalDays: Int = 0
    /**
     * This is the latest selectable date in the picker. It is lateinit, so it must be assigned
     * through show before updatePeriodPicker runs.
     */
    private lateinit var expirationDate: Date
    private var initialStartDate: Date? = null
    private var initialEndDate: Date? = null
    private lateinit var vehicleList: List<VehicleUI>
    private var selectedVehicle: VehicleUI? = null
    private lateinit var applyCallback: (startDate: Date, endDate: Date, vehicle: VehicleUI) -> Unit

    /**
     * Error states are reset first so messages from an earlier attempt don't linger. A failed
     * check does not stop the later checks, so every invalid field shows its error in one pass.
     * The result is true only when no check failed.
     */
    private fun validateInput(): Boolean {
        var validInput = true
        binding.tibPeriod.neutralButton()
        binding.tiVehicle.clearError()
        val startDate = binding.tibPeriod.getStartDate()
        val endDate = binding.tibPeriod.getEndDate()

        if (binding.tibPeriod.getStartDate() == null || binding.tibPeriod.getEndDate() == null) {
            binding.tibPeriod.showError(requireContext().getString(R.string.program_voucher_period_error))
            validInput = false
        } else {
            // The else branch means both dates are non-null here. DAYS.between counts whole days
            // and truncates. For example, a start on the 1st and an end on the 8th at the same
            // time gives 7, which passes when maxIntervalDays is 7 and fails when it is 6.
            val days = ChronoUnit.DAYS.between(
                startDate?.toLocalDateTime(),
                endDate?.toLocalDateTime(),
            )

            if (days > maxIntervalDays) {
                binding.tibPeriod.showError(requireContext().getString(R.string.program_voucher_period_interval_error, maxIntervalDays))
                validInput = false
            }
        }

        if (binding.tiVehicle.getSelectedItem() == null) {
            binding.tiVehicle.showError(requireContext().getString(R.string.program_voucher_vehicle_error))
            validInput = false
        }

        return validInput
    }

    /**
     * The earliest selectable day is one day after the current time, and the latest is
     * expirationDate. The stored initial interval is then preselected, and it may be null on both
     * ends, as it is after Clear.
     */
    private fun updatePeriodPicker() {
        binding.tibPeriod.setSelectedIntervalMaxDays(maxIntervalDays)
        val minDate = getCurrentLocalDateTime().plusDays(1L).toDate()

        binding.tibPeriod.setMinDate(minDate)
        binding.tibPeriod.setMaxDate(expirationDate)
        binding.tibPeriod.setSelectedInterval(initialStartDate, initialEndDate)
    }

    private fun populateVehicles() {
        val context = requireContext()
        binding.tiVehicle.setItems(context, vehicleList)
        // No selection call is made when selectedVehicle is null, for example after Clear.
        selectedVehicle?.let {
            binding.tiVehicle.setSelectedItem(it)
        }
    }

    // region Override methods
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window is made transparent and untitled. Touches outside the dialog are ignored, so
        // it is closed through its own buttons.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragmentManager = fragmentManager
        // The period control only receives the fragment manager when one is available.
        if (fragmentManager != null) {
            binding.tibPeriod.setFragmentManager(fragmentManager)
        }

        updatePeriodPicker()
        populateVehicles()

        binding.tvClose.setOnClickListener(this)
        binding.btnClear.setOnClickListener(this)
        binding.btnApply.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvClose -> {
                dismiss()
            }

            // Re-running both setup methods also recomputes the minimum date from the current
            // time.
            R.id.btnClear -> {
                initialStartDate = null
                initialEndDate = null
                selectedVehicle = null
                updatePeriodPicker()
                populateVehicles()
            }

            // Dismiss happens before the callback. The non-null assertions throw if a control
            // returns null. validateInput checked getStartDate, getEndDate and getSelectedItem,
            // not the getSelected date getters used here.
            R.id.btnApply -> {
                if (validateInput()) {
                    dismiss()
                    applyCallback(
                        binding.tibPeriod.getSelectedStartDate()!!,
                        binding.tibPeriod.getSelectedEndDate()!!,
                        binding.tiVehicle.getSelectedItem()!!
                    )
                }
            }
        }
    }

    /**
     * Returns the inflater passed to the constructor, which defaults to the generated binding's
     * inflate.
     */
    override fun bindingInflater(): (inflater: LayoutInflater) -> DialogProgramVoucherBinding {
        return viewBindingLayoutInflater
    }
    // endregion
}
