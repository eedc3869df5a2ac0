/*
 * Supplies TerminateScooterUseCase objects, one of the four dependencies CooltraManager_Factory
 * forwards to CooltraManager. Each get call reads a coroutine dispatcher and a map repository from
 * their providers and passes them through newInstance.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.map.usecase;

import com.dorsafen.talrezo.cooltrasdk.domain.map.repository.IMapRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TerminateScooterUseCase_Factory implements Factory<TerminateScooterUseCase> {
  /**
   * Read first in get, matching the use case constructor's first parameter.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<IMapRepository> mapRepositoryProvider;

  public TerminateScooterUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<IMapRepository> mapRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.mapRepositoryProvider = mapRepositoryProvider;
  }

  @Override
  public TerminateScooterUseCase get() {
    return newInstance(dispatcherProvider.get(), mapRepositoryProvider.get());
  }

  public static TerminateScooterUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<IMapRepository> mapRepositoryProvider) {
    // Static wrapper over the public constructor with the same arguments.
    return new TerminateScooterUseCase_Factory(dispatcherProvider, mapRepositoryProvider);
  }

  public static TerminateScooterUseCase newInstance(CoroutineDispatcher dispatcher,
      IMapRepository mapRepository) {
    return new TerminateScooterUseCase(dispatcher, mapRepository);
  }
}
