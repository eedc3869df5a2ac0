/*
 * Runs two chains over the same active services: ActiveServiceLocationLambda per item through T,
 * and a second chain passed to e that fetches each item's pin cards, folds them into one list with
 * PinCardAccumulator, and rebuilds the services with ActiveServicesUpdateLambda.
 */
package pt.raldalix.domain.interactors.e_charging

import echarging.ActiveServiceItem
import echarging.PinCard
import pg.o_2
import pg.v_2

internal class ActiveServicesWithLocationLambda(
    val interactor: EChargingInteractor
) : (List<ActiveServiceItem>) -> v_2<List<ActiveServiceItem>> {
    /**
     * Each invoke creates its own ArrayList seed, so cards never carry over between calls; the
     * order in which cards land in it decides which title each service gets.
     */
    override fun invoke(activeServices: List<ActiveServiceItem>): v_2<List<ActiveServiceItem>> =
        o_2.b0(activeServices)
            .T(ActiveServiceLocationLambda(interactor))
            .e(
                o_2.b0(activeServices)
                    .O(ActiveServiceFetchLambda(interactor))
                    .s0(ArrayList<PinCard>(), PinCardAccumulator::invoke)
                    .s(ActiveServicesUpdateLambda(activeServices, interactor)::invoke)
            )
}
