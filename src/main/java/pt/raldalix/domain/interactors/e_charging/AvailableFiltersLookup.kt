/*
 * Builds a filter lookup for one user. It fetches outlets, charging locations and, only when the
 * flag is set, the stored custom options. It combines them through AvailableFiltersCombiner with
 * the same flag, then maps the FilterSet to the caller's type.
 */
package pt.raldalix.domain.interactors.e_charging

import ap.FilterSet
import nm.Mapper
import pg.Single
import pg.SingleSource
import yq.CustomOptions

internal class AvailableFiltersLookup<T>(
    private val interactor: EChargingInteractor,
    private val userId: String,
    private val mapper: Mapper<FilterSet, T>,
) : (Boolean) -> SingleSource<T> {

    override fun invoke(existsCustomOptions: Boolean): SingleSource<T> {
        val powerOutletList = interactor.eChargingRepository.getPowerOutlets()
        val powerChargingLocation = interactor.eChargingRepository.getPowerChargingLocations()

        // Without stored options, a default CustomOptions is supplied so the zip still has three
        // inputs. The combiner, given false, never reads it.
        val filters = if (existsCustomOptions)
            interactor.eChargingRepository.getCustomOptions(userId)
        else
            Single.just(CustomOptions())

        val combiner = AvailableFiltersCombiner(existsCustomOptions)
        val availableFilters = Single
            .zip(
                powerOutletList,
                powerChargingLocation,
                filters,
                combiner::invoke
            )

        val filtersMapper = AvailableFiltersMapper(mapper)
        return availableFilters.map(filtersMapper::invoke)
    }
}
