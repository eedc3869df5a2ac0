/*
 * Hands a charging station's details to the injected Mapper, exposing the conversion as a function
 * value.
 */
package pt.raldalix.domain.interactors.e_charging

import echarging.ChargingStationDetails
import mapper.Mapper

internal class ChargingStationMapping(
    private val mapper: Mapper<ChargingStationDetails, Any>
) : (ChargingStationDetails) -> Any {
    override fun invoke(chargingStation: ChargingStationDetails): Any =
        mapper.map(chargingStation)

}
