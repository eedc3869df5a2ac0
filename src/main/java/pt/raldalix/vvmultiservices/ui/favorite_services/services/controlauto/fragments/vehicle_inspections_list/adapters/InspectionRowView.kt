/*
 * Renders one scheduled vehicle inspection as a vertical row that shows its reference, plate, date
 * and center, each with a label, plus a cancel button and a start-trip button. The row stays empty
 * until setInspection is called, which fills the fields and rebinds both buttons. Cancel opens a
 * confirmation dialog that calls the listener only on a positive answer, while start-trip calls
 * the listener at once. The caller supplies the listener through InspectionRowListener.
 */
package pt.raldalix.vvmultiservices.ui.favorite_services.services.controlauto.fragments.vehicle_inspections_list.adapters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.widget.LinearLayoutCompat

import inspections.VehicleInspection

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.util.VVAlertDialog
import pt.talrezo.library.ui.view.button.VVButton

import databinding.InspectionRowBinding

class InspectionRowView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Passing `this` as the parent attaches the inflated row layout as this view's children, so
     * every binding view lives inside this LinearLayoutCompat.
     */
    private val binding = InspectionRowBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Full parent width, with the height following the stacked fields.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
    }

    fun setInspection(
        inspection: VehicleInspection,
        listener: InspectionRowListener
    ) {
        with(binding) {
            // Each label is the string resource plus ": ", so a plate resource reading "Plate"
            // shows as "Plate: ".
            tvReferenceLabel.text = context.getString(R.string.reference) + ": "
            tvReference.text = inspection.reference

            tvPlateLabel.text = context.getString(R.string.plate) + ": "
            tvPlate.text = inspection.plate

            tvDateLabel.text = context.getString(R.string.car_inspection_date) + ": "
            // The date is shown through toString, so its format is whatever the date's type
            // prints.
            tvDate.text = inspection.date.toString()

            tvCenterLabel.text = context.getString(R.string.car_inspection_center) + ": "
            tvCenter.text = inspection.center

            btnCancel.setText(btnCancel.context.getString(R.string.cancel_inspection))
            // A view has one click listener at a time, so calling setInspection again on a reused
            // row replaces the old handlers with ones for the new inspection and listener.
            btnCancel.setOnClickListener {
                showCancelDialog(btnCancel, inspection, listener)
            }

            btnStartTrip.setText(btnStartTrip.context.getString(R.string.start_trip))
            btnStartTrip.setOnClickListener {
                handleStartTrip(listener, inspection)
            }
        }
    }

    // Asks for confirmation before the inspection is cancelled
    private fun showCancelDialog(
        btnCancel: VVButton,
        inspection: VehicleInspection,
        listener: InspectionRowListener
    ) {
        // The message resource is filled with positional arguments in this order: plate, date
        // text, center.
        VVAlertDialog().createDialog(
            context = btnCancel.context,
            title = btnCancel.context.getString(R.string.cancel_inspection),
            message = btnCancel.context.getString(
                R.string.cancel_inspection_message,
                inspection.plate,
                inspection.date.toString(),
                inspection.center
            ),
            positiveAction = btnCancel.context.getString(R.string.confirm),
            negativeAction = btnCancel.context.getString(R.string.cancel_label),
            onButtonClickListener = {
                when (it) {
                    // Only a positive answer forwards the cancellation, and any other response
                    // leaves the inspection untouched.
                    VVAlertDialog.Response.POSITIVE -> listener.onCancelInspection(inspection)
                    else -> {}
                }
            }
        )
    }

    /**
     * Unlike cancel, starting a trip asks for no confirmation.
     */
    private fun handleStartTrip(listener: InspectionRowListener, inspection: VehicleInspection) {
        listener.onStartTrip(inspection)
    }

    /**
     * Both callbacks receive the same inspection object that was passed to setInspection for this
     * row.
     */
    interface InspectionRowListener {
        fun onStartTrip(inspection: VehicleInspection)
        fun onCancelInspection(inspection: VehicleInspection)
    }
}
