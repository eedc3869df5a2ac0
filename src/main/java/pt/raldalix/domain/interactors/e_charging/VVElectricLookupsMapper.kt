/*
 * Wraps a Mapper from VVElectricLookupsEntity to T as a function, so it can be passed to a map
 * step.
 */
package pt.raldalix.domain.interactors.e_charging

import nm.Mapper
import wl.VVElectricLookupsEntity

internal class VVElectricLookupsMapper<T>(
    private val mapper: Mapper<VVElectricLookupsEntity, T>,
) : (VVElectricLookupsEntity) -> T {
    override fun invoke(entity: VVElectricLookupsEntity): T =
        mapper.map(entity)
}
