/*
 * Shows the detail screen for one travel tip: a collapsing header with title, date and cover
 * image, a content area whose visible section depends on the tip's type, and a horizontal list of
 * suggested tips. The activity is opened through launch or start, which put a TravelTipsDetail
 * parcel in the intent. onCreate reads that parcel into travelTipsDetail and then calls
 * initComponents, which force-unwraps its type, so this order must be kept. showState later
 * replaces that field with the loaded detail and switches two multi-state views between loading,
 * content and error. The share button, the map menu entry and suggestion clicks all read whichever
 * detail the field holds at that moment.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.travel_tips_detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.ViewEmptyBinding
import databinding.ViewTravelTipsDetailContentBinding
import databinding.ViewTravelTipsDetailHeaderBinding
import detailadapters.RoadMapDetailAdapter
import detailadapters.TopDetailAdapter
import extensions.formatDate
import extensions.setItemDecoration
import imageloading.ImageLoader
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVDividerItemDecoration
import pt.talrezo.library.ui.extension.setVisibilityState
import pt.talrezo.library.ui.extension.toggleVisibility
import pt.talrezo.library.ui.model.Coordinates
import pt.talrezo.library.ui.util.VVIntentUtils
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVCollapsingToolbarActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.FragmentDialogs
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.common.models.TravelTipsItem
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.common.models.TravelTipsType
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.map_programs.MapProgramsActivity
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.map_programs.model.POIModel
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.travel_tips_detail.models.TravelTipsDetail
import snaphelpers.HorizontalSnapHelper
import transformations.CenterCropTransformation
import traveltipsdetail.TravelTipsDetailView
import traveltipslist.TravelTipsItemListener
import traveltipslist.TravelTipsListAdapter

/**
 * The inflater functions are constructor parameters with defaults, so Kotlin also generates the
 * no-argument constructor that Android uses to create the activity. The three *BindingInflater
 * overrides return them unchanged.
 */
class TravelTipsDetailActivity(
    private val headerViewBindingLayoutInflater: (inflater: LayoutInflater) -> ViewTravelTipsDetailHeaderBinding = ViewTravelTipsDetailHeaderBinding::inflate,
    private val contentViewBindingLayoutInflater: (inflater: LayoutInflater) -> ViewTravelTipsDetailContentBinding = ViewTravelTipsDetailContentBinding::inflate,
    private val footerViewBindingLayoutInflater: (inflater: LayoutInflater) -> ViewEmptyBinding = ViewEmptyBinding::inflate
): BaseVVCollapsingToolbarActivity<TravelTipsDetailView, TravelTipsDetailPresenter, ViewTravelTipsDetailHeaderBinding, ViewTravelTipsDetailContentBinding, ViewEmptyBinding>(),
        TravelTipsDetailView, TravelTipsItemListener, View.OnClickListener {

    /**
     * The lazy adapters are created on first access in initComponents, and updateContentSections
     * fills them with items later.
     */
    private val topDetailAdapter by lazy { TopDetailAdapter() }
    private val roadMapDetailAdapter by lazy { RoadMapDetailAdapter() }
    /**
     * The activity is passed as the listener, so taps on a suggestion arrive in
     * onTravelTipsItemClick.
     */
    private val travelTipsListAdapter by lazy { TravelTipsListAdapter(this, true) }

    private val snapHelper by lazy { HorizontalSnapHelper() }
    /**
     * This field is first assigned from the intent in onCreate and is replaced on each Content
     * state. Reading it before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var travelTipsDetail: TravelTipsDetail

    private fun initComponents() {
        // The !! throws if the parcel has no type; launch copies the type from the tapped item.
        binding.toolbar.setToolbarTitle(travelTipsDetail.type!!.getLabel(this))

        // When the date is null, the safe call yields null and the date text is left empty.
        headerBinding.tvDate.text = travelTipsDetail.date?.formatDate(getString(R.string.date_extesion_format))
        headerBinding.tvTitle.text = travelTipsDetail.title

        // The same gradient is used as placeholder and error drawable, so a missing or failing
        // image URL leaves the gradient behind the header text.
        ImageLoader.with(this).load(travelTipsDetail.imageUrl)
            .transform(CenterCropTransformation())
            .placeholder(R.drawable.background_gradient_black_opacity_80)
            .error(R.drawable.background_gradient_black_opacity_80)
            .into(headerBinding.ivCover)

        contentBinding.ivTypeIcon.setImageResource(travelTipsDetail.type!!.getIconRes())

        contentBinding.ivShare.setOnClickListener(this)
        contentBinding.tvLead.text = travelTipsDetail.lead
        contentBinding.rvTopDetails.apply {
            layoutManager = LinearLayoutManager(this@TravelTipsDetailActivity)
            setHasFixedSize(false)
            // Items in the top list are spaced by the 6x grid dimension, while the road-map list
            // below uses 5x.
            setItemDecoration(
                VVDividerItemDecoration.LINEAR_SPACE.getItemDecoration(
                    this@TravelTipsDetailActivity,
                    space = resources.getDimension(R.dimen.material_baseline_grid_6x).toInt()
                )
            )
            adapter = topDetailAdapter
        }

        contentBinding.rvRoadMapDetails.apply {
            layoutManager = LinearLayoutManager(this@TravelTipsDetailActivity)
            setHasFixedSize(false)
            setItemDecoration(
                VVDividerItemDecoration.LINEAR_SPACE.getItemDecoration(
                    this@TravelTipsDetailActivity,
                    space = resources.getDimension(R.dimen.material_baseline_grid_5x).toInt()
                )
            )
            adapter = roadMapDetailAdapter
        }

        // The suggestions list scrolls horizontally, and the snap helper attached after it settles
        // scrolling on an item.
        contentBinding.recyclerViewGallery.apply {
            layoutManager = LinearLayoutManager(this@TravelTipsDetailActivity, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(false)
            adapter = travelTipsListAdapter
        }
        snapHelper.attachToRecyclerView(contentBinding.recyclerViewGallery)
    }

    /**
     * Every section is hidden first, so only the one that matches the type becomes visible. A null
     * type or a type outside these four leaves all sections hidden.
     */
    private fun updateContentSections() {
        contentBinding.hpvArticle.setVisibilityState(false)
        contentBinding.rvTopDetails.setVisibilityState(false)
        contentBinding.rvRoadMapDetails.setVisibilityState(false)
        contentBinding.gvGallery.setVisibilityState(false)

        when (travelTipsDetail.type) {
            TravelTipsType.ARTICLE -> {
                contentBinding.hpvArticle.setVisibilityState(true)
                contentBinding.hpvArticle.html = travelTipsDetail.html
            }
            TravelTipsType.TOP -> {
                contentBinding.rvTopDetails.setVisibilityState(true)
                topDetailAdapter.items = travelTipsDetail.topDetailList
            }
            TravelTipsType.ROAD_MAP -> {
                contentBinding.rvRoadMapDetails.setVisibilityState(true)
                roadMapDetailAdapter.items = travelTipsDetail.roadMapDetailList
            }
            TravelTipsType.GALLERY -> {
                val list = travelTipsDetail.galleryDetailList
                // The gallery is shown only when its list is non-empty, but the list is assigned
                // in both cases.
                contentBinding.gvGallery.toggleVisibility(list.isNotEmpty(), true)
                contentBinding.gvGallery.items = list
            }
            else -> {
            }
        }
    }

    override fun showState(viewState: TravelTipsDetailViewState) {
        // When isStateLost() is true, the state is dropped and no view changes.
        if (isStateLost()) return

        when (viewState) {
            is TravelTipsDetailViewState.Loading -> {
                contentBinding.multiStateLayout.setViewState(MultiStateView.ViewState.LOADING)
                contentBinding.collapsingToolbarState.setViewState(MultiStateView.ViewState.LOADING)
            }
            is TravelTipsDetailViewState.Content -> {
                // Only the type-dependent sections and the suggestions are refreshed from the
                // loaded detail. initComponents is not called again, so the toolbar, the header
                // texts and the cover keep the values from the intent.
                travelTipsDetail = viewState.detail

                contentBinding.multiStateLayout.setViewState(MultiStateView.ViewState.CONTENT)
                contentBinding.collapsingToolbarState.setViewState(MultiStateView.ViewState.CONTENT)
                updateContentSections()

                // Suggestions are submitted on every Content state, even when the list is empty.
                travelTipsListAdapter.submitItems(viewState.detail.suggestionList)
            }
            is TravelTipsDetailViewState.Error -> {
                contentBinding.multiStateLayout.setViewState(MultiStateView.ViewState.ERROR)
                contentBinding.collapsingToolbarState.setViewState(MultiStateView.ViewState.ERROR)
                FragmentDialogs.show(this, viewState.message)
            }
        }
    }

    override fun headerBindingInflater() = headerViewBindingLayoutInflater

    override fun contentBindingInflater() = contentViewBindingLayoutInflater

    override fun footerBindingInflater() = footerViewBindingLayoutInflater

    /**
     * Screen tracking is still done by the explicit trackScreen call in onCreate.
     */
    override fun isAnalyticsEnabled(): Boolean {
        return false
    }

    /**
     * Each emission of observeInitialState() is mapped to the current travelTipsDetail object
     * itself, not to a copy. apply sets its imageWidth to the screen width in pixels (for example
     * 1080 on a 1080-pixel-wide display) and returns that same object.
     */
    override fun loadDetail() = observeInitialState().map {
        travelTipsDetail.apply {
            imageWidth = resources.displayMetrics.run { widthPixels }
        }
    }

    override fun onClick(v: View) {
        // Only the share icon is registered with this listener. A null title or share URL is sent
        // as an empty string.
        if (v.id == R.id.ivShare) {
            VVIntentUtils.shareText(
                    this,
                    travelTipsDetail.title.orEmpty(),
                    travelTipsDetail.urlShare.orEmpty())
        }
    }

    override fun onPageSelected(position: Int) {
        // Intentionally empty.
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set the layouts.
        setLayouts(R.layout.view_travel_tips_detail_header, R.layout.view_travel_tips_detail_content)

        // Set the tool bar.
        setToolbar(navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_arrow_left))

        // The !! throws if the extra is missing; start always puts it under this key.
        travelTipsDetail = intent.getParcelableExtra<TravelTipsDetail>(EXTRA_TRAVEL_TIPS_DETAIL)!!
        // The type passed here may be null, because the check on type comes later in
        // initComponents.
        getAnalyticsRepository().trackScreen(TravelTipsDetailActivity::class.java, travelTipsDetail.type)

        initComponents()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_travel_tips_detail, menu)
        applyMenuTint(menu)
        setMenu(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Each point of interest becomes a POIModel with its coordinates and title. An empty
            // poisList opens the map with an empty list.
            R.id.menu_travel_tips_detail_map -> {
                MapProgramsActivity.start(
                    this,
                    travelTipsDetail.poisList.map {
                        POIModel(Coordinates(it.latitude, it.longitude), it.title)
                    },
                    travelTipsDetail.title.orEmpty()
                )
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onTravelTipsItemClick(item: TravelTipsItem) {
        // This opens another instance of this screen and passes the current tip's latitude and
        // longitude, not the coordinates of the tapped item.
        launch(this, item, travelTipsDetail.latitude, travelTipsDetail.longitude)
    }

    companion object {
        private const val EXTRA_TRAVEL_TIPS_DETAIL = "EXTRA_TRAVEL_TIPS_DETAIL"

        /**
         * Only the summary fields of the list item and the given coordinates are set here. The
         * html and the detail, gallery, POI and suggestion lists are not set, so they keep
         * whatever defaults TravelTipsDetail gives them.
         */
        fun launch(context: Context?, item: TravelTipsItem, lat: Double?, lon: Double?) {
            start(context, TravelTipsDetail(
                id = item.id,
                type = item.type,
                title = item.title,
                date = item.date,
                lead = item.lead,
                urlShare = item.urlShare,
                imageUrl = item.imageUrl,
                latitude = lat,
                longitude = lon
            ))
        }

        fun start(context: Context?, travelTipsDetail: TravelTipsDetail) {
            // With a null context nothing is started. Otherwise a plain intent with no flags
            // carries the detail as a parcel.
            context?.apply {
                val launcher = Intent(this, TravelTipsDetailActivity::class.java)
                launcher.putExtra(EXTRA_TRAVEL_TIPS_DETAIL, travelTipsDetail)
                startActivity(launcher)
            }
        }
    }

}
