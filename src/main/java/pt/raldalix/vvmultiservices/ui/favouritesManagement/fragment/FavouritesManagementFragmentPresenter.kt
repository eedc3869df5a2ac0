/*
 * Turns the favourites-management screen's intents into view states. The load intent fetches
 * settings info through ServicesInteractor, and the save intent sends the edited favourites back
 * through the same interactor. Each intent yields its own chain of FavouritesManagementViewState
 * values. Both chains go into o_2.k0, and the result is handed to render with
 * StateRenderer::renderState.
 */
package pt.raldalix.vvmultiservices.ui.favouritesManagement.fragment

import favouritesmanagement.FavouritesManagementIntent
import favouritesmanagement.FavouritesManagementViewState
import servicesmapping.ServicesMapper
import favouriteservices.FavouriteServices
import pg.o_2
import pt.raldalix.domain.interactors.services.ServicesInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import staterendering.StateRenderer

class FavouritesManagementFragmentPresenter(
   private val servicesInteractor: ServicesInteractor
) : BaseVVMultiservicesPresenter<FavouritesManagementIntent, FavouritesManagementViewState>() {

   /**
    * The same mapper object serves two roles: it turns FavouriteServices into the order for
    * updateFavoriteServicesOrder, and it is the argument to getFavoriteServicesSettingsInfo.
    */
   private val servicesMapper = ServicesMapper

   override fun bindIntents() {
      val saveFavouriteListViewState =
         intentOf(FavouritesManagementIntent::saveFavouriteList)
            .F0 { updateServices(it) }

      val loadInitialDataViewState =
         intentOf(FavouritesManagementIntent::loadInitialDataIntent)
            .F0 { loadInitialData() }

      val mergedObservable = o_2.k0(
         loadInitialDataViewState,
         saveFavouriteListViewState
      )

      render(mergedObservable, StateRenderer::renderState)
   }

   /**
    * UpdateError is given as a constructor reference, so it is built from whatever value p0
    * supplies; Updated and Updating are fixed objects.
    */
   private fun updateServices(services: FavouriteServices): o_2<FavouritesManagementViewState> {
      return servicesInteractor.updateFavoriteServicesOrder(servicesMapper.toFavouriteOrder(services))
         .d(o_2.d0(FavouritesManagementViewState.Updated))
         .k(FavouritesManagementViewState::class.java)
         .z0(FavouritesManagementViewState.Updating)
         .p0(FavouritesManagementViewState::UpdateError)
   }

   /**
    * Each settings result is wrapped in ServicesLoaded through its constructor reference; Loading
    * and Error are supplied the same way as in updateServices.
    */
   private fun loadInitialData(): o_2<FavouritesManagementViewState> {
      return servicesInteractor.getFavoriteServicesSettingsInfo(servicesMapper)
         .s(FavouritesManagementViewState::ServicesLoaded)
         .z()
         .k(FavouritesManagementViewState::class.java)
         .z0(FavouritesManagementViewState.Loading)
         .p0(FavouritesManagementViewState::Error)
   }
}
