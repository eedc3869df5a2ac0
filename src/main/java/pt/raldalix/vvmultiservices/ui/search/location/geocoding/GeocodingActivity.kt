/*
 * Runs search as a standalone activity. It turns search text into queries for the presenter, shows
 * the loaded mixed items in a geocoding results adapter, and finishes with a Parcelable result
 * once an item or coordinates are chosen. Each query carries the service, category and
 * service-type filter values inherited from the base activity. Result clicks from both adapters go
 * into one subject that is exposed as saveClickedItemStream, and the view states that come back
 * decide when to finish. A request-code-300 result from a child activity is passed on as this
 * activity's own result.
 */
package pt.raldalix.vvmultiservices.ui.search.location.geocoding

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import pt.talrezo.library.ui.model.GeocodingStartModel
import pt.raldalix.vvmultiservices.ui.common.animation.ActivityRevealAnimation
import pt.raldalix.vvmultiservices.ui.search.BaseSearchActivity
import pt.raldalix.vvmultiservices.ui.search.location.geocoding.model.MapSearchItem
import pt.raldalix.vvmultiservices.ui.search.services.model.ServiceSearchItem
import geocodingsearch.GeocodingPresenter
import geocodingsearch.GeocodingView
import geocodingresults.GeocodingResultsAdapter
import searchquery.Query
import locationdata.LocationEntity
import serviceresults.ServicesResultsAdapter
import searchstate.ViewState

class GeocodingActivity: BaseSearchActivity<GeocodingView, GeocodingPresenter>(),
    GeocodingView,
    ServicesResultsAdapter.ResultClickListener,
    GeocodingResultsAdapter.GeocodingClickListener {

    /**
     * Built lazily, so filterByServiceType is read on first use rather than when the activity is
     * constructed.
     */
    private val resultsAdapter by lazy { GeocodingResultsAdapter(this, this, filterByServiceType) }
    /**
     * A PublishSubject keeps no replay, so clicks emitted before anything subscribes to
     * saveClickedItemStream are lost.
     */
    private val saveClickedItemToDatabaseSubject by lazy { PublishSubject.create<Any>() }

    override val saveClickedItemStream: Observable<Any>
        get() = saveClickedItemToDatabaseSubject

    /**
     * Each emission of the initial state becomes a query with empty search text but the same
     * filter flags as typed searches.
     */
    override fun getInitialQuery(): Observable<Query> {
        return observeInitialState()
            .map { Query(searchText = "", serviceResults = showServicesResults, categoryResults = showCategoriesResults, filterByServiceType = filterByServiceType) }
    }

    /**
     * Unlike the fragment version there is no debounce here, so every text change yields a query;
     * the text is trimmed, so "  cafe " is sent as "cafe".
     */
    override fun getSearchResultsQuery(): Observable<Query> {
        return viewBinding.sv.textChangesConnectable
            .map { Query(searchText = it.toString().trim(), serviceResults = showServicesResults, categoryResults = showCategoriesResults, filterByServiceType = filterByServiceType) }
    }

    override fun createAdapter(): GeocodingResultsAdapter {
        return resultsAdapter
    }

    override fun renderViewState(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loaded -> {
                val items = viewState.items as List<Any>
                // The untrimmed search text is used, so text made only of spaces has length above
                // zero and still counts as an active search in updateResults.
                val searchText = viewBinding.sv.searchText
                createAdapter().updateItems(items, searchText)
                updateResults(items, searchText.length > 0)
            }
            is ViewState.Loading -> { /* no-op  */ }
            is ViewState.ItemSelected -> finishWithResult(viewState.item)
            is ViewState.CoordinatesAvailable -> viewState.location.coordinates?.also { finishWithResult(LatLng(it.latitude, it.longitude)) }
            is ViewState.ItemReturned -> finishWithResult(viewState.item)
            is ViewState.Empty -> { /* no-op  */ }
            else -> super.renderViewState(viewState)
        }
    }

    override fun onServiceItemSelected(serviceItem: ServiceSearchItem) {
        saveClickedItemToDatabaseSubject.onNext(serviceItem)
    }

    override fun onMapItemSelected(item: MapSearchItem) {
        saveClickedItemToDatabaseSubject.onNext(item)
    }

    override fun onLocationSelected(item: LocationEntity) {
        saveClickedItemToDatabaseSubject.onNext(item)
    }

    /**
     * Only MapSearchItem results are recorded with their address in analytics before the base
     * class finishes with the result.
     */
    override fun finishWithResult(result: Parcelable) {
        if (result is MapSearchItem) {
            analyticsRepository.trackLocationSelected(result.address)
        }
        super.finishWithResult(result)
    }

    /**
     * For request code 300 the clicked MapSearchItem and the view-to-update string are copied into
     * a new result Intent; a non-OK result for 300 is swallowed without reaching super, so the
     * activity stays open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 300) {
            val position = data?.getStringExtra("EXTRA_VIEW_TO_UPDATE")
            if (resultCode == Activity.RESULT_OK) {
                val positionResult = Intent().apply {
                    putExtra("EXTRA_ITEM_CLICKED", data?.getParcelableExtra<MapSearchItem>("EXTRA_ITEM_CLICKED"))
                    putExtra("EXTRA_VIEW_TO_UPDATE", position)
                }
                setResult(Activity.RESULT_OK, positionResult)
                finishAfterTransition()
            }
        }
        else super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * Defaults show category results but not service results, and the request code defaults to
         * 1.
         */
        fun startWithReveal(
            fragment: Fragment,
            requestCode: Int = 1,
            clickedView: View,
            showServicesResults: Boolean? = false,
            showCategoriesResults: Boolean? = true,
            filterByServiceType: String? = null,
            infoId: String? = null
        ) {
            ActivityRevealAnimation.startActivity(
                fragment,
                requestCode,
                GeocodingActivity::class.java,
                clickedView,
                showServicesResults,
                showCategoriesResults,
                filterByServiceType,
                infoId
            )
        }

        /**
         * Unlike startWithReveal, both result kinds default to hidden and the launch options
         * travel in a GeocodingStartModel, along with an optional transition name for the source
         * view.
         */
        fun startWithRevealModel(
            fragment: Fragment,
            requestCode: Int,
            sourceView: View,
            clickedViewTransactionName: String? = null,
            showServicesResults: Boolean? = false,
            showCategoriesResults: Boolean? = false,
            model: GeocodingStartModel? = null
        ) {
            ActivityRevealAnimation.startActivityWithModel(
                fragment = fragment,
                requestCode = requestCode,
                activityClass = GeocodingActivity::class.java,
                clickedView = sourceView,
                clickedViewTransactionName = clickedViewTransactionName,
                showServicesResults = showServicesResults,
                showCategoriesResults = showCategoriesResults,
                model = model
            )
        }
    }
}
