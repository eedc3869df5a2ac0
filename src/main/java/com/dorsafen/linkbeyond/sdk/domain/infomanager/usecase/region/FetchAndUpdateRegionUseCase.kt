/*
 * Refreshes the persisted region for a position. It reads the bootstrap configuration, fetches a
 * region bootstrap using the stored lastRegionDate, swaps the persisted region for the fetched
 * one, and writes the bootstrap's date back into the configuration. Because the configuration is
 * updated last, any failure before that leaves the stored date unchanged.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.region

import com.dorsafen.linkbeyond.sdk.domain.bootstrapconfiguration.usecase.GetBootstrapConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.bootstrapconfiguration.usecase.UpdateBootstrapConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.ILBGeoJson
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.regionbootstrap.LBRegion

internal class FetchAndUpdateRegionUseCase(
    private val getBootstrapConfigurationUseCase: GetBootstrapConfigurationUseCase,
    private val updateBootstrapConfigurationUseCase: UpdateBootstrapConfigurationUseCase,
    private val fetchRegionUseCase: FetchRegionUseCase,
    private val deletePersistedRegionUseCase: DeletePersistedRegionUseCase,
    private val savePersistedRegionUseCase: SavePersistedRegionUseCase
) {
    suspend fun execute(position: ILBGeoJson): LBRegion {
        val configuration = getBootstrapConfigurationUseCase.execute()
        val bootstrap = fetchRegionUseCase.execute(
            position = position,
            lastRegionDate = configuration.lastRegionDate
        )
        val region = bootstrap.region!!
        // Replace the persisted region with the freshly fetched one
        deletePersistedRegionUseCase.execute()
        savePersistedRegionUseCase.execute(region)
        // apply changes the configuration object read above in place, so that same object carries
        // the new date into the update call.
        configuration.apply {
            lastRegionDate = bootstrap.date
        }
        updateBootstrapConfigurationUseCase.execute(configuration)
        return region
    }
}
