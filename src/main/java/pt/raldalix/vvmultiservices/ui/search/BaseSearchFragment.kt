/*
 * Base fragment for search screens. It sets up a result list with an adapter from the subclass,
 * the search field and a "pick from map" row that opens ReverseGeocodingMapActivity with the
 * optional start model from the arguments. Subclasses call showSearchResults to switch between the
 * list and the empty state, and returnItem to close with the chosen item. The reveal animation is
 * created in onViewCreated only when useRevealAnimation() is true, so any later use of it depends
 * on that method returning the same value each time.
 */
package pt.raldalix.vvmultiservices.ui.search

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bn.applyItemDecoration
import ob0.SearchQueryView
import ob0.ViewState
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVDividerItemDecoration
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.model.GeocodingStartModel
import pt.talrezo.library.ui.view.VVSearchView
import pt.raldalix.vvmultiservices.databinding.ActivityBaseSearchBinding
import pt.raldalix.vvmultiservices.ui.common.animation.FragmentRevealAnimation
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.search.location.geocoding.model.MapSearchItem
import pt.raldalix.vvmultiservices.ui.search.location.reverse_geocoding.ReverseGeocodingMapActivity
import s20.BasePresenter
import wt.invokeContextHaptic

abstract class BaseSearchFragment<VIEW : SearchQueryView, PRESENTER : BasePresenter<VIEW, *>>(
    override val bindingInflater: (LayoutInflater) -> ActivityBaseSearchBinding = ActivityBaseSearchBinding::inflate
) : BaseVVMultiservicesFragment<VIEW, PRESENTER, ActivityBaseSearchBinding>(), SearchQueryView, VVSearchView.SearchListener,
    View.OnClickListener {

    /**
     * Assigned only in onViewCreated and only when useRevealAnimation() is true; reading it
     * otherwise throws UninitializedPropertyAccessException.
     */
    private lateinit var revealAnimation: FragmentRevealAnimation

    /**
     * Read once on first access; null when the fragment has no arguments or the key is absent. It
     * is passed as is to the map picker.
     */
    private val startModel: GeocodingStartModel? by lazy {
        arguments?.getParcelable("EXTRA_START_MODEL")
    }

    /**
     * No state changes the UI here; subclasses override this to show loaded results.
     */
    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loading -> {
                //Do nothing
            }

            is ViewState.Error -> {
                //Do nothing
            }
            else -> {
            }
        }
    }

    /**
     * The start icon acts as the back action of the hosting activity.
     */
    override fun onStartIconClick() {
        activity?.onBackPressed()
    }

    override fun onClearText() {
    }

    override fun onTextFieldClick() {
    }

    /**
     * Uses revealAnimation, so this must run after onViewCreated has created it; without the
     * animation it navigates up directly.
     */
    override fun onViewCreatedHook() {

        if (useRevealAnimation()) {
            revealAnimation.hideWithReveal()
        } else {
            navigateUp()
        }
    }

    /**
     * The item is put under "EXTRA_ITEM_CLICKED" in a new bundle handed to closeWithResult.
     */
    protected fun returnItem(item: Parcelable) {
        closeWithResult(Bundle().apply { putParcelable("EXTRA_ITEM_CLICKED", item) })
    }

    // The empty state is hidden only when the first map result is not a history entry.
    protected fun showSearchResults(results: List<*>, showNoResults: Boolean) {
        // Entries that are not MapSearchItem are dropped, so a list holding only other types
        // counts as empty and shows the no-results state.
        val items = results.filterIsInstance<MapSearchItem>()
        if (items.isEmpty() || items.firstOrNull()?.isHistory == true) {
            showNoResults(showNoResults)
        } else {
            hideEmptyState()
        }
    }

    private fun hideEmptyState() {
        binding.llPickFromMapOption.gone()
        binding.tvNoSearchItemsFound.gone()
        binding.divider1.gone()
    }

    /**
     * The pick-from-map row is shown in both branches; the flag only decides whether the
     * no-suggestions text and its divider appear.
     */
    private fun showNoResults(showNoResults: Boolean) {
        if (showNoResults) {
            binding.tvNoSearchItemsFound.text = getString(R.string.no_suggestions)
            binding.tvNoSearchItemsFound.show()
            binding.divider1.show()
        } else {
            binding.tvNoSearchItemsFound.gone()
            binding.divider1.gone()
        }
        binding.tvPickFromMapOption.text = getString(R.string.pick_from_map)
        binding.llPickFromMapOption.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (useRevealAnimation()) {
            revealAnimation = FragmentRevealAnimation(this)
        }

        // createAdapter() is called once here, so the list keeps whichever adapter the subclass
        // returns at this point.
        binding.rvSearchResults.let {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = createAdapter()
            it.applyItemDecoration(VVDividerItemDecoration.LINEAR.createDecoration(requireContext()))
        }
        binding.llPickFromMapOption.setOnClickListener(this)
        // The listener is attached after focus is requested, so the callbacks above start only
        // from this point.
        binding.searchView.requestFocus()
        binding.searchView.setListener(this)
    }

    abstract fun createAdapter(): RecyclerView.Adapter<*>

    /**
     * Only the pick-from-map row is handled; clicks from any other view id do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.llPickFromMapOption -> {
                requireActivity().invokeContextHaptic()
                ReverseGeocodingMapActivity.launchFromFragment(
                    this,
                    300,
                    binding.ivPickFromMapOption,
                    startModel
                )
            }
        }
    }

    /**
     * Subclasses return false to skip the reveal animation, which makes onViewCreatedHook call
     * navigateUp instead.
     */
    open fun useRevealAnimation(): Boolean = true

    override fun usesCustomBack(): Boolean = true
}
