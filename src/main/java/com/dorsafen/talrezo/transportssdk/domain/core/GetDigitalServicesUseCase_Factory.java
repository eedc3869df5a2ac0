/*
 * Builds GetDigitalServicesUseCase for Dagger, passing it the ICoreRepository taken from the
 * stored provider.
 */
package com.dorsafen.talrezo.transportssdk.domain.core;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetDigitalServicesUseCase_Factory implements Factory<GetDigitalServicesUseCase> {
  private final Provider<ICoreRepository> coreRepositoryProvider;

  public GetDigitalServicesUseCase_Factory(Provider<ICoreRepository> coreRepositoryProvider) {
    this.coreRepositoryProvider = coreRepositoryProvider;
  }

  @Override
  public GetDigitalServicesUseCase get() {
    // The repository is taken from the provider on each call, not in the constructor. newInstance
    // is the direct path when a repository is already at hand.
    return newInstance(coreRepositoryProvider.get());
  }

  public static GetDigitalServicesUseCase_Factory create(
      Provider<ICoreRepository> coreRepositoryProvider) {
    return new GetDigitalServicesUseCase_Factory(coreRepositoryProvider);
  }

  public static GetDigitalServicesUseCase newInstance(ICoreRepository coreRepository) {
    return new GetDigitalServicesUseCase(coreRepository);
  }
}
