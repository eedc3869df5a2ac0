/*
 * Drives the traffic alerts list screen. Load and delete intents each become a stream of
 * TrafficAlertsViewState. Both streams are passed together to one subscribeViewState call that
 * renders every state on the view. Loads share one paging object for the presenter's lifetime.
 */
package pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_alerts.fragments.traffic_alerts_list

import pg.o_2
import pt.raldalix.domain.interactors.traffic_alerts.TrafficAlertsInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import trafficalertdata.TrafficAlertsPaging
import trafficalerts.TrafficAlertsIntent
import trafficalerts.TrafficAlertsViewState

class TrafficAlertsListFragmentPresenter(
    private val trafficAlertsInteractor: TrafficAlertsInteractor
) : BaseVVMultiservicesPresenter<TrafficAlertsIntent, TrafficAlertsViewState>() {

    /**
     * A single instance passed to every getUserTrafficAlertsList call and never replaced here.
     */
    private val paging: TrafficAlertsPaging = TrafficAlertsPaging()

    override fun bindIntents() {
        val loadTrafficAlertsListIntent = intentsOf(TrafficAlertsIntent::loadTrafficAlerts).F0 { loadTrafficAlertsList() }

        val deleteTrafficAlertIntent = intentsOf(TrafficAlertsIntent::deleteTrafficAlert).F0 { deleteTrafficAlert(it) }

        subscribeViewState(
            o_2.h0(loadTrafficAlertsListIntent, deleteTrafficAlertIntent)
        ) { view, viewState -> view.render(viewState) }
    }

    /**
     * Unlike the inspections presenter, Loaded here wraps the interactor's whole result, not one
     * field of it. Idle and an Error built from the lambda's argument are the other states this
     * chain can yield.
     */
    private fun loadTrafficAlertsList(): o_2<TrafficAlertsViewState> {
        return trafficAlertsInteractor.getUserTrafficAlertsList(
            paging
        ).n { o_2.d0(TrafficAlertsViewState.Loaded(it)) }
            .k(TrafficAlertsViewState::class.java)
            .z0(TrafficAlertsViewState.Idle)
            .p0 { TrafficAlertsViewState.Error(it) }
    }

    /**
     * The id is passed to the interactor as a raw String, with no mapping. Success yields Deleted
     * without the id.
     */
    private fun deleteTrafficAlert(id: String): o_2<TrafficAlertsViewState> {
        return trafficAlertsInteractor.deleteTrafficAlert(id)
            .d(o_2.d0(TrafficAlertsViewState.Deleted))
            .k(TrafficAlertsViewState::class.java)
            .z0(TrafficAlertsViewState.Idle)
            .p0 { TrafficAlertsViewState.Error(it) }
    }
}
