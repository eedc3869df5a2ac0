/*
 * Exposes energy tariff values from the resources provider: the price is mapped into an
 * EnergyPriceModel on every read, and the delay is passed through unchanged.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.repository.energy

import com.dorsafen.talrezo.echargingsdk.domain.resources.model.energy.EnergyPriceModel
import com.dorsafen.talrezo.echargingsdk.domain.resources.repository.IResourcesRepository
import com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.energy.EnergyPriceMapper
import com.dorsafen.talrezo.echargingsdk.infrastructure.provider.ResourcesProvider
import javax.inject.Inject

internal class ResourcesRepository @Inject constructor(
    private val resourcesProvider: ResourcesProvider,
    private val energyPriceMapper: EnergyPriceMapper
) : IResourcesRepository {
    /**
     * This is re-read and re-mapped on each access. A null from the mapper throws
     * IllegalStateException through error(), so callers get no fallback price.
     */
    override val price: EnergyPriceModel
        get() = energyPriceMapper.map(resourcesProvider.getEnergyTariffPrice())
            ?: error("The energy tariff price is missing or malformed")

    override val estimatedPriceDelay: Long get() = resourcesProvider.getEstimatePriceDelayPrice()

}
