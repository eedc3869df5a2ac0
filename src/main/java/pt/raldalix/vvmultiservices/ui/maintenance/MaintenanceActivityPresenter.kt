/*
 * Builds MaintenanceViewState streams for two intents, and bindIntents passes both to o_2.h0
 * before rendering them with StateRenderer. Initial loading pairs the client support URL with the
 * remote-config social network list to form SocialNetworksLoaded. The update-and-check intent
 * calls updateMaintenance, then Checking. Both chains end with a lambda giving WebServicesOffline.
 */
package pt.raldalix.vvmultiservices.ui.maintenance

import maintenancedomain.MaintenanceInteractor
import socialnetwork.SocialNetwork
import maintenancescreen.MaintenanceIntent
import maintenancescreen.MaintenanceViewState
import pg.o_2
import pg.v_2
import pt.raldalix.domain.interactors.account.AccountInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import baseview.StateRenderer
import rxextensions.thenEmit
import remoteconfig.RemoteConfigInteractor

class MaintenanceActivityPresenter(
    private val maintenanceInteractor: MaintenanceInteractor,
    private val accountInteractor: AccountInteractor,
    private val remoteConfigInteractor: RemoteConfigInteractor
) : BaseVVMultiservicesPresenter<MaintenanceIntent, MaintenanceViewState>() {

    override fun bindIntents() {
        val loadingMainStream = intentsOf(MaintenanceIntent::startInitialLoadingIntent).F0 { getSocialNetworks() }
        val checkForMaintenanceStream = intentsOf(MaintenanceIntent::updateAndCheckMaintenanceIntent).F0 { updateAndCheckMaintenance() }


        render(o_2.h0(loadingMainStream, checkForMaintenanceStream), StateRenderer::renderViewState)
    }

    //region getSocialNetworks()
    private fun getSocialNetworks(): o_2<MaintenanceViewState> {
       // Only name and url are copied from each remote-config entry into SocialNetwork, and the
       // support URL and this list are the two inputs to the SocialNetworksLoaded constructor
       // reference.
       return v_2.I(
            accountInteractor.getClientSupportUrl(),
            v_2.r(
                remoteConfigInteractor.getSocialNetworkList()
                    .map { SocialNetwork(name = it.name, url = it.url) }
            ),
            MaintenanceViewState::SocialNetworksLoaded
        )
            .z()
           .k(MaintenanceViewState::class.java)
           .p0 { MaintenanceViewState.WebServicesOffline }
    }
    //endregion

    //region updateAndCheckMaintenance()
    private fun updateAndCheckMaintenance(): o_2<MaintenanceViewState> {
        // The result of updateMaintenance is never turned into a state here; unlike the
        // social-network chain, no Loading state is referenced.
        return maintenanceInteractor.updateMaintenance()
            .thenEmit(MaintenanceViewState.Checking)
            .k(MaintenanceViewState::class.java)
            .p0 { MaintenanceViewState.WebServicesOffline }

    }
    //endregion
}
