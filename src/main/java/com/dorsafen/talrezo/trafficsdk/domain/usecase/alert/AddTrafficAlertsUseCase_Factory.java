/*
 * Builds AddTrafficAlertsUseCase objects for Dagger from a coroutine dispatcher provider and a
 * traffic alerts repository provider. The constructor and create() only keep the providers. Each
 * get() call asks the dispatcher provider first, then the repository provider, and passes both to
 * newInstance, which calls the use case constructor in that same order. newInstance also lets
 * callers build the use case directly from values they already hold.
 */
package com.dorsafen.talrezo.trafficsdk.domain.usecase.alert;

import com.dorsafen.talrezo.trafficsdk.domain.repository.alert.ITrafficAlertsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AddTrafficAlertsUseCase_Factory implements Factory<AddTrafficAlertsUseCase> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<ITrafficAlertsRepository> alertsRepositoryProvider;

  public AddTrafficAlertsUseCase_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ITrafficAlertsRepository> alertsRepositoryProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.alertsRepositoryProvider = alertsRepositoryProvider;
  }

  @Override
  public AddTrafficAlertsUseCase get() {
    return newInstance(ioDispatcherProvider.get(), alertsRepositoryProvider.get());
  }

  public static AddTrafficAlertsUseCase_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ITrafficAlertsRepository> alertsRepositoryProvider) {
    return new AddTrafficAlertsUseCase_Factory(ioDispatcherProvider, alertsRepositoryProvider);
  }

  public static AddTrafficAlertsUseCase newInstance(CoroutineDispatcher ioDispatcher,
      ITrafficAlertsRepository alertsRepository) {
    return new AddTrafficAlertsUseCase(ioDispatcher, alertsRepository);
  }
}
