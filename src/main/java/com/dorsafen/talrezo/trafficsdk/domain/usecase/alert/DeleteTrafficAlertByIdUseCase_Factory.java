/*
 * Builds DeleteTrafficAlertByIdUseCase objects for Dagger from a coroutine dispatcher provider and
 * a traffic alerts repository provider. The constructor and create() only store the two providers.
 * Every get() call resolves both providers and passes the results to newInstance, which calls the
 * use case constructor with the dispatcher first and the repository second.
 */
package com.dorsafen.talrezo.trafficsdk.domain.usecase.alert;

import com.dorsafen.talrezo.trafficsdk.domain.repository.alert.ITrafficAlertsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DeleteTrafficAlertByIdUseCase_Factory implements Factory<DeleteTrafficAlertByIdUseCase> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<ITrafficAlertsRepository> alertsRepositoryProvider;

  public DeleteTrafficAlertByIdUseCase_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ITrafficAlertsRepository> alertsRepositoryProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.alertsRepositoryProvider = alertsRepositoryProvider;
  }

  @Override
  public DeleteTrafficAlertByIdUseCase get() {
    // If the dispatcher provider throws, the repository provider is never called, because Java
    // evaluates arguments left to right.
    return newInstance(ioDispatcherProvider.get(), alertsRepositoryProvider.get());
  }

  public static DeleteTrafficAlertByIdUseCase_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ITrafficAlertsRepository> alertsRepositoryProvider) {
    return new DeleteTrafficAlertByIdUseCase_Factory(ioDispatcherProvider, alertsRepositoryProvider);
  }

  public static DeleteTrafficAlertByIdUseCase newInstance(CoroutineDispatcher ioDispatcher,
      ITrafficAlertsRepository alertsRepository) {
    return new DeleteTrafficAlertByIdUseCase(ioDispatcher, alertsRepository);
  }
}
