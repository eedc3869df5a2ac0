/*
 * Builds GetEstimatedPriceDelayUseCase objects for Dagger from a provider of IResourcesRepository.
 * The provider is stored at construction and only asked for a repository when get() runs, so each
 * get() builds a new use case around whatever that provider returns.
 */
package com.dorsafen.talrezo.echargingsdk.domain.resources.usecase.estimatedprice;

import com.dorsafen.talrezo.echargingsdk.domain.resources.repository.IResourcesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetEstimatedPriceDelayUseCase_Factory implements Factory<GetEstimatedPriceDelayUseCase> {
  private final Provider<IResourcesRepository> energyRepositoryProvider;

  public GetEstimatedPriceDelayUseCase_Factory(
      Provider<IResourcesRepository> energyRepositoryProvider) {
    this.energyRepositoryProvider = energyRepositoryProvider;
  }

  @Override
  public GetEstimatedPriceDelayUseCase get() {
    // The provider is called once per get(), then newInstance wraps the result.
    return newInstance(energyRepositoryProvider.get());
  }

  public static GetEstimatedPriceDelayUseCase_Factory create(
      Provider<IResourcesRepository> energyRepositoryProvider) {
    return new GetEstimatedPriceDelayUseCase_Factory(energyRepositoryProvider);
  }

  public static GetEstimatedPriceDelayUseCase newInstance(
      IResourcesRepository energyRepository) {
    return new GetEstimatedPriceDelayUseCase(energyRepository);
  }
}
