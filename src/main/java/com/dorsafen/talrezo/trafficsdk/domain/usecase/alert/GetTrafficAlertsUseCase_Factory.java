/*
 * Builds GetTrafficAlertsUseCase objects for Dagger from a coroutine dispatcher provider and a
 * traffic alerts repository provider. The providers are stored untouched by the constructor and
 * create(). Each get() call resolves both and forwards them to newInstance, which calls the use
 * case constructor with the dispatcher first and the repository second.
 */
package com.dorsafen.talrezo.trafficsdk.domain.usecase.alert;

import com.dorsafen.talrezo.trafficsdk.domain.repository.alert.ITrafficAlertsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Holds only the two final provider references, so every get() call builds a new use case from
 * whatever those providers currently return.
 */
public final class GetTrafficAlertsUseCase_Factory implements Factory<GetTrafficAlertsUseCase> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<ITrafficAlertsRepository> alertsRepositoryProvider;

  public GetTrafficAlertsUseCase_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ITrafficAlertsRepository> alertsRepositoryProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.alertsRepositoryProvider = alertsRepositoryProvider;
  }

  @Override
  public GetTrafficAlertsUseCase get() {
    return newInstance(ioDispatcherProvider.get(), alertsRepositoryProvider.get());
  }

  public static GetTrafficAlertsUseCase_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ITrafficAlertsRepository> alertsRepositoryProvider) {
    return new GetTrafficAlertsUseCase_Factory(ioDispatcherProvider, alertsRepositoryProvider);
  }

  public static GetTrafficAlertsUseCase newInstance(CoroutineDispatcher ioDispatcher,
      ITrafficAlertsRepository alertsRepository) {
    return new GetTrafficAlertsUseCase(ioDispatcher, alertsRepository);
  }
}
