/*
 * Fetches a region bootstrap for a position by passing the call straight to the
 * initial-configuration repository.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.region

import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.ILBGeoJson
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.regionbootstrap.LBRegionBootstrap
import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.IInitialConfigurationRepository

internal class FetchRegionUseCase(
    private val initialConfigurationRepository: IInitialConfigurationRepository
) {
    /**
     * lastRegionDate is nullable and is forwarded unchanged, and the repository decides how a null
     * date affects the fetch.
     */
    suspend fun execute(position: ILBGeoJson, lastRegionDate: Long?): LBRegionBootstrap {
        return initialConfigurationRepository.fetchRegion(position, lastRegionDate)
    }
}
