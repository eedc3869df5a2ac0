/*
 * Supplies ResourcesRepository objects to Dagger from two dependencies, a ResourcesProvider and an
 * EnergyPriceMapper. get pulls one of each from the stored providers and passes them, in that
 * order, to newInstance, which runs the constructor; create is the static way to build the
 * factory.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.repository.energy;

import com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.energy.EnergyPriceMapper;
import com.dorsafen.talrezo.echargingsdk.infrastructure.provider.ResourcesProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ResourcesRepository_Factory implements Factory<ResourcesRepository> {
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<EnergyPriceMapper> energyPriceMapperProvider;

  public ResourcesRepository_Factory(Provider<ResourcesProvider> resourcesProvider,
      Provider<EnergyPriceMapper> energyPriceMapperProvider) {
    this.resourcesProvider = resourcesProvider;
    this.energyPriceMapperProvider = energyPriceMapperProvider;
  }

  @Override
  public ResourcesRepository get() {
    // Java evaluates arguments left to right, so the resources provider is queried before the
    // mapper provider; the result is a new repository on every call.
    return newInstance(resourcesProvider.get(), energyPriceMapperProvider.get());
  }

  public static ResourcesRepository_Factory create(
      Provider<ResourcesProvider> resourcesProvider,
      Provider<EnergyPriceMapper> energyPriceMapperProvider) {
    return new ResourcesRepository_Factory(resourcesProvider, energyPriceMapperProvider);
  }

  public static ResourcesRepository newInstance(ResourcesProvider resourcesProvider,
      EnergyPriceMapper energyPriceMapper) {
    return new ResourcesRepository(resourcesProvider, energyPriceMapper);
  }
}
