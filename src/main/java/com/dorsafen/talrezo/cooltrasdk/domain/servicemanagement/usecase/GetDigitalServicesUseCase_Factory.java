/*
 * Dagger factory that builds GetDigitalServicesUseCase from a single core repository provider.
 * get() resolves the provider at call time and delegates to newInstance, which invokes the
 * constructor.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.usecase;

import com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.repository.ICoreRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetDigitalServicesUseCase_Factory implements Factory<GetDigitalServicesUseCase> {
  // Sole dependency; unlike the factories that take a dispatcher, no coroutine dispatcher is
  // injected here.
  private final Provider<ICoreRepository> coreRepositoryProvider;

  public GetDigitalServicesUseCase_Factory(Provider<ICoreRepository> coreRepositoryProvider) {
    this.coreRepositoryProvider = coreRepositoryProvider;
  }

  @Override
  public GetDigitalServicesUseCase get() {
    // Each call produces a new use case.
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
