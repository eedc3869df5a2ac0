/*
 * Hands the brand list to the account repository's setBrands and chains through e a v_2.r value
 * with the brands sorted by the interactor and each mapped by the consents mapper.
 */
package pt.raldalix.domain.interactors.vehicle_identifier

import mappers.ConsentsMapper
import pt.raldalix.domain.repositories.vehicle.model.VehicleBrandEntity
import wi.v_2
import wi.z_2
import zi.n_2

class VehicleBrandsMapper(
    private val interactor: VehicleIdentifierInteractor,
    private val mapper: ConsentsMapper,
) : n_2<List<VehicleBrandEntity>, z_2<*>> {
    override fun apply(t: List<VehicleBrandEntity>): z_2<*> {
        // Sorting and mapping run eagerly here, before e is invoked, even for an empty list.
        return interactor.accountRepository.setBrands(t).e(
            v_2.r(
                interactor.sortBrands(t).map(mapper::map)
            )
        )
    }
}
