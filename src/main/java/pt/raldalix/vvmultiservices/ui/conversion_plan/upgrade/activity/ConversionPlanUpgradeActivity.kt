/*
 * Runs the conversion plan upgrade overlay: the presenter pushes view states into renderState, and
 * Content stores the plan type and vehicle identifier before bindContent fills the view and wires
 * the buttons. The action button branches on the stored plan type. It can open a terms URL in a
 * browser tab, start ConversionPlanActivity, or emit a split billing selection on the subject the
 * presenter reads through splitBillingSelections. The vehicle dropdown opens an autocomplete
 * search, and onActivityResult maps the picked vehicle back to a selection. A SplitBillingStored
 * state saves the vehicle and deep-links into MainActivity.
 */
package pt.raldalix.vvmultiservices.ui.conversion_plan.upgrade.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import banner.ConversionPlanBanner
import browser.openChromeTabCustomCloseRegisterInverted
import conversionplanlist.ConversionPlanListData
import conversionplanupgrade.ConversionPlanUpgradeContract
import conversionplanupgrademodel.ConversionPlanUpgradeContent
import conversionplanupgrademodel.InitialLoad
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor.Toolbar
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.ui.common.fragment.FragmentDialogs
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.activity.VVAutocompleteSearchActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.PlateBrandModelSearchData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.VVAutocompleteSearchResult
import pt.raldalix.vvmultiservices.ui.common.overlay.activity.OverlayActivity
import pt.raldalix.vvmultiservices.ui.conversion_plan.activity.ConversionPlanActivity
import pt.raldalix.vvmultiservices.ui.conversion_plan.model.ConversionPlanType
import pt.raldalix.vvmultiservices.ui.main.MainActivity
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifier
import storage.LocalStorage

class ConversionPlanUpgradeActivity : OverlayActivity<ConversionPlanUpgradeView, ConversionPlanUpgradeContract, ConversionPlanUpgradePresenter, ConversionPlanUpgradeViewState>(),
    ConversionPlanUpgradeContract {

    /**
     * Emits Triple(expiry time text, true, vehicle) from handleConversionPlan. As a PublishSubject
     * it delivers only to observers already subscribed, so a value emitted before subscription is
     * lost.
     */
    private val subject = PublishSubject.create<Triple<String, Boolean, VehicleIdentifier>>()
    /**
     * Assigned only in the Content branch of renderState, so a click handled before the first
     * Content would throw on read.
     */
    private lateinit var conversionPlanType: ConversionPlanType
    private var vehicleIdentifier: VehicleIdentifier? = null
    
    /**
     * Lazy, so createOverlayView and every render and click handler share one view instance.
     */
    private val view by lazy { ConversionPlanUpgradeView(this) }

    /**
     * Passes the dropdown's id so onActivityResult can tell which view the picked result belongs
     * to; a null vehicle list becomes empty.
     */
    private fun openSplitBillingSearch() {
        VVAutocompleteSearchActivity.startForResult(this, PlateBrandModelSearchData(view.splitBillingVehicles.orEmpty(), view.splitBillingVehiclesDD.id, Toolbar.DARK_GRADIENT))
    }

    /**
     * Each branch but the split billing ones finishes the activity.
     */
    private fun handleConversionPlan(acceptTermsUrl: String, askTermsUrl: String, splitBillingVehicles: List<VehicleIdentifier>) {
        when (conversionPlanType) {
            // This branch and the next one differ only in the URL they open: the ask-terms URL
            // here and the accept-terms URL below.
            ConversionPlanType.MODALITY_NOT_ALLOW_CHANGES -> {
                openChromeTabCustomCloseRegisterInverted(
                    askTermsUrl,
                    getString(R.string.add_vehicle_without_plus)
                )
                finish()
            }
            ConversionPlanType.DIGITAL_SERVICES_WITHOUT_IDENTIFIERS -> {
                openChromeTabCustomCloseRegisterInverted(
                    acceptTermsUrl,
                    getString(R.string.add_vehicle_without_plus)
                )
                finish()
            }
            ConversionPlanType.DIGITAL_SERVICES_SINGLE_IDENTIFIER -> {
                // Forwards the identifier kept from the last Content state, which may be null.
                ConversionPlanActivity.start(this, conversionPlanType, this.vehicleIdentifier)
                finish()
            }
            ConversionPlanType.DIGITAL_SERVICES_MULTIPLE_IDENTIFIERS -> {
                ConversionPlanActivity.start(this, conversionPlanType)
                finish()
            }
            ConversionPlanType.SPLIT_BILLING_SINGLE_VEHICLE -> {
                // With an empty list nothing is emitted and the activity stays open.
                splitBillingVehicles.firstOrNull()?.let {
                    // An identifier with a null expiryTime yields Triple("", true, vehicle).
                    subject.onNext(Triple(it.expiryTime?.toString() ?: "", true, it))
                }
            }
            ConversionPlanType.SPLIT_BILLING_MULTIPLE_VEHICLES -> {
                // Nothing is emitted until a vehicle has been picked through the search result.
                view.selectedSplitBillingVehicle?.let {
                    subject.onNext(Triple(it.expiryTime?.toString() ?: "", true, it))
                }
            }
            else -> finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Vehicle picked in the autocomplete search
            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null && data.hasExtra("EXTRA_START_MODEL")) {
                        val startModel =
                            data.getParcelableExtra<VVAutocompleteSearchResult?>("EXTRA_START_MODEL")

                        val model = startModel?.model
                        val viewId = startModel?.viewId

                        // Only a result from the split billing dropdown is handled; other view ids
                        // are ignored.
                        when (viewId) {
                            view.splitBillingVehiclesDD.id -> {
                                val vehicleIdentifier = model?.data as VehicleIdentifier
                                // The vehicle is matched by expiryTime, not by object equality,
                                // and the first match wins. With no match, the previous selection
                                // stays.
                                view.splitBillingVehicles?.firstOrNull { vehicle ->
                                    vehicle.expiryTime == vehicleIdentifier.expiryTime
                                }?.let {
                                    view.selectedSplitBillingVehicle = it
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun renderState(viewState: ConversionPlanUpgradeViewState) {
        // States arriving while isClosing() is true are dropped.
        if(!isClosing()) {
            when (viewState) {
                is ConversionPlanUpgradeViewState.Loading -> view.msv.setViewState(MultiStateView.ViewState.LOADING)
                is ConversionPlanUpgradeViewState.Error -> {
                    // Error also switches the view to its error layout, whereas ErrorDialog
                    // further down keeps the content visible under the dialog.
                    FragmentDialogs.show(this, viewState.message)
                    view.msv.setViewState(MultiStateView.ViewState.ERROR)
                }
                is ConversionPlanUpgradeViewState.Content -> {
                    // This must precede bindContent, which reads conversionPlanType to choose the
                    // banner and the layout.
                    this.conversionPlanType = viewState.conversionPlanType
                    this.vehicleIdentifier = viewState.vehicleIdentifier

                    bindContent(
                        viewState.content,
                        viewState.listData,
                        viewState.acceptTermsUrl,
                        viewState.askTermsUrl,
                        viewState.splitBillingVehicles.orEmpty(),
                        viewState.banner
                    )

                    view.msv.setViewState(MultiStateView.ViewState.CONTENT)
                }
                is ConversionPlanUpgradeViewState.Reloading -> {
                    view.msv.setViewState(MultiStateView.ViewState.LOADING)
                }
                is ConversionPlanUpgradeViewState.ErrorDialog -> {
                    view.msv.setViewState(MultiStateView.ViewState.CONTENT)
                    FragmentDialogs.show(this, viewState.message)
                }
                is ConversionPlanUpgradeViewState.SplitBillingStored -> {

                    // The vehicle is saved under this key before MainActivity is started with the
                    // split bill details deep link.
                    LocalStorage.store(
                        this,
                        "SPLIT_BILLING_VEHICLE_IDENTIFIER",
                        viewState.vehicleIdentifier
                    )

                    MainActivity.start(
                        this,
                        Uri.parse(getString(R.string.deep_link_split_bill_details))
                    )

                    finish()

                }
            }
        }
    }

    /**
     * The accept-terms URL arrives here as subscribeIdentifierUrl and the ask-terms URL as
     * askIdentifierUrl.
     */
    private fun bindContent(
        content: ConversionPlanUpgradeContent,
        listData: ConversionPlanListData,
        subscribeIdentifierUrl: String,
        askIdentifierUrl: String,
        splitBillingVehiclesList: List<VehicleIdentifier>,
        banner: ConversionPlanBanner
    ) {
        view.setupLayout(
            content,
            conversionPlanType,
            if(conversionPlanType.isSplitBilling()) banner.info else listData.header.banner,
            this,
            splitBillingVehiclesList
        )
        view.setRecyclerViewAndAdapter(listData.items)

        // Each Content render replaces the listener, so a click uses the URLs and vehicle list
        // from the latest render.
        view.buttonAction.setOnClickListener {
            handleConversionPlan(subscribeIdentifierUrl, askIdentifierUrl, splitBillingVehiclesList)
        }

        view.splitBillingVehiclesDD.root.setOnClickListener {
            openSplitBillingSearch()
        }

    }

    override fun initialLoadEvents(): Observable<InitialLoad> {
        // Each initial load emission carries the vehicle identifier extra from the launching
        // intent, which is null when start got none.
        return initialLoadObservable(view.msv).map {
            InitialLoad(
                intent.getParcelableExtra("EXTRA_VEHICLE_IDENTIFIER")
            )
        }
    }

    override fun splitBillingSelections(): Observable<Triple<String, Boolean, VehicleIdentifier>> {
        return subject
    }

    override fun createOverlayView(): ConversionPlanUpgradeView {
        return view
    }

    companion object Launcher {
        /**
         * The identifier defaults to null; it is later read back by initialLoadEvents under the
         * same extra key.
         */
        fun start(context: Context, vehicleIdentifier: VehicleIdentifier? = null) = context.startActivity(
            Intent(
                context,
                ConversionPlanUpgradeActivity::class.java
            ).apply { putExtra("EXTRA_VEHICLE_IDENTIFIER", vehicleIdentifier) })
    }

}
