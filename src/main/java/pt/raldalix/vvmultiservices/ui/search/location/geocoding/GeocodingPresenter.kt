/*
 * Turns user intents into a stream of geocoding view states, which is drawn with
 * StateRenderer::renderState. Query intents run a search: the text is normalized, then either only
 * addresses are fetched or services, saved locations and addresses are zipped into one mixed list.
 * Click intents are dispatched by the clicked item's runtime type to the services or geocoding
 * interactor to store or resolve it. Every path emits a loading state first and maps errors to an
 * error state, so a failure does not end the merged stream.
 */
package pt.raldalix.vvmultiservices.ui.search.location.geocoding

import location.Location2
import servicesearch.ServiceSearchItemMapper
import servicesearch.ServiceTypeEnum
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import pt.raldalix.domain.interactors.geocoding.GeocodingInteractor
import pt.raldalix.domain.interactors.services.ServicesInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import pt.raldalix.vvmultiservices.ui.search.location.geocoding.model.MapSearchItem
import pt.raldalix.vvmultiservices.ui.search.services.model.ServiceSearchItem
import geocodingstate.GeocodingViewState
import geocodingstate.GeocodingViewStateMapper
import render.StateRenderer
import geocodingview.GeocodingIntents
import strings.StringNormalizer
import geocodingmapper.AddressMapper
import geocodingmapper.MapSearchItemMapper
import geocodingquery.GeocodingQuery

class GeocodingPresenter(
    private val servicesInteractor: ServicesInteractor,
    private val geocodingInteractor: GeocodingInteractor
) : BaseVVMultiservicesPresenter<GeocodingIntents, GeocodingViewState>() {

    override fun bindIntents() {

        // switchMap disposes the search still running for an older intent, so stale results never
        // overwrite newer ones.
        val initialLoadingViewState = intentOf(GeocodingIntents::initialLoading)
            .switchMap { searchResults(it) }

        val searchResultsViewState = intentOf(GeocodingViewStateMapper::toViewState)
            .switchMap { searchResults(it) }

        // Also switchMap: a new click disposes the previous item's pending chain, so only the
        // latest click's states reach the view.
        val saveClickedItemViewState = intentOf(GeocodingIntents::itemClicked)
            .switchMap { getCoordinatesAndStoreMapSearch(it) }

        // States are interleaved in arrival order; each inner chain has already turned its error
        // into a state before merging.
        val intents = Observable.merge(
            initialLoadingViewState,
            searchResultsViewState,
            saveClickedItemViewState
        )

        render(intents, StateRenderer::renderState)
    }

    /**
     * Takes Any because the clicked item comes from the mixed list that searchResults builds; any
     * type other than the three handled throws IllegalArgumentException.
     */
    private fun getCoordinatesAndStoreMapSearch(searchItem: Any): Observable<GeocodingViewState> {

        return when (searchItem) {
            is ServiceSearchItem -> {
                // The cast widens the emitted type to GeocodingViewState so startWithItem and
                // onErrorReturn can emit sibling states.
                servicesInteractor.saveServiceTypeToHistoric(
                    ServiceSearchItemMapper, ServiceSearchItemMapper.toServiceType(searchItem)
                )
                    .map { GeocodingViewState.ServiceItemState(it) }
                    .toObservable()
                    .cast(GeocodingViewState::class.java)
                    .startWithItem(GeocodingViewState.ItemLoading)
                    .onErrorReturn { GeocodingViewState.ErrorStoringItem(it) }
            }
            is Location2 -> {
                // LocationItemState is emitted only after the save completes, and it carries the
                // item as clicked.
                servicesInteractor.saveLocationToHistoric(searchItem)
                    .andThen(
                        Observable.just(
                            GeocodingViewState.LocationItemState(searchItem)
                        )
                    )
                    .cast(GeocodingViewState::class.java)
                    .startWithItem(GeocodingViewState.ItemLoading)
                    .onErrorReturn { GeocodingViewState.ErrorStoringItem(it) }
            }
            is MapSearchItem -> {
                // Resolve the address to coordinates, cache them and emit the item with its position
                geocodingInteractor.getPlaceCoordinates(
                    MapSearchItemMapper.toPlaceAddress(searchItem)
                )
                    .flatMapObservable { place ->
                        val latitude = place.geoPoint?.latitude
                        // Both values are null when the place has no geoPoint, and the copy then
                        // keeps null coordinates.
                        val longitude = place.geoPoint?.longitude
                        // The item state follows only a completed cache write; a failed lookup or
                        // cache write both end as ErrorStoringItem.
                        geocodingInteractor.cacheGeocoding(place).andThen(
                            Observable.just(
                                GeocodingViewState.MapItemState(
                                    searchItem.copy(
                                        latitude = latitude,
                                        longitude = longitude
                                    )
                                )
                            )
                        )
                    }
                    .cast(GeocodingViewState::class.java)
                    .startWithItem(GeocodingViewState.ItemLoading)
                    .onErrorReturn { GeocodingViewState.ErrorStoringItem(it) }
            }
            else -> throw IllegalArgumentException("Invalid searchItem type")
        }
    }


    private fun searchResults(query: GeocodingQuery): Observable<GeocodingViewState> {

        // Only the text is normalized and trimmed; the other fields are copied unchanged, and all
        // searches receive the same text.
        val queryNormalized = query.copy(query = StringNormalizer.normalize(query.query).trim())

        // showServices is nullable; comparing with true makes null behave like false, so only
        // addresses are searched.
        val searchResultsSingle: Single<List<Any>> = if (queryNormalized.showServices == true) {
            val searchServices = searchServices(queryNormalized)
            val searchLocations = searchLocations(queryNormalized)
            // zip emits only when all three succeed; one failure fails the whole search with no
            // partial list. For example, 2 services, 1 location and 3 addresses give a list of 6
            // in that order.
            val searchAddresses = searchAddresses(queryNormalized)
            // Services first, then saved locations, then addresses
            Single.zip(
                searchServices,
                searchLocations,
                searchAddresses
            ) { servicesResults, locationResults, addressResults ->
                servicesResults + locationResults + addressResults
            }
        } else {
            searchAddresses(queryNormalized)
        }

        // Emits SearchLoading, then ResultsState or ErrorReceivingResults.
        return searchResultsSingle
            .map { GeocodingViewState.ResultsState(it) }
            .toObservable()
            .cast(GeocodingViewState::class.java)
            .startWithItem(GeocodingViewState.SearchLoading)
            .onErrorReturn { GeocodingViewState.ErrorReceivingResults(it) }
    }

    private fun searchAddresses(query: GeocodingQuery): Single<List<MapSearchItem>> {
        // Only the query text is passed on, together with AddressMapper.
        return geocodingInteractor.getAddressFromQuery(AddressMapper, query.query)
    }

    private fun searchLocations(query: GeocodingQuery): Single<List<Location2>> {
        return servicesInteractor.getLocations2(query.query)
    }

    private fun searchServices(query: GeocodingQuery): Single<List<ServiceSearchItem>> {
        return servicesInteractor.getServicesByType(
            ServiceTypeEnum.ALL,
            query.query,
            showAll = true
        )
    }
}
