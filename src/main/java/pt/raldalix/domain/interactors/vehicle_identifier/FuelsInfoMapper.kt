/*
 * Passes the fuel list to the account repository's setFuels and chains through e a v_2.r value
 * holding the fuels sorted by the interactor and mapped by the consents mapper.
 */
package pt.raldalix.domain.interactors.vehicle_identifier

import mappers.ConsentsMapper
import pt.raldalix.domain.repositories.vehicle.model.FuelResponseEntity
import wi.v_2
import wi.z_2
import zi.n_2

class FuelsInfoMapper(
    private val interactor: VehicleIdentifierInteractor,
    private val mapper: ConsentsMapper,
) : n_2<FuelResponseEntity, z_2<*>> {
    override fun apply(t: FuelResponseEntity): z_2<*> {
        // A null fuel field skips the repository entirely and returns v_2.r of an empty list.
        val fuelsInfo = t.fuel ?: return v_2.r(emptyList<Any>())
        // The sorted, mapped list is built right here, before e is called, not lazily.
        return interactor.accountRepository.setFuels(fuelsInfo).e(
            v_2.r(
                interactor.sortNamedItems(fuelsInfo).map(mapper::map)
            )
        )
    }
}
