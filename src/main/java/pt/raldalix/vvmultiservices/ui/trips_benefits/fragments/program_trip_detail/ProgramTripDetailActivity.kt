/*
 * Shows the detail screen of one program trip, driven by a presenter through render(). start or
 * startFromItem puts a ProgramTripDetail into the launching intent, and onCreate reads it and
 * fills the header, location, detail list and both horizontal lists. A Completed state then
 * replaces programTripDetail with the full detail and fills the options, media, FAQ, related
 * programs, travel tips and price footer. It also rebuilds poiModels and refreshes the options
 * menu, so the map entry appears only when some media item has a point of interest. loadInitial
 * and onBuyIntent both produce whichever programTripDetail is current.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.program_trip_detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.y_2

import ge0.ProgramTripView
import ic0.ItemSnapHelper
import vt.ProgramTripDetailContentBinding
import vt.ProgramTripDetailFooterBinding
import vt.ProgramTripDetailHeaderBinding
import wi.o_2
import wt.showChargingDialog
import xd0.ProgramRelatedAdapter
import xd0.ProgramTripListener
import xd0.TravelTipsAdapter
import xd0.TravelTipsListener

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.setVisible
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.model.Coordinates
import pt.talrezo.library.ui.util.VVIntentUtils
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.domain.interactors.user.errors.NoValidUserSessionException
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVCollapsingToolbarActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.FragmentDialogs
import pt.raldalix.vvmultiservices.ui.no_session_overlay.activity.NoSessionOverlayActivity
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.common.models.ProgramTripItem
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.common.models.TravelTipsItem
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.map_programs.MapProgramsActivity
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.map_programs.model.POIModel
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.program_trip_detail.models.ProgramTripDetail
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.travel_tips_detail.TravelTipsDetailActivity

/**
 * The three constructor parameters default to the generated binding inflate functions, so the
 * header, content and footer bindings can be swapped without changing the base class.
 */
class ProgramTripDetailActivity(
    headerViewBindingLayoutInflater: (LayoutInflater) -> ProgramTripDetailHeaderBinding = ProgramTripDetailHeaderBinding::inflate,
    contentViewBindingLayoutInflater: (LayoutInflater) -> ProgramTripDetailContentBinding = ProgramTripDetailContentBinding::inflate,
    footerViewBindingLayoutInflater: (LayoutInflater) -> ProgramTripDetailFooterBinding = ProgramTripDetailFooterBinding::inflate
) : BaseVVCollapsingToolbarActivity<ProgramTripView, ProgramTripDetailPresenter, ProgramTripDetailHeaderBinding, ProgramTripDetailContentBinding, ProgramTripDetailFooterBinding>(),
    ProgramTripView, View.OnClickListener, ProgramTripListener, TravelTipsListener {

    companion object {

        /**
         * Builds a ProgramTripDetail from the item's id, title, image, location, share URL and
         * detail list, plus the coordinates given by the caller; the rest of the screen is filled
         * later by the Completed state.
         */
        fun startFromItem(context: Context?, item: ProgramTripItem, latitude: Double?, longitude: Double?) {
            start(context, ProgramTripDetail(item.id, latitude, longitude, item.title, item.imageUrl, item.location,
                item.urlShare, item.detailList))
        }

        private const val EXTRA_PROGRAM_TRIP_DETAIL = "EXTRA_PROGRAM_TRIP_DETAIL"

        /**
         * Does nothing when context is null; otherwise the detail travels as an intent extra,
         * which onCreate requires.
         */
        fun start(context: Context?, programTripDetail: ProgramTripDetail) {
            context?.let {
                context.startActivity(
                    Intent(it, ProgramTripDetailActivity::class.java)
                        .apply {
                            putExtra(EXTRA_PROGRAM_TRIP_DETAIL, programTripDetail)
                        }
                )
            }
        }

    }

    override val headerBindingInflater = headerViewBindingLayoutInflater
    override val contentBindingInflater = contentViewBindingLayoutInflater
    override val footerBindingInflater = footerViewBindingLayoutInflater

    /**
     * Set first in onCreate from the intent and replaced on each Completed state; the click
     * handlers, the charging dialog and both intents all read this field.
     */
    private lateinit var programTripDetail: ProgramTripDetail
    /**
     * Lazy, so the adapter is created the first time setupViews touches it, with this activity as
     * its click listener.
     */
    private val programRelatedItemAdapter by lazy { ProgramRelatedAdapter(this) }
    private val snapHelperProgramRelated: y_2 by lazy { ItemSnapHelper() }
    private val travelTipsItemAdapter by lazy { TravelTipsAdapter(this, true) }
    private val snapHelperTravelTips: y_2 by lazy { ItemSnapHelper() }

    /**
     * Stays empty until a Completed state arrives, so the map menu item starts hidden.
     */
    private var poiModels: List<POIModel> = listOf()

    /**
     * Fills only what the intent extra already carries; everything else waits for render.
     */
    private fun setupViews() {
        binding.toolbar.setToolbarTitle(getString(R.string.program))
        headerBinding.tvTitle.text = programTripDetail.title
        // Loads programTripDetail.imageUrl into the header image, passing the green gradient
        // drawable to two of the calls in the chain.
        ax.a_2.c(this)
            .s(programTripDetail.imageUrl)
            .r0(e4.k_2())
            .d0(R.drawable.background_gradient_green)
            .n(R.drawable.background_gradient_green)
            .H0(headerBinding.ivImage)

        contentBinding.tvLocation.text = programTripDetail.location
        contentBinding.programsItemsDetail.bindDetails(programTripDetail.detailList)
        contentBinding.ivShare.setOnClickListener(this)

        contentBinding.rvProgramsRelated.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        contentBinding.rvProgramsRelated.setHasFixedSize(false)
        contentBinding.rvProgramsRelated.adapter = programRelatedItemAdapter
        // Each horizontal list gets its own ItemSnapHelper instance.
        snapHelperProgramRelated.b(contentBinding.rvProgramsRelated)

        contentBinding.rvTravelTips.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        contentBinding.rvTravelTips.setHasFixedSize(false)
        contentBinding.rvTravelTips.adapter = travelTipsItemAdapter
        snapHelperTravelTips.b(contentBinding.rvTravelTips)
    }

    private fun renderProgramsRelated(programsList: List<ProgramTripItem>) {
        programRelatedItemAdapter.setData(programsList)
        // The section title and its list are hidden together, so an empty list leaves no orphan
        // heading.
        contentBinding.tvProgramsRelated.setVisible(programsList.isNotEmpty())
        contentBinding.rvProgramsRelated.setVisible(programsList.isNotEmpty())
    }

    private fun renderTravelTips(travelTipsList: List<TravelTipsItem>) {
        travelTipsItemAdapter.setData(travelTipsList)
        contentBinding.tvTravelTips.setVisible(travelTipsList.isNotEmpty())
        contentBinding.rvTravelTips.setVisible(travelTipsList.isNotEmpty())
    }

    /**
     * Returns early once the activity is destroyed, so a state that arrives late never touches
     * released views.
     */
    override fun render(viewState: ProgramTripDetailViewState) {
        if (isActivityDestroyed())
            return

        when (viewState) {
            is ProgramTripDetailViewState.Loading -> {
                contentBinding.multiStateView.viewState = MultiStateView.ViewState.LOADING
            }

            is ProgramTripDetailViewState.Completed -> {
                contentBinding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
                // From here on, clicks, sharing and the buy and load intents use this newer detail
                // instead of the one from the intent.
                programTripDetail = viewState.programTripDetail

                // The options view is shown only when complementaryList has entries and is removed
                // from layout otherwise.
                contentBinding.pcvOptions.apply {
                    if (programTripDetail.complementaryList.isNotEmpty()) {
                        setItems(programTripDetail.complementaryList)
                        show()
                    } else {
                        gone()
                    }
                }

                contentBinding.pmvMedia.setItems(programTripDetail.mediaList)
                contentBinding.htmlExpiration.setHtml(programTripDetail.expirationText)
                contentBinding.htmlConditions.setHtml(programTripDetail.conditions)
                contentBinding.pfvFaq.setItems(programTripDetail.faqList)

                renderProgramsRelated(programTripDetail.programsRelatedList)
                renderTravelTips(programTripDetail.travelTipsList)

                // A null oldPrice is passed as 0.00; the buy button is enabled only when the trip
                // is not sold out.
                footerBinding.programSummaryBar.setTotals(programTripDetail.oldPrice ?: 0.00, programTripDetail.retailPrice, programTripDetail.points)
                footerBinding.programSummaryBar.setBuyEnabled(!programTripDetail.soldOut)

                // set the Footer buttons listener to the complementary view in order to control the product selection
                contentBinding.pcvOptions.setListener(footerBinding.programSummaryBar)

                // Keeps one POIModel per media item that has a poi and drops the rest. For
                // example, three media items with one poi give a single entry, and a null title
                // becomes an empty label.
                poiModels = programTripDetail.mediaList.mapNotNull { item ->
                    item.poi?.let {
                        POIModel(Coordinates(it.coordinates.latitude, it.coordinates.longitude), programTripDetail.title ?: "")
                    }
                }

                // Makes onCreateOptionsMenu run again so the map item picks up the new poiModels.
                invalidateOptionsMenu()
            }

            is ProgramTripDetailViewState.Error -> {
                contentBinding.multiStateView.viewState = MultiStateView.ViewState.ERROR

                // The error view is shown first; an authentication dialog follows only when this
                // helper decides the error needs one.
                FragmentDialogs.dialogAuthenticationErrorIfNeeded(this, viewState.error)
            }

            is ProgramTripDetailViewState.ErrorMessage -> {
            }

            is ProgramTripDetailViewState.Charging -> {
                // Relies on programTripDetail already being set, which onCreate guarantees before
                // any state arrives.
                showChargingDialog(viewState.message, programTripDetail.title)
            }

            is ProgramTripDetailViewState.SessionError -> {
                // A missing session opens the no-session overlay. Any other error gets the
                // authentication dialog, and when that helper returns false the unknown-error
                // dialog is shown instead.
                if (viewState.error is NoValidUserSessionException) {
                    NoSessionOverlayActivity.display(this)
                } else if (!FragmentDialogs.dialogAuthenticationErrorIfNeeded(this, viewState.error, false)) {
                    FragmentDialogs.dialogUnknownError(this, viewState.error)
                }
            }

            else -> {
            }

        }
    }

    override fun onProgramTripClick(item: ProgramTripItem) {
        // The new screen reuses this trip's coordinates, not coordinates from the clicked item.
        startFromItem(this, item, programTripDetail.latitude, programTripDetail.longitude)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivShare -> {
                // Null title or share URL are shared as empty strings.
                VVIntentUtils.shareText(this, programTripDetail.title ?: "", programTripDetail.urlShare ?: "")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setLayout(R.layout.view_program_trip_detail_header, R.layout.view_program_trip_detail_content, R.layout.view_program_trip_detail_footer)

        setupToolbar(navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_arrow_left))

        // The !! throws when the extra is missing, so the activity must be launched through start
        // or startFromItem.
        programTripDetail = intent.getParcelableExtra(EXTRA_PROGRAM_TRIP_DETAIL)!!

        setupViews()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_program_trip_detail, menu)
        setupMenu(menu)
        // The map entry is visible only when at least one point of interest exists.
        menu?.findItem(R.id.menu_program_trip_detail_map)?.setVisible(poiModels.isNotEmpty())

        setMenu(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_program_trip_detail_map -> {
                // Opens the map with every collected point, labelled with the trip title or an
                // empty string.
                MapProgramsActivity.start(this, poiModels, programTripDetail.title ?: "")
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onTravelTipClick(travelTip: TravelTipsItem) {
        TravelTipsDetailActivity.startFromItem(this, travelTip, programTripDetail.latitude, programTripDetail.longitude)
    }
    /**
     * Intentionally empty; position changes need no handling here.
     */
    override fun onPositionChanged(position: Int) {}
    
    override fun onBuyIntent(): o_2<ProgramTripDetail> {
        // Each buy click is turned into the programTripDetail held when the lambda runs, so it
        // reflects the latest Completed state.
        return footerBinding.programSummaryBar
            .buyClicks()
            .f0 { programTripDetail }
    }

    override fun loadInitial(): o_2<ProgramTripDetail> {
        // Mirrors onBuyIntent: the initial load intent is turned into the current
        // programTripDetail, which at first is the one read from the intent.
        return initialLoadIntent()
            .f0 { programTripDetail }
    }

}
