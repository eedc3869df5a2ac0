/*
 * Looks up energy tariff options for one digital service of the primary profile. For each profile
 * emitted, it picks the service with the matching type id and reads its roaming details. If
 * details are found, it queries the repository; otherwise it emits null. Any repository failure is
 * replaced by an all-null TariffOptions.
 */
package com.dorsafen.talrezo.multiservices.domain.servicemanagement.usecase

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryProfileModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.RoamingDetailsModel
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetPrimaryProfileUseCase
import com.dorsafen.talrezo.multiservices.domain.servicemanagement.model.TariffOptions
import com.dorsafen.talrezo.multiservices.domain.servicemanagement.repository.IServiceManagementRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf

class GetAccountTariffOptionsUseCase @Inject constructor(
    private val getPrimaryProfileUseCase: GetPrimaryProfileUseCase,
    private val serviceManagementRepository: IServiceManagementRepository
) {
    /**
     * flatMapConcat handles profiles in order, and each inner flow completes before the next
     * profile's flow starts. The null branch widens the element type to TariffOptions?, so callers
     * must handle null.
     */
    fun execute(serviceTypeId: Int) =
        getPrimaryProfileUseCase.execute()
            .flatMapConcat { profile ->
                val roamingDetails = getRoamingDetails(profile, serviceTypeId)
                if (roamingDetails != null) {
                    getEnergyTariffOptions(roamingDetails = roamingDetails)
                } else {
                    flowOf(null)
                }
            }


    /**
     * The fallback object is built before the repository is called, so catch can emit it without
     * further work.
     */
    private fun getEnergyTariffOptions(roamingDetails: RoamingDetailsModel): Flow<TariffOptions> {
        val tariffOptions = TariffOptions(
            contractNumber = null,
            identificationNumber = null,
            tariff = null
        )

        return serviceManagementRepository.getEnergyTariffOptions(
            roamingDetails = roamingDetails
        ).catch {
            // catch handles only errors from the repository flow. It emits the all-null options
            // once, and the flow then completes normally.
            emit(tariffOptions)
        }
    }

    private fun getRoamingDetails(
        primaryProfile: PrimaryProfileModel,
        serviceTypeId: Int
    ): RoamingDetailsModel? {
        // A missing service list, no service with a matching type id, or a service without roaming
        // details each yield null.
        val digitalServices = primaryProfile.digitalServices ?: return null
        // If several services share the type id, firstOrNull uses the earliest in list order.
        val digitalService = digitalServices.firstOrNull {
            it.serviceTypeId == serviceTypeId
        } ?: return null
        return digitalService.roamingDetails
    }
}
