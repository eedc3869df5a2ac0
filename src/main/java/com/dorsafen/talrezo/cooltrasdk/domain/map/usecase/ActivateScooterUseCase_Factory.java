/*
 * Supplies ActivateScooterUseCase objects by fetching a coroutine dispatcher and a map repository
 * from two providers on each get call and passing them through newInstance to the constructor.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.map.usecase;

import com.dorsafen.talrezo.cooltrasdk.domain.map.repository.IMapRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ActivateScooterUseCase_Factory implements Factory<ActivateScooterUseCase> {
  /**
   * Named dispatcherProvider rather than ioDispatcherProvider as in some other factories here; it
   * supplies the use case's first constructor argument.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<IMapRepository> mapRepositoryProvider;

  public ActivateScooterUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<IMapRepository> mapRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.mapRepositoryProvider = mapRepositoryProvider;
  }

  @Override
  public ActivateScooterUseCase get() {
    return newInstance(dispatcherProvider.get(), mapRepositoryProvider.get());
  }

  public static ActivateScooterUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<IMapRepository> mapRepositoryProvider) {
    return new ActivateScooterUseCase_Factory(dispatcherProvider, mapRepositoryProvider);
  }

  public static ActivateScooterUseCase newInstance(CoroutineDispatcher dispatcher,
      IMapRepository mapRepository) {
    // Argument order must match the use case constructor, dispatcher then repository.
    return new ActivateScooterUseCase(dispatcher, mapRepository);
  }
}
