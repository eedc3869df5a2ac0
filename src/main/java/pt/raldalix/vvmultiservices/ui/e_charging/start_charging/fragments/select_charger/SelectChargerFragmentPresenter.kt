/*
 * Turns each load-chargers intent from the view into view states: Loading first, then Loaded
 * holding the card list the intent carries, all rendered through the base presenter's view-state
 * subscription.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.start_charging.fragments.select_charger

import io.reactivex.Observable
import pt.raldalix.domain.interactors.e_charging.EChargingInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import pt.raldalix.vvmultiservices.ui.e_charging.start_charging.models.EChargingCardsList
import selectcharger.SelectChargerFragmentIntent
import selectcharger.SelectChargerFragmentViewState

class SelectChargerFragmentPresenter(
	private val echargingInteractor: EChargingInteractor

) : BaseVVMultiservicesPresenter<SelectChargerFragmentIntent, SelectChargerFragmentViewState>() {

	override fun bindIntents() {
		// switchMap drops any earlier load flow still emitting when a new intent arrives, so only
		// the latest card list reaches render.
		val loadingChargersIntent = intent(SelectChargerFragmentIntent::loadChargers)
			.switchMap { intent ->
				loadingChargers(intent)
			}
		subscribeViewState(loadingChargersIntent, SelectChargerFragmentIntent::render)
	}

	private fun loadingChargers(data: EChargingCardsList): Observable<SelectChargerFragmentViewState> {
		// The cast widens Loaded to the base view-state type so startWith can put Loading before
		// it; the view sees Loading then Loaded, or LoadingError if the chain fails.
		return Observable.just(SelectChargerFragmentViewState.Loaded(data.cards))
			.cast(SelectChargerFragmentViewState::class.java)
			.startWith(SelectChargerFragmentViewState.Loading)
			.onErrorReturn(SelectChargerFragmentViewState::LoadingError)
	}
}
