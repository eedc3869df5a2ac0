/*
 * Shows one vehicle of an accident statement as a list of six sections, opens each section's
 * editor for a result, and writes the returned part back into the vehicle it got in its intent.
 * Tapping a row starts an editor whose request code equals the row position. onActivityResult
 * stores the returned part and calls suppressNavigation(true). onResume then runs refreshAll only
 * when consumeSuppressNavigation() returns true; refreshAll sends any pending QR text to
 * qrCodeSubject and recomputes every row. A QrCodeRead state in render copies scanned vehicle and
 * insurance fields. Back press returns the vehicle and its index to the caller.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.vehicle_detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem

import androidx.recyclerview.widget.LinearLayoutManager

import io.reactivex.rxjava3.subjects.PublishSubject

import navigation.ActivityNavigator

import options.AccidentStatementOption

import views.VehicleDetailView

import extensions.setItemDecoration

import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.databinding.ActivityVehicleDetailBinding

import pt.talrezo.library.ui.enums.VVDividerItemDecoration
import pt.talrezo.library.ui.util.VVAlertDialog
import pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.read_qr_code.ReadQrCodeActivity
import pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.vehicle_detail_circumstances.VehicleDetailCircumstancesActivity
import pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.vehicle_detail_damage.VehicleDetailDamageActivity
import pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.vehicle_detail_data.VehicleDetailDataActivity
import pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.vehicle_detail_driver.VehicleDetailDriverActivity
import pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.vehicle_detail_insurance.VehicleDetailInsuranceActivity
import pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.vehicle_detail_notes.VehicleDetailNotesActivity
import pt.raldalix.vvmultiservices.ui.accident_statement_data.common.accident_statement_option_adapter.AccidentStatementOptionAdapter
import pt.raldalix.vvmultiservices.ui.accident_statement_data.common.accident_statement_option_adapter.model.AccidentStatementOptionType
import pt.raldalix.vvmultiservices.ui.accident_statement_data.models.AccidentStatementData
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.FragmentDialogs
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome

/**
 * The binding inflater defaults to ActivityVehicleDetailBinding::inflate. The class is both the
 * view for its presenter and the listener for row taps from the options adapter.
 */
class VehicleDetailActivity(
    override val viewBindingLayoutInflater: (LayoutInflater) -> ActivityVehicleDetailBinding = ActivityVehicleDetailBinding::inflate
) : BaseVVMultiservicesActivity<VehicleDetailView, VehicleDetailPresenter, ActivityVehicleDetailBinding>(),
    VehicleDetailView, AccidentStatementOptionAdapter.OptionListener {

    /**
     * Falls back to 0 when the extra is absent. It is used in the toolbar title and is sent back
     * unchanged in the result.
     */
    private val index: Int by lazy { intent.getIntExtra("EXTRA_INDEX", 0) }
    /**
     * Required: the !! throws if the launcher did not supply the vehicle. This one object is
     * changed in place by onActivityResult, render and onBackPressed, and then returned.
     */
    private val vehicle: AccidentStatementData.Vehicle by lazy {
        intent.getParcelableExtra("EXTRA_VEHICLE")!!
    }
    /**
     * May be null; it is only passed on to the driver screen.
     */
    private val driversPhones: AccidentStatementData.DriversPhones? by lazy {
        intent.getParcelableExtra("EXTRA_DRIVERS_PHONES")
    }

    /**
     * Built with this activity as the listener, so taps arrive in onOptionSelected.
     */
    private val vehiclesDetailOptionItemAdapter: AccidentStatementOptionAdapter by lazy {
        AccidentStatementOptionAdapter(this)
    }
    /**
     * Set only by populateOptions. Each refresh method reads a fixed index here, so the list order
     * must stay VEHICLE_DATA, INSURANCE, DRIVER, DAMAGE, CIRCUMSTANCES, NOTES, matching request
     * codes 0 to 5.
     */
    private lateinit var vehiclesDetailOptions: List<AccidentStatementOption>

    /**
     * Raw text from the QR reader. It stays pending until render handles a QrCodeRead, Error or
     * InvalidQrCode state.
     */
    private var qrCodeResult: String? = null
    private val qrCodeSubject = PublishSubject.create<String>()

    /**
     * Set from the vehicle data screen's result and read by refreshAll, which then clears the
     * damage.
     */
    private var vehicleTypeChanged = false

    /**
     * The first five rows are enabled only when the vehicle itself is saved and its section check
     * passes; notes are always enabled. The refresh methods later recompute enabled from the
     * section check alone, without vehicle.isSaved.
     */
    private fun populateOptions() {
        vehiclesDetailOptions = listOf(
            AccidentStatementOption(
                description = getString(R.string.vehicles_data),
                enabled = vehicle.isSaved && vehicle.data.hasRequiredFields,
                completed = vehicle.data.isSaved,
                type = AccidentStatementOptionType.VEHICLE_DATA
            ),
            AccidentStatementOption(
                description = getString(R.string.data_insurance),
                enabled = vehicle.isSaved && vehicle.insurance.hasCompanyAndPolicy,
                completed = vehicle.insurance.isSaved,
                type = AccidentStatementOptionType.INSURANCE_DATA
            ),
            AccidentStatementOption(
                description = getString(R.string.driver_data),
                enabled = vehicle.isSaved && vehicle.driver.hasNifAndCellphone,
                completed = vehicle.driver.isSaved,
                type = AccidentStatementOptionType.DRIVER_DATA
            ),
            AccidentStatementOption(
                description = getString(R.string.damage),
                enabled = vehicle.isSaved && vehicle.damage.isDamageSaved,
                completed = vehicle.damage.isSaved,
                type = AccidentStatementOptionType.DAMAGE
            ),
            AccidentStatementOption(
                description = getString(R.string.circumstances_optional),
                enabled = vehicle.isSaved && vehicle.circumstances.isComplete,
                completed = vehicle.circumstances.isSaved,
                type = AccidentStatementOptionType.CIRCUMSTANCES
            ),
            AccidentStatementOption(
                description = getString(R.string.notes_optional),
                enabled = true,
                completed = vehicle.notes.isSaved,
                type = AccidentStatementOptionType.NOTES
            )
        )
        vehiclesDetailOptionItemAdapter.setItems(vehiclesDetailOptions)
    }

    /**
     * Clears the flag first so the next refreshAll does not wipe the damage again. It then
     * replaces the damage with an empty one and redraws row 3.
     */
    private fun resetDamage() {
        vehicleTypeChanged = false
        vehicle.damage = AccidentStatementData.Vehicle.Damage()
        refreshDamage()
    }

    // Show Qr Code Invalid Dialog
    private fun showInvalidQRCodeTypeAlert() {
        // A positive answer reopens the reader with request code 6, so the new scan comes back
        // through case 6 of onActivityResult.
        val dialog = VVAlertDialog()
        dialog.createDialog(
            this as Activity,
            getString(R.string.invalid_qrcode_popup_title),
            getString(R.string.invalid_qrcode_popup_text),
            getString(R.string.confirm),
            getString(R.string.cancel_label)
        ) { response ->
            if (response == VVAlertDialog.Response.POSITIVE) {
                ReadQrCodeActivity.startForResult(this, 6)
            }
        }
    }

    /**
     * Copies the row from the list built in onCreate, so description and type are kept and only
     * enabled and completed change. The other refresh methods work the same way.
     */
    private fun refreshCircumstances() {
        vehiclesDetailOptionItemAdapter.updateItem(
            vehiclesDetailOptions[4].copy(
                enabled = vehicle.circumstances.isComplete,
                completed = vehicle.circumstances.isSaved
            ),
            4
        )
    }

    private fun refreshDamage() {
        vehiclesDetailOptionItemAdapter.updateItem(
            vehiclesDetailOptions[3].copy(
                enabled = vehicle.damage.isDamageSaved,
                completed = vehicle.damage.isSaved
            ),
            3
        )
    }

    private fun refreshAll() {
        // qrCodeResult stays set until a QrCodeRead, Error or InvalidQrCode state clears it. Until
        // then every refreshAll emits it again. A PublishSubject only reaches observers subscribed
        // at the time of onNext.
        qrCodeResult?.let(qrCodeSubject::onNext)
        // Runs before the row refreshes, so a vehicle type change returned by request 0 leaves row
        // 3 showing an empty damage.
        if (vehicleTypeChanged) resetDamage()
        refreshVehicleData()
        refreshInsurance()
        refreshDriver()
        refreshDamage()
        refreshCircumstances()
        refreshNotes()
    }

    private fun refreshDriver() {
        vehiclesDetailOptionItemAdapter.updateItem(
            vehiclesDetailOptions[2].copy(
                enabled = vehicle.driver.hasNifAndCellphone,
                completed = vehicle.driver.isSaved
            ),
            2
        )
    }

    private fun refreshInsurance() {
        vehiclesDetailOptionItemAdapter.updateItem(
            vehiclesDetailOptions[1].copy(
                enabled = vehicle.insurance.hasCompanyAndPolicy,
                completed = vehicle.insurance.isSaved
            ),
            1
        )
    }

    /**
     * Unlike populateOptions, where notes are always enabled, here enabled follows
     * notes.isComplete.
     */
    private fun refreshNotes() {
        vehiclesDetailOptionItemAdapter.updateItem(
            vehiclesDetailOptions[5].copy(
                enabled = vehicle.notes.isComplete,
                completed = vehicle.notes.isSaved
            ),
            5
        )
    }

    private fun refreshVehicleData() {
        vehiclesDetailOptionItemAdapter.updateItem(
            vehiclesDetailOptions[0].copy(
                enabled = vehicle.data.hasRequiredFields,
                completed = vehicle.data.isSaved
            ),
            0
        )
    }

    /**
     * Cancelled results, or results without data, change nothing and do not flag a refresh.
     * Unknown request codes go to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request codes 0-5 follow the option positions, 6 is the QR code reader
        when (requestCode) {
            // Case 0 skips quietly when extras are missing. Cases 1, 2, 3 and 5 use !! and throw
            // instead, and every "as" cast throws if the extra has another type.
            0 -> if (resultCode == Activity.RESULT_OK && data != null) {
                data.extras?.let {
                    vehicle.data = it.get("EXTRA_VEHICLE_DATA") as AccidentStatementData.Vehicle.Data
                    // getBoolean yields false when the key is absent, so the damage is kept.
                    vehicleTypeChanged = it.getBoolean("EXTRA_VEHICLE_TYPE_CHANGED")
                    suppressNavigation(true)
                }
            }
            1 -> if (resultCode == Activity.RESULT_OK && data != null) {
                data.extras!!.let {
                    vehicle.insurance = it.get("EXTRA_VEHICLE_INSURANCE") as AccidentStatementData.Vehicle.Insurance
                    suppressNavigation(true)
                }
            }
            2 -> if (resultCode == Activity.RESULT_OK && data != null) {
                data.extras!!.let {
                    vehicle.driver = it.get("EXTRA_VEHICLE_DRIVER") as AccidentStatementData.Vehicle.Driver
                    suppressNavigation(true)
                }
            }
            3 -> if (resultCode == Activity.RESULT_OK && data != null) {
                data.extras!!.let {
                    vehicle.damage = it.get("EXTRA_VEHICLE_DAMAGE") as AccidentStatementData.Vehicle.Damage
                    suppressNavigation(true)
                }
            }
            4 -> if (resultCode == Activity.RESULT_OK && data != null) {
                // Read as a Parcelable rather than through extras; !! throws when the key is
                // missing.
                vehicle.circumstances = data.getParcelableExtra("EXTRA_VEHICLE_CIRCUMSTANCES")!!
                suppressNavigation(true)
            }
            5 -> if (resultCode == Activity.RESULT_OK && data != null) {
                data.extras!!.let {
                    vehicle.notes = it.get("EXTRA_VEHICLE_NOTES") as AccidentStatementData.Vehicle.Notes
                    suppressNavigation(true)
                }
            }
            6 -> if (resultCode == Activity.RESULT_OK && data != null) {
                // Null if the reader returned no text; in that case refreshAll emits nothing.
                qrCodeResult = data.getStringExtra("EXTRA_QR_CODE_RESULT")
                suppressNavigation(true)
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Marks the vehicle saved only when it is complete; populateOptions uses this flag to gate the
     * first five rows when the vehicle is opened again. RESULT_OK is returned even when nothing
     * was edited.
     */
    override fun onBackPressed() {
        vehicle.isSaved = vehicle.isComplete

        val intent = Intent().apply {
            putExtra("EXTRA_INDEX", index)
            putExtra("EXTRA_VEHICLE", vehicle)
        }
        setResult(Activity.RESULT_OK, intent)
        finishAfterTransition()
    }

    /**
     * The toolbar is first given a generic string and then the vehicle's own label, built from the
     * vehicle and its index.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(viewBinding.tbVehicleDetail, getString(R.string.vehicles_formatted))
        setupToolbarHome(ToolbarHome.ARROW)
        setToolbarTitle(vehicle.getVehicleLabel(this, index))
        viewBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@VehicleDetailActivity)
            adapter = vehiclesDetailOptionItemAdapter
            setItemDecoration(
                VVDividerItemDecoration.LINEAR.createDecoration(this@VehicleDetailActivity, showLastDivider = true)
            )
        }
        // The rows must exist before any refresh, because the refresh methods index into
        // vehiclesDetailOptions.
        populateOptions()
        // Flags a refresh so the first onResume runs refreshAll over the freshly built rows.
        suppressNavigation(true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_qr_code, menu)
        return true
    }

    /**
     * Each editor is started with the row's position as its request code, which is the case
     * onActivityResult uses to store that part. Any other option type throws NotImplementedError.
     */
    override fun onOptionSelected(accidentStatementOption: AccidentStatementOption, position: Int) {
        when (accidentStatementOption.type) {
            AccidentStatementOptionType.VEHICLE_DATA -> {
                VehicleDetailDataActivity.start(this, 0, vehicle.isUser, vehicle.data)
            }
            AccidentStatementOptionType.INSURANCE_DATA -> {
                VehicleDetailInsuranceActivity.start(
                    this,
                    1,
                    vehicle.data.userInformation,
                    vehicle.insurance
                )
            }
            AccidentStatementOptionType.DRIVER_DATA -> {
                VehicleDetailDriverActivity.start(
                    this,
                    2,
                    vehicle.insurance,
                    vehicle.driver,
                    driversPhones
                )
            }
            AccidentStatementOptionType.DAMAGE -> {
                // The damage screen gets the current vehicle type, which is why a type change
                // resets the damage.
                VehicleDetailDamageActivity.start(
                    this,
                    3,
                    vehicle.data.vehicleType,
                    vehicle.damage
                )
            }
            AccidentStatementOptionType.CIRCUMSTANCES -> {
                VehicleDetailCircumstancesActivity.start(
                    this,
                    4,
                    vehicle.circumstances.selectedIds
                )
            }
            AccidentStatementOptionType.NOTES -> {
                VehicleDetailNotesActivity.start(this, 5, vehicle.notes)
            }
            else -> throw NotImplementedError()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_qr_code) {
            // Uses the same request code 6 as the retry in showInvalidQRCodeTypeAlert.
            ReadQrCodeActivity.startForResult(this, 6)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Rows are recomputed only after a result or onCreate has flagged a refresh, so a plain
        // resume leaves them as they are.
        if (consumeSuppressNavigation()) {
            refreshAll()
        }
    }

    /**
     * Loading shows the spinner. The other three states hide it and clear the pending QR text. The
     * finishing check guards the dialogs.
     */
    override fun render(viewState: VehicleDetailViewState) {
        if (viewState is VehicleDetailViewState.Loading) showLoading()
        else {
            if (viewState is VehicleDetailViewState.QrCodeRead) {
                // Returns before hideLoading, so the spinner is not touched on a finishing
                // activity.
                if (isFinishingOrDestroyed()) return
                hideLoading()
                // The scan is applied only while a QR text is pending. Once it is cleared, a later
                // QrCodeRead only hides the loading.
                qrCodeResult?.let {
                    val result = viewState.qrCodeInfo
                    vehicle.data.run {
                        isQRCodeResult = true
                        vehicleBrand = result.vehicleBrand
                        vehicleModel = result.vehicleModel
                        // Damage is reset only when both the old and the new type are present and
                        // differ. If either is null, the damage is kept.
                        result.vehicleType?.let {
                            vehicleType?.let {
                                if (it != result.vehicleType) resetDamage()
                            }
                        }
                        vehicleType = result.vehicleType
                        // Keeps the first space-separated token, for example "12-AB 34" becomes
                        // "12-AB"; a null plate stays null.
                        plate = result.plate?.split(" ")?.first()
                        isOtherVehicle = true
                    }
                    refreshVehicleData()
                    vehicle.insurance.run {
                        nif = result.nif
                        policyNumber = result.policyNumber
                        takerAddress = result.takerAddress
                        takerPostalCode = result.takerPostalCode
                        company = result.company
                        isSaved = true
                        // Name keeps its first word and surname its last, for example "A B C"
                        // gives "A" and "C".
                        takerName = result.takerName?.split(" ")?.first()
                        takerSurname = result.takerSurname?.split(" ")?.last()
                        takerPhoneMail = null
                    }
                    refreshInsurance()
                    vehicle.driver.run {
                        // The insurance taken from the scan may no longer match the driver, so the
                        // driver row is shown as not completed.
                        isSaved = false
                    }
                    refreshDriver()
                    // Clearing it stops later refreshAll calls from emitting the same scan again.
                    qrCodeResult = null
                    val dialog = VVAlertDialog()
                    dialog.createDialog(
                        this as Activity,
                        getString(R.string.qr_code_success_reading_title),
                        getString(R.string.qr_code_success_reading_message),
                        getString(R.string.ok)
                    ) { }
                }
            } else if (viewState is VehicleDetailViewState.Error) {
                hideLoading()
                // Dropping the pending text means the scan is not retried on the next resume.
                qrCodeResult = null
                if (!isFinishingOrDestroyed()) FragmentDialogs.showErrorDialog(this, viewState.error)
            } else if (viewState is VehicleDetailViewState.InvalidQrCode) {
                hideLoading()
                qrCodeResult = null
                if (!isFinishingOrDestroyed()) showInvalidQRCodeTypeAlert()
            }
        }
    }

    /**
     * Hands out the subject itself. Its only emissions come from refreshAll.
     */
    override fun getQrCodeResults() = qrCodeSubject

    /**
     * Extra keys match the lazy reads above. driversPhones may be null, while a missing vehicle
     * makes the new activity throw.
     */
    companion object Launcher {
        fun start(
            activity: Activity,
            requestCode: Int,
            index: Int,
            vehicle: AccidentStatementData.Vehicle,
            driversPhones: AccidentStatementData.DriversPhones?
        ) {
            val intent = Intent(activity, VehicleDetailActivity::class.java).apply {
                putExtra("EXTRA_INDEX", index)
                putExtra("EXTRA_VEHICLE", vehicle)
                putExtra("EXTRA_DRIVERS_PHONES", driversPhones)
            }
            // Started for result so the caller receives the index and the edited vehicle when this
            // screen closes via back.
            ActivityNavigator.startForResult(activity, intent, requestCode)
        }
    }
}
