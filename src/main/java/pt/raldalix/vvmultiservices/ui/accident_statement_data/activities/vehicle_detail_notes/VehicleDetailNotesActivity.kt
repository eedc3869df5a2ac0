/*
 * Lets the user edit the notes of one vehicle and returns the edited notes to the caller as an
 * activity result. Callers launch it through start, which puts a Notes object into the intent.
 * onCreate reads that object into vehicleDetailNotes and shows its text in the input. A click on
 * the save button copies the input text back into the same object, marks it saved, and returns it
 * with RESULT_OK before the screen closes.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.vehicle_detail_notes

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import navigation.ActivityNavigator
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.databinding.ActivityAccidentStatementVehicleDetailNotesBinding
import pt.raldalix.vvmultiservices.ui.accident_statement_data.models.AccidentStatementData
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import vehiclenotes.ActivityViewState
import vehiclenotes.ActivityViewStateModel
import vehiclenotes.ActivityViewStateRenderer

class VehicleDetailNotesActivity(
    override val viewBindingLayoutInflater: (
        LayoutInflater
    ) -> ActivityAccidentStatementVehicleDetailNotesBinding =
        ActivityAccidentStatementVehicleDetailNotesBinding::inflate
) : BaseVVMultiservicesActivity<
        Any,
        ActivityViewState,
        ActivityAccidentStatementVehicleDetailNotesBinding>(), ActivityViewStateRenderer,
    View.OnClickListener {

    companion object {
        /**
         * Used both for the Notes extra in the launch intent and for the Notes extra in the result
         * intent.
         */
        private const val EXTRA_VEHICLE_NOTES = "EXTRA_VEHICLE_NOTES"

        fun start(activity: Activity, requestCode: Int, vehicleDetailNotes: AccidentStatementData.Vehicle.Notes) {
            val intent = Intent(activity, VehicleDetailNotesActivity::class.java)
            intent.putExtra(EXTRA_VEHICLE_NOTES, vehicleDetailNotes)

            ActivityNavigator.startForResult(activity, intent, requestCode)
        }
    }

    /**
     * Only the launch intent's extras set this, so the activity must be started through start:
     * populateNotes reads it right after, and an unset lateinit throws.
     */
    private lateinit var vehicleDetailNotes: AccidentStatementData.Vehicle.Notes

    override fun renderViewState(viewState: ActivityViewStateModel) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar(
            toolbar = viewBinding.tbVehicleDetailNotes,
            title = getString(R.string.notes)
        )
        setToolbarHome(ToolbarHome.ARROW)

        intent.extras?.let {
            // The cast to a non-null Notes fails if the extra is absent, because get returns null
            // for a missing key.
            vehicleDetailNotes = it.get(EXTRA_VEHICLE_NOTES) as AccidentStatementData.Vehicle.Notes
        }

        populateNotes()

        // Listeners
        viewBinding.saveButton.setOnClickListener(this)
    }

    private fun populateNotes() {
        viewBinding.notesInput.setText(vehicleDetailNotes.notes)
    }

    /**
     * Update notes and return to the previous screen.
     */
    override fun onClick(v: View) {
        when (v.id) {
            viewBinding.saveButton.id -> {
                // The input text replaces the notes on the object that came in, so every other
                // field of that object goes back to the caller unchanged.
                val notes = viewBinding.notesInput.text!!
                vehicleDetailNotes.notes = notes
                vehicleDetailNotes.isSaved = true

                val intent = Intent()
                intent.putExtra(EXTRA_VEHICLE_NOTES, vehicleDetailNotes)

                // The result is set before finishing, so the caller receives the edited notes;
                // leaving by the toolbar arrow sets no RESULT_OK.
                setResult(Activity.RESULT_OK, intent)
                finishAfterTransition()
            }
        }
    }
}
