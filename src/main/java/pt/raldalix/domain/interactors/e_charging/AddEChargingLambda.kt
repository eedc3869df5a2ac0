/*
 * Returns the offers value it receives, unchanged, as an identity step.
 */
package pt.raldalix.domain.interactors.e_charging

import echarging.ChargingStationRequest
import pg.v_2

val addEChargingLambda =
    { offers: v_2<List<ChargingStationRequest.EChargingMarkerRef>> ->
        offers
    }
