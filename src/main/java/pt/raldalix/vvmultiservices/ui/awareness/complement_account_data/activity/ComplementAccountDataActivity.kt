/*
 * Walks the user through a list of account-completion entries passed in the start intent, one
 * navigation step per entry. currentStep indexes the list. showStep routes each entry to the
 * user-data or vehicle-data destination depending on what the entry has. Once the index equals the
 * list size, it finishes and opens the success screen. goToNextStep advances the index and shows
 * the next entry. Pressing back or cancelling a step returns to MissingDataActivity.
 */
package pt.raldalix.vvmultiservices.ui.awareness.complement_account_data.activity

import android.os.Bundle

import pt.talrezo.clientes.R
import pt.raldalix.domain.repositories.account.models.ComplementAccountDataEntity
import pt.raldalix.domain.repositories.account.models.ComplementAccountDataListEntity
import pt.raldalix.vvmultiservices.ui.awareness.complement_account_data.activity.awarenessSuccess.AwarenessSuccessActivity
import pt.raldalix.vvmultiservices.ui.awareness.complement_account_data.activity.missing_data.MissingDataActivity
import pt.raldalix.vvmultiservices.ui.step.activity.StepActivity
import userdata.UserDataDirections
import vehicledata.VehicleDataDirections

class ComplementAccountDataActivity : StepActivity(
    navigationGraphRes = R.navigation.navigation_complement_account_data
) {

    companion object

    private var currentStep = 0

    /**
     * Read lazily from the EXTRA_START_MODEL serializable extra. The cast throws if the extra is
     * absent or of another type, and a null inner list becomes empty.
     */
    private val complementAccountDataList: List<ComplementAccountDataEntity> by lazy {
        val accountDataListEntity = intent
            .getSerializableExtra("EXTRA_START_MODEL")
                as ComplementAccountDataListEntity
        accountDataListEntity.list ?: emptyList()
    }

    override fun onBackPressed() {
        finish()
        MissingDataActivity.start(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showStep(currentStep)
        setup()
    }

    private fun setup() {
        setListener(this)
    }

    fun goToNextStep() {
        currentStep++
        showStep(currentStep)
    }

    fun hasNextStep(): Boolean = (currentStep != complementAccountDataList.size - 1)

    private fun showStep(step: Int) {
        // This check runs before any indexing. With 2 entries, the call at step 2 equals the size
        // and opens the success screen; an empty list goes straight to success at step 0.
        if (complementAccountDataList.size == step) {
            openSuccessScreen()
            return
        }

        when {
            // User information is checked before vehicle, so an entry that has both is routed to
            // the user-data step.
            isUserDataMissing(step) -> {
                navigate(UserDataDirections.toUserData(copyEntityAt(step)))
            }
            isVehicleDataMissing(step) -> {
                navigate(VehicleDataDirections.toVehicleData(copyEntityAt(step)))
            }
            else -> finish()
        }
    }

    private fun isUserDataMissing(step: Int) =
        complementAccountDataList[step].hasUserInformation()

    private fun isVehicleDataMissing(step: Int) =
        complementAccountDataList[step].hasVehicle()

    override fun onStepCancelled() =
        MissingDataActivity.start(this)

    private fun copyEntityAt(step: Int): ComplementAccountDataEntity {
        val original = complementAccountDataList[step]
        return ComplementAccountDataEntity(original.userInformation, original.vehicle)
    }

    private fun openSuccessScreen() {
        finish()
        AwarenessSuccessActivity.start(this)
    }
}
