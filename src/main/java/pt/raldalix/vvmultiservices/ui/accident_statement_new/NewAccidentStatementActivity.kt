/*
 * Hosts the new accident statement flow inside a navigation host fragment and builds the data that
 * the next screen receives. Launcher.start opens it with optional coordinates, stored as a
 * Location extra under "EXTRA_START_MODEL". When a hosted screen calls openAccidentStatementData,
 * the activity joins the prior answers and the two consent flags with that start location into one
 * AccidentStatementData. It then launches AccidentStatementDataActivity. A result returning with
 * request code 1 closes this activity with RESULT_OK.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_new

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.navigation.fragment.NavHostFragment
import callbacks.ScheduleVehicleInspectionView
import navigation.ActivityNavigator
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.model.Coordinates
import pt.raldalix.vvmultiservices.databinding.ActivityNewAccidentStatementBinding
import pt.raldalix.vvmultiservices.ui.accident_statement_data.AccidentStatementDataActivity
import pt.raldalix.vvmultiservices.ui.accident_statement_data.models.AccidentStatementData
import pt.raldalix.vvmultiservices.ui.accident_statement_new.fragments.data_processing_authorization.model.AccidentStatementInformation
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import viewstate.ActivityViewState
import viewstate.ActivityViewStateModel
import viewstate.ActivityViewStateRenderer

class NewAccidentStatementActivity(
    private val viewBindingLayoutInflater: (LayoutInflater) -> ActivityNewAccidentStatementBinding = ActivityNewAccidentStatementBinding::inflate
) :
    BaseVVMultiservicesActivity<Any, ActivityViewStateModel, ActivityNewAccidentStatementBinding>(),
    ActivityViewStateRenderer, ScheduleVehicleInspectionView {

    companion object Launcher {
        /**
         * With null coordinates the extra is stored as null, so the statement later starts with an
         * OccurrenceLocation that has no location.
         */
        fun start(activity: Activity, coordinates: Coordinates?) {
            val intent = Intent(activity, NewAccidentStatementActivity::class.java)
                .putExtra(
                    "EXTRA_START_MODEL",
                    coordinates?.let {
                        // Only latitude and longitude are copied from Coordinates into the
                        // parcelable Location.
                        AccidentStatementData.OccurrenceLocation.Location(
                            latitude = coordinates.latitude,
                            longitude = coordinates.longitude
                        )
                    }
                )
            ActivityNavigator.launchActivity(activity, intent)
        }
    }

    /**
     * Looks up the host fragment by its layout id on every access rather than caching it.
     */
    override val navHostFragment2: NavHostFragment
        get() = findNavHostFragment(R.id.accidentStatementHostFragment)

    override fun render(viewState: ActivityViewState) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar gets the new-statement title and a back-arrow home indicator.
        viewBinding.newAccidentToolbar.let {
            setupToolbar(it, getString(R.string.new_accident_statement))
            setupToolbarHome(ToolbarHome.ARROW)
        }
    }

    override fun openAccidentStatementData(
        priorAccidentStatementInformation: AccidentStatementInformation,
        thirdPartyConsent: Boolean,
        consentAPSDataTransfer: Boolean
    ) {
        // Convert to the accident statement data model
        val priorInformation = AccidentStatementData.PriorInformation(
            accidentInPortugal = priorAccidentStatementInformation.accidentInPortugal,
            vehicleInPortugal = priorAccidentStatementInformation.vehicleInPortugal,
            hasInjureds = priorAccidentStatementInformation.hasInjureds,
            hasWitnesses = priorAccidentStatementInformation.hasWitnesses,
            hasOtherVehicles = priorAccidentStatementInformation.hasOtherVehicles,
            thirdPartyConsent = thirdPartyConsent,
            consentAPSDataTransfer = consentAPSDataTransfer
        )
        // The safe cast yields null when the extra is missing or holds another type, so a missing
        // start location never throws here.
        val startLocation =
            intent.extras?.getParcelable<AccidentStatementData.OccurrenceLocation.Location>(
                "EXTRA_START_MODEL"
            ) as? AccidentStatementData.OccurrenceLocation.Location
        // With a null location, the occurrence location is still created but left empty.
        val locationData =
            AccidentStatementData.OccurrenceLocation(location = startLocation)
        val accidentStatementData = AccidentStatementData(
            priorInformation = priorInformation,
            occurrenceLocation = locationData
        )
        AccidentStatementDataActivity.launch(this, accidentStatementData)
    }

    /**
     * Returns the inflater passed to the constructor, which defaults to the generated binding's
     * inflate.
     */
    override val viewBindingInflater: (LayoutInflater) -> ActivityNewAccidentStatementBinding
        get() = viewBindingLayoutInflater


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result for request code 1 ends this activity with RESULT_OK, whatever resultCode was
        // returned, so the flow closes back to whoever started it.
        if (requestCode == 1) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        } else {
            // Other request codes are left to the base class.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
