/*
 * Supplies ReactivateDigitalServiceUseCase objects to Dagger, pairing a coroutine dispatcher with
 * an IServicesRepository. The constructor and create() only store both providers. Neither is read
 * until get() runs, which passes the two values, in that order, to newInstance, and newInstance
 * calls the use case constructor directly.
 */
package com.dorsafen.talrezo.echargingsdk.domain.service.usecase;

import com.dorsafen.talrezo.echargingsdk.domain.service.repository.IServicesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ReactivateDigitalServiceUseCase_Factory implements Factory<ReactivateDigitalServiceUseCase> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<IServicesRepository> servicesCatalogRepositoryProvider;

  public ReactivateDigitalServiceUseCase_Factory(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<IServicesRepository> servicesCatalogRepositoryProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.servicesCatalogRepositoryProvider = servicesCatalogRepositoryProvider;
  }

  @Override
  public ReactivateDigitalServiceUseCase get() {
    // Java evaluates arguments left to right, so the dispatcher provider is called before the
    // repository provider on every get().
    return newInstance(ioDispatcherProvider.get(), servicesCatalogRepositoryProvider.get());
  }

  public static ReactivateDigitalServiceUseCase_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<IServicesRepository> servicesCatalogRepositoryProvider) {
    return new ReactivateDigitalServiceUseCase_Factory(ioDispatcherProvider, servicesCatalogRepositoryProvider);
  }

  /**
   * Takes both values directly, bypassing the providers.
   */
  public static ReactivateDigitalServiceUseCase newInstance(CoroutineDispatcher ioDispatcher,
      IServicesRepository servicesCatalogRepository) {
    return new ReactivateDigitalServiceUseCase(ioDispatcher, servicesCatalogRepository);
  }
}
