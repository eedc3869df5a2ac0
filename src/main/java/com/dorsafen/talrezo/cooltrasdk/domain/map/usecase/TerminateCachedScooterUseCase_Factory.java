/*
 * Supplies TerminateCachedScooterUseCase objects, fetching a coroutine dispatcher and a map
 * repository from two providers on each get call and passing them to the constructor through
 * newInstance.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.map.usecase;

import com.dorsafen.talrezo.cooltrasdk.domain.map.repository.IMapRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TerminateCachedScooterUseCase_Factory implements Factory<TerminateCachedScooterUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Read only at get time; a null provider here fails then, since neither the constructor nor
   * create checks it.
   */
  private final Provider<IMapRepository> mapRepositoryProvider;

  public TerminateCachedScooterUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<IMapRepository> mapRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.mapRepositoryProvider = mapRepositoryProvider;
  }

  @Override
  public TerminateCachedScooterUseCase get() {
    return newInstance(dispatcherProvider.get(), mapRepositoryProvider.get());
  }

  public static TerminateCachedScooterUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<IMapRepository> mapRepositoryProvider) {
    return new TerminateCachedScooterUseCase_Factory(dispatcherProvider, mapRepositoryProvider);
  }

  public static TerminateCachedScooterUseCase newInstance(CoroutineDispatcher dispatcher,
      IMapRepository mapRepository) {
    // Parameter order mirrors the use case constructor, dispatcher then repository.
    return new TerminateCachedScooterUseCase(dispatcher, mapRepository);
  }
}
