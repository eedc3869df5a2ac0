/*
 * Derives the transports primary profile from the digital-services list. Each emitted list is
 * searched for the profiles tied to TRANSPORTS, and the first profile of type PRIMARY is emitted.
 * Because flowOn sits last, both the upstream repository flow and this mapping run on
 * ioDispatcher.
 */
package com.dorsafen.talrezo.transportssdk.domain.core

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.extensions.findProfilesAssociatedWith
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.ProfileTypeModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GetTransportsPrimaryProfileUseCase @Inject constructor(
    private val getDigitalServicesUseCase: GetDigitalServicesUseCase,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun execute(
        cacheMode: CacheMode = CacheMode.CACHE_FIRST_MODE
    ): Flow<AvailableProfileModel?> =
        getDigitalServicesUseCase.execute(cacheMode)
            .map {
                // Emits null, not an error, when this lookup or availableProfiles is null or when
                // no profile is PRIMARY. With two PRIMARY profiles, only the first in list order
                // is kept.
                it.findProfilesAssociatedWith(DigitalServiceType.TRANSPORTS)
                    ?.availableProfiles
                    ?.firstOrNull { profile -> profile.type == ProfileTypeModel.PRIMARY }
            }
            .flowOn(ioDispatcher)
}
