/*
 * Shows the details of one program voucher and lets the user define or change the trip's check-in
 * and check-out dates and vehicle, open the voucher PDF, view the route or start navigation. The
 * voucher arrives as an intent extra, and every bind method reads from that single object, which
 * renderState mutates in place before rebinding the travel section. Clicks are turned into Rx
 * streams (PDF clicks, voucher updates) that the view contract exposes, and results come back
 * through renderState. The result code starts at 0 and becomes RESULT_OK once an update is
 * applied; it is returned when back is pressed.
 */
package pt.raldalix.vvmultiservices.ui.vouchers.activities.program

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop

import conditions.ConditionsView

import contracts.ProgramVoucherView

import dates.now
import dates.toDate
import dates.toFormattedString
import dates.toLocalDateTime

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import maps.openNavigation

import navigation.ActivityNavigator

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.extension.setVisibilityState
import pt.talrezo.library.ui.model.Coordinates
import pt.talrezo.library.ui.model.RoutesFragmentsStartModel
import pt.raldalix.vvmultiservices.databinding.ViewEmptyBinding
import pt.raldalix.vvmultiservices.databinding.ViewProgramVoucherDetailContentBinding
import pt.raldalix.vvmultiservices.databinding.ViewProgramVoucherDetailHeaderBinding
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVCollapsingToolbarActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.FragmentDialogs
import pt.raldalix.vvmultiservices.ui.pdf.PDFActivity
import pt.raldalix.vvmultiservices.ui.route.activity.RouteActivity
import pt.raldalix.vvmultiservices.ui.vouchers.activities.program.dialog.ProgramVoucherDialog
import pt.raldalix.vvmultiservices.ui.vouchers.activities.program.models.VehicleUI
import pt.raldalix.vvmultiservices.ui.vouchers.models.ProgramVoucherUI
import pt.raldalix.vvmultiservices.ui.vouchers.views.VoucherCodeView

/**
 * Inflaters are constructor parameters with defaults, so the header, content and footer bindings
 * can be swapped without changing the base activity.
 */
class ProgramVoucherActivity(
    headerViewBindingLayoutInflater: (LayoutInflater) -> ViewProgramVoucherDetailHeaderBinding = ViewProgramVoucherDetailHeaderBinding::inflate,
    contentViewBindingLayoutInflater: (LayoutInflater) -> ViewProgramVoucherDetailContentBinding = ViewProgramVoucherDetailContentBinding::inflate,
    footerViewBindingLayoutInflater: (LayoutInflater) -> ViewEmptyBinding = ViewEmptyBinding::inflate,
) : BaseVVCollapsingToolbarActivity<ProgramVoucherView, ProgramVoucherPresenter,
        ViewProgramVoucherDetailHeaderBinding, ViewProgramVoucherDetailContentBinding, ViewEmptyBinding>(),
    ProgramVoucherView, View.OnClickListener {

    // Attributes

    private var resultCode = 0

    // Subjects

    private val pdfClicks : PublishSubject<Int> = PublishSubject.create()
    /**
     * Emits a copy of the voucher carrying the dates and vehicle picked in the dialog; it is
     * exposed through getVoucherUpdates.
     */
    private val voucherUpdates : PublishSubject<ProgramVoucherUI> = PublishSubject.create()

    // Variables

    private val programVoucherUI by lazy {
        // Throws if the activity is started without this extra; launch always puts it under the
        // same key.
        intent.getParcelableExtra<ProgramVoucherUI>("EXTRA_START_MODEL")!!
    }

    // View binding inflaters

    override val headerBindingInflater = headerViewBindingLayoutInflater

    override val contentBindingInflater = contentViewBindingLayoutInflater

    override val footerBindingInflater = footerViewBindingLayoutInflater

    // Views

    private val conditionsView : ConditionsView by lazy {
        ConditionsView(this)
    }

    /**
     * The base class is set up first, then the layouts and toolbar, and only then are the bindings
     * filled, since setupViews writes to headerBinding and contentBinding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setLayouts(R.layout.view_program_voucher_detail_header, R.layout.view_program_voucher_detail_content)

        setToolbarAttributes(navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_cross))

        // Add the other views
        addViewToContainer(conditionsView, conditionsView.layoutParams)

        setupViews()
    }

    // Listeners

    override fun onClick(v: View) {
        when (v.id) {
            // The conditions view is added to the container in onCreate, so here only its content
            // is set.
            R.id.tvConditions -> conditionsView.setConditions(programVoucherUI.conditions)
            R.id.ivPdf -> pdfClicks.onNext(programVoucherUI.id.toInt())
            R.id.btnStartTrip -> openNavigation(this, programVoucherUI.coordinates.latitude, programVoucherUI.coordinates.longitude, programVoucherUI.title)
            R.id.btnDefineTravel -> {
                // The current vehicle is preselected in the dialog only when the voucher already
                // has an OBU; otherwise the dialog opens with no vehicle.
                val vehicleUI = if(programVoucherUI.vehicleOBU != null) VehicleUI(programVoucherUI.vehicleOBU!!, programVoucherUI.vehiclePlate) else null
                // vehicleList is lateinit and is only assigned when vehicles are loaded, so this
                // reads it on the assumption that that state has already arrived.
                ProgramVoucherDialog.show(this,
                    programVoucherUI.maxDaysInterval, programVoucherUI.expirationDate, programVoucherUI.checkInDate, programVoucherUI.checkOutDate, vehicleList, vehicleUI)
                {
                        // The original voucher is not changed here; a modified copy is emitted,
                        // and the shown fields only change when renderState applies the result.
                        checkInDate, checkOutDate, selectedVehicle ->
                    voucherUpdates.onNext(programVoucherUI.copy(vehicleOBU = selectedVehicle.obu, vehiclePlate = selectedVehicle.displayName, checkInDate = checkInDate, checkOutDate = checkOutDate))
                }
            }
            R.id.tvViewRoute -> {
                // The route uses the voucher's coordinates as the destination and its title as the
                // origin label, with an empty address.
                RouteActivity.start(this, RoutesFragmentsStartModel(null, null, coordinates = programVoucherUI.coordinates, address = "", originAddress = programVoucherUI.title))
            }
        }
    }

    // Methods

    private fun setupViews() {
        bindHeader()
        bindContent()
    }

    @SuppressLint("SetTextI18n")
    private fun bindContent() {
        contentBinding.tvLocation.text = programVoucherUI.location
        contentBinding.tvValidUntil.text = getString(R.string.valid_until) + " " + programVoucherUI.expirationDate.toFormattedString(getString(R.string.date_extesion_format))
        // The code is always drawn as a bar code.
        contentBinding.vcvCode.setCode(programVoucherUI.code, VoucherCodeView.Type.BAR_CODE)
        contentBinding.tvViewRoute.setOnClickListener(this)
        contentBinding.btnStartTrip.setOnClickListener(this)
        contentBinding.ivPdf.setOnClickListener(this)
        contentBinding.btnDefineTravel.setOnClickListener(this)
        contentBinding.tvConditions.setOnClickListener(this)
        bindToll()
        bindFuel()
        bindTravelDetails()
    }

    private fun bindFuel() {
        // The fuel block is hidden when there is no discount text; the text is still assigned,
        // null included.
        contentBinding.llFuel.setVisibilityState(visible = programVoucherUI.fuelDiscountText != null)
        contentBinding.tvFuelDiscount.text = programVoucherUI.fuelDiscountText
    }

    private fun bindHeader() {
        headerBinding.tvTitle.text = programVoucherUI.title

        Glide.with(this)
            .load(programVoucherUI.imageURL)
            .transform(CenterCrop())
            .placeholder(R.drawable.background_gradient_black_opacity_80)
            .error(R.drawable.background_gradient_black_opacity_80)
            .into(headerBinding.ivHeader)
    }

    private fun bindToll() {
        contentBinding.llToll.setVisibilityState(visible = programVoucherUI.toolsDiscountText != null)
        contentBinding.tvTollDiscount.text = programVoucherUI.toolsDiscountText
    }

    private fun bindTravelDetails() {
        // Travel details are shown only when plate, check-in and check-out are all present; if any
        // is missing the alert and the define-travel label are shown instead.
        contentBinding.llTravelDetails.setVisibilityState(visible = programVoucherUI.vehiclePlate != null && programVoucherUI.checkInDate != null && programVoucherUI.checkOutDate != null)
        if (contentBinding.llTravelDetails.visibility == View.VISIBLE) {
            contentBinding.tvCheckInDate.text = programVoucherUI.checkInDate!!.toFormattedString("dd/MM/yyyy")
            contentBinding.tvCheckOutDate.text = programVoucherUI.checkOutDate!!.toFormattedString("dd/MM/yyyy")
            contentBinding.tvPlate.text = programVoucherUI.vehiclePlate
            // The info text gives the last day the trip can be changed, one day before check-in,
            // e.g. check-in on day 10 gives day 9, along with the maximum number of days allowed.
            contentBinding.vabAlert.setAsInfo(content = getString(R.string.program_voucher_info,
                programVoucherUI.checkInDate!!.toLocalDateTime().minusDays(1).toDate().toFormattedString("dd/MM/yyyy"),
                programVoucherUI.maxDaysInterval))
            contentBinding.btnDefineTravel.text = getString(R.string.change_travel)
        }
        else {
            contentBinding.vabAlert.showAlert(content = getString(R.string.program_voucher_alert))
            contentBinding.btnDefineTravel.text = getString(R.string.define_travel)
        }

        // The travel can still be changed until the day before check-in
        var showContent : Boolean
        with(programVoucherUI.checkInDate) {
            // For check-in on day 10, the day before is day 9; if now is day 8 that is not before
            // now, so this is true; on day 12 it is false. A null check-in gives null, which is
            // not equal to false, so this is false.
            showContent = this?.toLocalDateTime()?.minusDays(1)?.isBefore(now()) == false
        }
        // With no travel defined yet, the alert and button always stay visible, so a null check-in
        // still lets the user define the trip.
        showContent = showContent || contentBinding.llTravelDetails.visibility != View.VISIBLE
        contentBinding.vabAlert.setVisibilityState(visible = showContent)
        contentBinding.btnDefineTravel.setVisibilityState(visible = showContent)
    }

    // State management : state renderer

    @SuppressLint("SetTextI18n")
    override fun renderState(viewState: AddAssociatedUserViewState) {
        // Nothing is rendered once the view is being destroyed, since bindings may no longer be
        // usable.
        if (viewDestroying()) return
        when (viewState) {
            is AddAssociatedUserViewState.LoadingState -> {
                hideLoading()
                // Marks that the voucher changed, so the caller receives RESULT_OK when the user
                // goes back.
                resultCode = Activity.RESULT_OK
                // Update the UI
                programVoucherUI.vehicleOBU = viewState.voucher.vehicleOBU
                programVoucherUI.vehiclePlate = viewState.voucher.vehiclePlate
                programVoucherUI.checkInDate = viewState.voucher.checkInDate
                programVoucherUI.checkOutDate = viewState.voucher.checkOutDate
                bindTravelDetails()
            }
            is AddAssociatedUserViewState.ButtonDisabledState -> {
                contentBinding.btnDefineTravel.isEnabled = false
            }

            is AddAssociatedUserViewState.ErrorState -> {
                showLoading()
            }
            is AddAssociatedUserViewState.ErrorMessageState ->
            {
                contentBinding.tvDistance.text = getString(R.string.loading_distance)
                contentBinding.tvDistance.setTextColor(ContextCompat.getColor(this, R.color.material_color_red_400))
            }
            is AddAssociatedUserViewState.CompletedState -> {
                hideLoading()
                FragmentDialogs.showErrorDialog(this, viewState.message)
            }
            is AddAssociatedUserViewState.FieldsVisibleState ->
            {
                contentBinding.tvDistance.text = getString(R.string.unable_to_get_distance)
                contentBinding.tvDistance.setTextColor(ContextCompat.getColor(this, R.color.material_color_red_400))
            }
            is AddAssociatedUserViewState.SearchRequestedState -> {
                showLoading()
            }
            is AddAssociatedUserViewState.Charging ->
            {
                // Shows the distance and duration joined with a dash, in grey.
                contentBinding.tvDistance.text = viewState.distanceDuration.distance + " - " + viewState.distanceDuration.duration
                contentBinding.tvDistance.setTextColor(ContextCompat.getColor(this, R.color.vv_grey_4))
            }
            is AddAssociatedUserViewState.SearchResultState -> {
                hideLoading()
                // Opens the received PDF with a white-green toolbar.
                PDFActivity.start(this, viewState.value, getString(R.string.voucher), VVColor.Toolbar.WHITE_GREEN)
            }
            is AddAssociatedUserViewState.ContentState -> {
                hideLoading()
                FragmentDialogs.showErrorDialog(this, viewState.message)
            }
            is AddAssociatedUserViewState.VehiclesLoadedState -> {
                // The define-travel button is enabled here, once the vehicle list it passes to the
                // dialog has been assigned.
                contentBinding.btnDefineTravel.isEnabled = true
                vehicleList = viewState.vehicleListUI
            }
            is AddAssociatedUserViewState.ErrorDialogState -> {
                FragmentDialogs.showErrorDialog(this, viewState.errorUI)
            }
        }
    }

    override fun onBackPressed() {
        // Without this the caller would always get the default code 0, which is RESULT_CANCELED,
        // even after an update.
        setResult(resultCode)
        super.onBackPressed()
    }

    // Events

    override fun loadDistance() : Observable<Coordinates> = observeInitialState().map { programVoucherUI.coordinates }
    override fun getPdfClicks(): Observable<Int> = pdfClicks
    override fun getCloseClicks(): Observable<Unit> = observeInitialState()
    override fun getVoucherUpdates(): Observable<ProgramVoucherUI> = voucherUpdates

    /**
     * Set only in the VehiclesLoadedState branch; reading it earlier throws.
     */
    private lateinit var vehicleList : List<VehicleUI>

    companion object {

        // The only entry point shown; it puts the voucher under the key read by programVoucherUI
        // and starts for a result, so the fragment gets the result code set in onBackPressed under
        // requestCode.
        fun launch(fragment: Fragment, requestCode: Int, programVoucherUI: ProgramVoucherUI) {
            val intent = Intent(fragment.requireContext(), ProgramVoucherActivity::class.java).apply {
                putExtra("EXTRA_START_MODEL", programVoucherUI)
            }
            ActivityNavigator.startForResult(fragment, intent, requestCode)
        }
    }
}
