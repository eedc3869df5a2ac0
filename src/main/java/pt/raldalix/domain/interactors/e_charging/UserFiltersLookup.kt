/*
 * Fetches outlets, charging locations and, only when the flag is set, the user's stored custom
 * options. It zips them through UserFiltersCombiner with the same flag and maps the result with
 * the caller's mapper.
 */
package pt.raldalix.domain.interactors.e_charging

import ap.FilterSet
import nm.Mapper
import pg.Single
import pg.SingleSource
import yq.CustomOptions

internal class UserFiltersLookup<T>(
    private val interactor: EChargingInteractor,
    private val userId: String,
    private val mapper: Mapper<FilterSet, T>,
) : (Boolean) -> SingleSource<T> {

    override fun invoke(existsCustomOptions: Boolean): SingleSource<T> {

        val powerOutletList = interactor.eChargingRepository.getPowerOutlets()
        val powerChargingLocation = interactor.eChargingRepository.getPowerChargingLocations()
        // When no options exist, a default CustomOptions fills the third zip input. The combiner
        // then returns FilterSet() without reading it.
        val filters = if (existsCustomOptions)
            interactor.eChargingRepository.getCustomOptions(userId)
        else
            Single.just(CustomOptions())

        val combiner = UserFiltersCombiner(existsCustomOptions)
        val userFilters = Single.zip(powerOutletList, powerChargingLocation, filters, combiner::invoke)

        val filtersMapper = UserFiltersMapper(mapper)
        return userFilters.map(filtersMapper::invoke)
    }
}
