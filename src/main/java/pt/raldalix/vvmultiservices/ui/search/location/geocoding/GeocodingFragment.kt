/*
 * Abstract fragment form of the geocoding search. Debounced search text becomes queries, loaded
 * items fill a geocoding results adapter, and result clicks go into a subject exposed as
 * saveClickedItemStream. A returned item is passed to returnItem instead of ending an activity. A
 * request-code-300 result with RESULT_OK navigates to the tolls geocoding destination, using the
 * start model from the fragment arguments and the clicked MapSearchItem.
 */
package pt.raldalix.vvmultiservices.ui.search.location.geocoding

import android.app.Activity
import android.content.Intent
import searchutils.SearchDebounce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import pt.talrezo.library.ui.model.RoutesFragmentsStartModel
import pt.raldalix.vvmultiservices.ui.favorite_services.services.tolls.geocoding.TollsGeocodingFragmentDirections
import pt.raldalix.vvmultiservices.ui.search.BaseSearchFragment
import pt.raldalix.vvmultiservices.ui.search.location.geocoding.model.MapSearchItem
import pt.raldalix.vvmultiservices.ui.search.services.model.ServiceSearchItem
import geocodingsearch.GeocodingPresenter
import geocodingsearch.GeocodingView
import geocodingresults.GeocodingResultsAdapter
import searchquery.Query
import locationdata.LocationEntity
import searchstate.ViewState
import serviceresults.ServicesResultsAdapter

abstract class GeocodingFragment: BaseSearchFragment<GeocodingView, GeocodingPresenter>(),
    ServicesResultsAdapter.ResultClickListener,
    GeocodingResultsAdapter.GeocodingClickListener,
    GeocodingView {

    /**
     * No service-type filter is passed here, unlike the activity's adapter.
     */
    private val resultsAdapter by lazy { GeocodingResultsAdapter(this, this) }
    private val saveClickedItemToDatabaseSubject by lazy { PublishSubject.create<Any>() }

    override val saveClickedItemStream: Observable<Any>
        get() = saveClickedItemToDatabaseSubject

    override fun getInitialQuery(): Observable<Query> {
        // The initial query holds only empty text, with no result-kind flags or filter.
        return getInitialLoading().map { Query("") }
    }

    /**
     * The debounce window comes from SearchDebounce for this context, so a query is sent only
     * after typing pauses, with the text trimmed.
     */
    override fun getSearchResultsQuery(): Observable<Query> {
        return binding.sv.textChangesConnectable
            .debounce(SearchDebounce.scheduler(requireContext()), TimeUnit.MILLISECONDS)
            .map { Query(it.toString().trim()) }
    }

    override fun createAdapter(): GeocodingResultsAdapter {
        return resultsAdapter
    }

    /**
     * Clearing the text needs no extra handling here; the empty text simply flows through the
     * text-change stream.
     */
    override fun onClearText() {}

    override fun renderViewState(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loaded -> {
                val items = viewState.items as List<Any>
                val searchText = binding.sv.searchText
                createAdapter().updateItems(items, searchText)
                // Text made only of spaces still has length above zero, so it is shown as an
                // active search.
                showSearchResults(items, searchText.length > 0)
            }
            is ViewState.Loading -> { /* no-op */ }
            is ViewState.ItemReturned -> returnItem(viewState.item)
            is ViewState.Empty -> { /* no-op */ }
            else -> super.renderViewState(viewState)
        }
    }

    override fun onMapItemSelected(item: MapSearchItem) {
        saveClickedItemToDatabaseSubject.onNext(item)
    }

    override fun onServiceItemSelected(serviceItem: ServiceSearchItem) {
        saveClickedItemToDatabaseSubject.onNext(serviceItem)
    }

    override fun onLocationSelected(item: LocationEntity) {
        saveClickedItemToDatabaseSubject.onNext(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode) {
            // Result codes other than RESULT_OK for request 300 are ignored and do not reach
            // super.
            300 -> when(resultCode) {
                Activity.RESULT_OK -> {
                    // The !! throws if the fragment was opened without EXTRA_START_MODEL, while
                    // the clicked item passed on may be null when no data came back.
                    val args = requireArguments().getParcelable<RoutesFragmentsStartModel>("EXTRA_START_MODEL")!!
                    navigateTo(TollsGeocodingFragmentDirections.actionTollsGeocodingFragment(args, data?.getParcelableExtra<MapSearchItem>("EXTRA_ITEM_CLICKED")))
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
