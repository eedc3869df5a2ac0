/*
 * Builds UpdateTrafficAlertByIdUseCase objects for Dagger from a coroutine dispatcher provider and
 * a traffic alerts repository provider. The constructor and create() just keep the providers. Each
 * get() call resolves the dispatcher, then the repository, and hands both to newInstance, which
 * calls the use case constructor in that order.
 */
package com.dorsafen.talrezo.trafficsdk.domain.usecase.alert;

import com.dorsafen.talrezo.trafficsdk.domain.repository.alert.ITrafficAlertsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateTrafficAlertByIdUseCase_Factory implements Factory<UpdateTrafficAlertByIdUseCase> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<ITrafficAlertsRepository> alertsRepositoryProvider;

  public UpdateTrafficAlertByIdUseCase_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ITrafficAlertsRepository> alertsRepositoryProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.alertsRepositoryProvider = alertsRepositoryProvider;
  }

  @Override
  public UpdateTrafficAlertByIdUseCase get() {
    return newInstance(ioDispatcherProvider.get(), alertsRepositoryProvider.get());
  }

  public static UpdateTrafficAlertByIdUseCase_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ITrafficAlertsRepository> alertsRepositoryProvider) {
    return new UpdateTrafficAlertByIdUseCase_Factory(ioDispatcherProvider, alertsRepositoryProvider);
  }

  /**
   * Because the two parameter types differ, swapping the arguments fails to compile; a change to
   * the use case constructor's parameters needs matching edits here and in get().
   */
  public static UpdateTrafficAlertByIdUseCase newInstance(CoroutineDispatcher ioDispatcher,
      ITrafficAlertsRepository alertsRepository) {
    return new UpdateTrafficAlertByIdUseCase(ioDispatcher, alertsRepository);
  }
}
