/*
 * Hands a list of active services to the injected Mapper, exposing the conversion as a function
 * value.
 */
package pt.raldalix.domain.interactors.e_charging

import echarging.ActiveServiceItem
import mapper.Mapper

internal class ActiveServicesWithLocationUpdatedMapping(
    private val mapper: Mapper<List<ActiveServiceItem>, Any>
) : (List<ActiveServiceItem>) -> Any {
    override fun invoke(activeService: List<ActiveServiceItem>): Any =
        mapper.map(activeService)
}
