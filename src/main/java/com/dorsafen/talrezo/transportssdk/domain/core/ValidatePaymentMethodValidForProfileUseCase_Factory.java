/*
 * Builds ValidatePaymentMethodValidForProfileUseCase for Dagger from an ICoreRepository provider
 * and a CoroutineDispatcher provider. get() resolves both, and newInstance passes them to the use
 * case constructor with the repository first.
 */
package com.dorsafen.talrezo.transportssdk.domain.core;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ValidatePaymentMethodValidForProfileUseCase_Factory implements Factory<ValidatePaymentMethodValidForProfileUseCase> {
  private final Provider<ICoreRepository> coreRepositoryProvider;

  /**
   * Because the type is plain CoroutineDispatcher, only the binding behind this provider decides
   * which dispatcher the use case receives.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ValidatePaymentMethodValidForProfileUseCase_Factory(
      Provider<ICoreRepository> coreRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.coreRepositoryProvider = coreRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ValidatePaymentMethodValidForProfileUseCase get() {
    return newInstance(coreRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static ValidatePaymentMethodValidForProfileUseCase_Factory create(
      Provider<ICoreRepository> coreRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ValidatePaymentMethodValidForProfileUseCase_Factory(coreRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Uses the same argument order as the use case constructor. If that constructor changes, this
   * method and get() must change with it.
   */
  public static ValidatePaymentMethodValidForProfileUseCase newInstance(
      ICoreRepository coreRepository, CoroutineDispatcher ioDispatcher) {
    return new ValidatePaymentMethodValidForProfileUseCase(coreRepository, ioDispatcher);
  }
}
