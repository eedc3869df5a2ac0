package pt.raldalix.domain.interactors.services

import ap.ChargingLocation
import nm.Mapper

/**
 *  Maps a [ChargingLocation] through the given [mapper]
 *
 *  @property [mapper]
 *
 **/
internal class ChargingLocationMapping(private val mapper: Mapper<ChargingLocation, *>) : Function1<ChargingLocation, Any?> {

    override fun invoke(model: ChargingLocation): Any? {
        // The mapper decides the output type, which is why the result is Any?.
        return mapper.map(model)
    }
}
