/*
 * Dagger factory for ActivateServiceUseCase, whose only dependency is a core repository. get()
 * asks the stored provider for a repository and passes it to newInstance, which constructs the use
 * case.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.usecase;

import com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.repository.ICoreRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivateServiceUseCase_Factory implements Factory<ActivateServiceUseCase> {
  private final Provider<ICoreRepository> coreRepositoryProvider;

  public ActivateServiceUseCase_Factory(Provider<ICoreRepository> coreRepositoryProvider) {
    this.coreRepositoryProvider = coreRepositoryProvider;
  }

  @Override
  public ActivateServiceUseCase get() {
    // Nothing is cached here, so every call returns a new ActivateServiceUseCase.
    return newInstance(coreRepositoryProvider.get());
  }

  public static ActivateServiceUseCase_Factory create(
      Provider<ICoreRepository> coreRepositoryProvider) {
    return new ActivateServiceUseCase_Factory(coreRepositoryProvider);
  }

  // Direct construction path for callers that already have a repository.
  public static ActivateServiceUseCase newInstance(ICoreRepository coreRepository) {
    return new ActivateServiceUseCase(coreRepository);
  }
}
