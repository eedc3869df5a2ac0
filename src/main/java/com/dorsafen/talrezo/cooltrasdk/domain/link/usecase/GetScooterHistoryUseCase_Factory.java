/*
 * Supplies GetScooterHistoryUseCase objects from two providers, a coroutine dispatcher and a
 * scooter history repository. get reads both providers on every call and hands the values to
 * newInstance, which passes them to the constructor in the same order.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.link.usecase;

import com.dorsafen.talrezo.cooltrasdk.domain.link.repository.IScooterHistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetScooterHistoryUseCase_Factory implements Factory<GetScooterHistoryUseCase> {
  /**
   * The dispatcher comes first in every signature here, matching the use case constructor's
   * parameter order.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<IScooterHistoryRepository> scooterHistoryRepositoryProvider;

  public GetScooterHistoryUseCase_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<IScooterHistoryRepository> scooterHistoryRepositoryProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.scooterHistoryRepositoryProvider = scooterHistoryRepositoryProvider;
  }

  @Override
  public GetScooterHistoryUseCase get() {
    // Each call asks both providers again, so whether the dispatcher and repository are shared is
    // decided by their providers, not here.
    return newInstance(ioDispatcherProvider.get(), scooterHistoryRepositoryProvider.get());
  }

  public static GetScooterHistoryUseCase_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<IScooterHistoryRepository> scooterHistoryRepositoryProvider) {
    return new GetScooterHistoryUseCase_Factory(ioDispatcherProvider, scooterHistoryRepositoryProvider);
  }

  public static GetScooterHistoryUseCase newInstance(CoroutineDispatcher ioDispatcher,
      IScooterHistoryRepository scooterHistoryRepository) {
    return new GetScooterHistoryUseCase(ioDispatcher, scooterHistoryRepository);
  }
}
