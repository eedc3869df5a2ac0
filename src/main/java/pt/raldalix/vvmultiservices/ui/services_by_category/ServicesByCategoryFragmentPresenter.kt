/*
 * Turns each services intent, carrying an integer category id, into view states rendered by
 * StateRenderer. Categories are fetched first and handed to a StateRelay, which is then passed
 * with the id to the services request; results become Loaded, failures become Error, and Loading
 * is also part of the chain.
 */
package pt.raldalix.vvmultiservices.ui.services_by_category

import pb0.CategoriesQuery
import pg.Observable
import pt.raldalix.domain.interactors.services.ServicesInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import rb0.ServicesByCategoryIntents
import rb0.ServicesByCategoryViewState
import s10.StateRenderer
import wb0.StateRelay

class ServicesByCategoryFragmentPresenter(
		private val interactor: ServicesInteractor
) : BaseVVMultiservicesPresenter<ServicesByCategoryIntents, ServicesByCategoryViewState>() {

	private val stateRelay = StateRelay()

	/**
	 * A new chain is built for each id, but the relay is shared across calls, so every request
	 * feeds it freshly fetched categories before asking for services.
	 */
	private val getServices: (Int) -> Observable<ServicesByCategoryViewState> = { id ->
		interactor.getCategoriesList(CategoriesQuery)
				// The loaded categories are kept in the relay before the services of the category are requested
				.k {
					stateRelay.accept(it)
					interactor.getServicesListByCategory(stateRelay, id)
				}
				.s { ServicesByCategoryViewState.Loaded(it) }
				.z()
				.k(ServicesByCategoryViewState::class.java)
				.z0(ServicesByCategoryViewState.Loading)
				.p0 { ServicesByCategoryViewState.Error(it) }
	}

	override fun bindIntents() {
		val getServicesViewState = intent(ServicesByCategoryIntents::getServicesIntent)
				.F0 { getServices(it) }

		subscribeViewState(getServicesViewState, StateRenderer::render)
	}
}
