/*
 * Runs the services search screen. Search intents query ServicesInteractor with cleaned-up text,
 * and item clicks save the chosen result through the same interactor. Each path yields
 * ServicesSearchViewState values, and both are merged into one stream rendered by StateRenderer.
 */
package pt.raldalix.vvmultiservices.ui.search.services

import bb0.ServicesSearchView

import ya0.SearchQuery

import db0.ServiceSearchItemMapper
import db0.ServiceTypeEnum

import pg.Observable

import pt.raldalix.domain.interactors.services.ServicesInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import pt.raldalix.vvmultiservices.ui.search.services.model.ServiceSearchItem

import ra0.ServicesSearchIntents
import ra0.ServicesSearchViewState

import s10.StateRenderer

import wk.normalize

class ServicesSearchPresenter(private val servicesInteractor: ServicesInteractor) :
    BaseVVMultiservicesPresenter<ServicesSearchView, ServicesSearchViewState>() {

    override fun bindIntents() {
        val searchState = intent(ServicesSearchIntents::searchIntent)
                .F0 { searchServices(it) }

        val saveState = intent(ServicesSearchView::itemClickedIntent)
                .F0 { storeServiceSearch(it) }

        // Results of searches and saves reach the same render call in the order they are emitted.
        subscribeViewState(Observable.merge(searchState, saveState), StateRenderer::render)
    }

    private fun searchServices(query: SearchQuery): Observable<ServicesSearchViewState> {

        // The text is normalized first and then trimmed, so leading and trailing whitespace left
        // by normalize never reaches the query.
        val filteredQuery = query.text.normalize().trim()
        return servicesInteractor.getServices(
                ServiceTypeEnum,
                filteredQuery,
                true
            )
            .map { ServicesSearchViewState.SearchResults(it) }
            .toObservable()
            .k(ServicesSearchViewState::class.java)
            .z0(ServicesSearchViewState.Searching)
            .onErrorReturn { ServicesSearchViewState.ErrorReceivingResults(it) }
    }

    /**
     * The item is converted with ServiceSearchItemMapper.map before saving. A successful save
     * becomes ItemSaved with the returned value, and any failure becomes ErrorStoringItem.
     */
    private fun storeServiceSearch(item: ServiceSearchItem) : Observable<ServicesSearchViewState> {
        return servicesInteractor.saveServiceSearch(
                ServiceSearchItemMapper,
                ServiceSearchItemMapper.map(item)
            )
            .flatMapObservable { Observable.just(ServicesSearchViewState.ItemSaved(it)) }
            .k(ServicesSearchViewState::class.java)
            .z0(ServicesSearchViewState.SavingItem)
            .onErrorReturn { ServicesSearchViewState.ErrorStoringItem(it) }
    }
}
