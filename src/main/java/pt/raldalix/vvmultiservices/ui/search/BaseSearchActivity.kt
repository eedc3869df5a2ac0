/*
 * Provides a base search screen that reads its display options from intent extras and fills a
 * results list through an adapter supplied by the subclass. It shows optional "my location" and
 * "pick from map" rows and a "no suggestions" message. updateResults chooses between hiding those
 * extras and refreshing the empty state. A chosen item is returned to the caller through setResult
 * under EXTRA_ITEM_CLICKED, with EXTRA_VIEW_TO_UPDATE echoed back, and the screen is then hidden
 * through the reveal animation. Back presses and the start icon also go through that animation.
 */
package pt.raldalix.vvmultiservices.ui.search

import activityutils.hideKeyboard
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import presenter.BasePresenter
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVDividerItemDecoration
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.model.GeocodingStartModel
import pt.talrezo.library.ui.view.VVSearchView.SearchListener
import pt.raldalix.vvmultiservices.databinding.ActivityBaseSearchBinding
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.common.animation.ActivityRevealAnimation
import pt.raldalix.vvmultiservices.ui.search.location.geocoding.model.MapSearchItem
import pt.raldalix.vvmultiservices.ui.search.location.reverse_geocoding.ReverseGeocodingMapActivity
import recyclerutils.applyItemDecoration
import searchcontract.BaseSearchView
import searchcontract.ViewState

abstract class BaseSearchActivity<
        VIEW : BaseSearchView,
        PRESENTER : BasePresenter<VIEW, *>
        > : BaseVVMultiservicesActivity<VIEW, PRESENTER, ActivityBaseSearchBinding>(),
    BaseSearchView,
                         SearchListener,
                         View.OnClickListener {

    /**
     * Assigned in onCreate, so onClick, finishWithResult and onBackPressed throw
     * UninitializedPropertyAccessException if they run before that point.
     */
    private lateinit var revealAnimation: ActivityRevealAnimation
    private var showMyLocationOption: Boolean = false
    private var showPickFromMapOption: Boolean = false
    /**
     * Taken from the launching intent and copied unchanged into every result intent this screen
     * sets.
     */
    private var viewToUpdate: String? = null
    /**
     * These three flags are set only from intent extras. When there are no extras, they keep
     * false, true and null.
     */
    var showServicesResults: Boolean = false
        private set
    var showCategoriesResults: Boolean = true
        private set
    var filterByServiceType: String? = null
        private set

    override fun getViewBindingInflater(): (LayoutInflater) -> ActivityBaseSearchBinding {
        return ActivityBaseSearchBinding::inflate
    }

    /**
     * Missing keys fall back to the defaults. viewToUpdate is overwritten only when its extra is
     * present. EXTRA_TITLE prefills the search text, which needs the view binding, so this runs
     * after super.onCreate.
     */
    private fun readIntentExtras() {
        intent?.extras?.let {
            showMyLocationOption = it.getBoolean("EXTRA_SHOW_MY_LOCATION_OPTION", false)
            showPickFromMapOption = it.getBoolean("EXTRA_SHOW_PICK_FROM_MAP_OPTION", false)
            it.getString("EXTRA_VIEW_TO_UPDATE")?.let { viewToUpdate = it }
            showServicesResults = it.getBoolean("EXTRA_SHOW_SERVICES_RESULTS", false)
            showCategoriesResults = it.getBoolean("EXTRA_SHOW_CATEGORIES_RESULTS", true)
            filterByServiceType = it.getString("EXTRA_FILTER_BY_SERVICE_TYPE_RESULTS")
            it.getString("EXTRA_TITLE")?.let {
                viewBinding.searchView.textInputEditText.setText(it)
            }
        }
    }

    private fun hideOptionViews() {
        viewBinding.llMyLocationOption.gone()
        viewBinding.llPickFromMapOption.gone()
        viewBinding.tvNoSearchItemsFound.gone()
        viewBinding.divider1.gone()
    }

    private fun bindClickListeners() {
        viewBinding.tvMyLocationOption.setOnClickListener(this)
        viewBinding.llPickFromMapOption.setOnClickListener(this)
    }

    /**
     * Labels are reset on every call. The option rows are only ever shown here, never hidden, so
     * they stay hidden after hideOptionViews until a later call finds their flag set.
     */
    private fun updateEmptyState(showEmpty: Boolean) {
        if (showEmpty) {
            viewBinding.tvNoSearchItemsFound.setText(getString(R.string.no_suggestions))
            viewBinding.tvNoSearchItemsFound.show()
            viewBinding.divider1.show()
        } else {
            viewBinding.divider1.gone()
            viewBinding.tvNoSearchItemsFound.gone()
        }
        viewBinding.tvPickFromMapOption.setText(getString(R.string.pick_from_map))
        viewBinding.tvMyLocationOption.setText(getString(R.string.my_current_location))
        if (showMyLocationOption) {
            viewBinding.llMyLocationOption.show()
        }
        if (showPickFromMapOption) {
            viewBinding.llPickFromMapOption.show()
        }
    }

    /**
     * Both states are accepted and produce no change in this class.
     */
    override fun renderViewState(viewState: ViewState) {
        when (viewState) {
            is ViewState.SearchResultState<*> -> {
            }

            is ViewState.FieldsVisibleState -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns off the platform's default transition, which leaves the visible entry to the
        // reveal animation.
        overridePendingTransition(0, 0)
        // Must come before the click listeners and list setup, which rely on the flags and title
        // it reads.
        readIntentExtras()
        bindClickListeners()
        with(viewBinding.rvSearchResults) {
            layoutManager = LinearLayoutManager(this@BaseSearchActivity)
            // The subclass supplies the adapter, and it is created once per onCreate.
            adapter = createAdapter()
            applyItemDecoration(VVDividerItemDecoration.LINEAR.createItemDecoration(
                this@BaseSearchActivity
            ))
        }
        revealAnimation = ActivityRevealAnimation(intent, this)
        viewBinding.searchView.requestFocus()
        // Registers this activity so that search view events reach onStartIconClick, onClearText
        // and onTextFieldClick.
        viewBinding.searchView.setListener(this)
    }

    abstract fun createAdapter(): RecyclerView.Adapter<*>

    /**
     * Keeps only MapSearchItem entries. If any exist and the first is not a history item, the
     * option rows and the empty message are hidden and empty is ignored. Otherwise
     * updateEmptyState(empty) runs. For example, [non-history item] hides everything; [history
     * item, other item] or an empty list with empty = true shows "no suggestions" together with
     * any enabled option rows.
     */
    protected fun updateResults(results: List<*>, empty: Boolean) {
        val items = mutableListOf<MapSearchItem>()
        results.forEach {
            if (it is MapSearchItem) {
                items.add(it)
            }
        }
        if (items.isNotEmpty()) {
            val firstItem = items.firstOrNull()
            if (firstItem == null || !firstItem.isHistory) {
                hideOptionViews()
                return
            }
        }
        updateEmptyState(empty)
    }

    override fun onTextFieldClick() {}

    override fun onClearText() {}

    /**
     * The start icon behaves like back and closes through the reveal animation.
     */
    override fun onStartIconClick() {
        onBackPressed()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Hides the keyboard, then opens the map picker with this row's icon as the start
            // view. It passes on the EXTRA_START_MODEL from this screen's intent, which is null
            // when that extra is absent.
            R.id.llPickFromMapOption -> {
                hideKeyboard()
                ReverseGeocodingMapActivity
                    .launchFromActivity(
                        activity = this,
                        position = 300,
                        startIcon = viewBinding.ivPickFromMapOption,
                        startModel = intent?.extras?.getParcelable<GeocodingStartModel>("EXTRA_START_MODEL")
                    )
            }
            R.id.tvMyLocationOption -> {
                // Builds a result that flags EXTRA_IS_MY_LOCATION and carries a synthetic
                // MapSearchItem whose text fields are both the "my current location" string.
                with(Intent()) {
                    putExtra("EXTRA_IS_MY_LOCATION", true)
                    putExtra("EXTRA_VIEW_TO_UPDATE", viewToUpdate)
                    putExtra("EXTRA_ITEM_CLICKED", MapSearchItem(
                        getString(R.string.my_current_location), null, null, null,
                        getString(R.string.my_current_location), false, null, null
                    ))
                    // The result is set before the hide animation starts.
                    setResult(Activity.RESULT_OK, this)
                    revealAnimation.hideWithReveal()
                }
            }
        }
    }

    /**
     * Subclasses call this when an item is picked, and can override it. The result has the same
     * keys as the my-location path, except EXTRA_IS_MY_LOCATION.
     */
    protected open fun finishWithResult(item: Parcelable) {
        with(Intent()) {
            putExtra("EXTRA_ITEM_CLICKED", item)
            putExtra("EXTRA_VIEW_TO_UPDATE", viewToUpdate)
            setResult(Activity.RESULT_OK, this)
            revealAnimation.hideWithReveal()
        }
    }

    /**
     * super is not called, so closing depends entirely on hideWithReveal. No result is set on this
     * path.
     */
    override fun onBackPressed() {
        revealAnimation.hideWithReveal()
    }

    companion object
}
