/*
 * Maps a service result to the caller's type by copying the held service entity with only its
 * details title rebuilt from the result's services. Null details start from a default
 * ChargingRecord.
 */
package pt.raldalix.domain.interactors.e_charging

import ap.ChargingRecord
import ap.ServiceEntity
import ap.ServiceResult
import nm.Mapper

internal class ServiceUpdateMapper<T>(
    private val serviceUpdated: ServiceEntity,
    private val mapper: Mapper<ServiceEntity, T>,
    private val interactor: EChargingInteractor,
) : (ServiceResult) -> T {
    override fun invoke(t: ServiceResult): T =
        mapper.map(
            serviceUpdated.copy(details = (serviceUpdated.details ?: ChargingRecord()).copy(
                title = interactor.formatServiceTitleOf(t.services)
            ))
        )
}
