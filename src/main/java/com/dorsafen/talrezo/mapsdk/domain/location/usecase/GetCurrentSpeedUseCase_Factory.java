/*
 * Builds GetCurrentSpeedUseCase objects for dependency injection: each get() call pulls a location
 * repository and a coroutine dispatcher from the two providers and hands them to the constructor
 * through newInstance.
 */
package com.dorsafen.talrezo.mapsdk.domain.location.usecase;

import com.dorsafen.talrezo.mapsdk.domain.location.repository.ILocationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetCurrentSpeedUseCase_Factory implements Factory<GetCurrentSpeedUseCase> {
  private final Provider<ILocationRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetCurrentSpeedUseCase_Factory(Provider<ILocationRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetCurrentSpeedUseCase get() {
    // Each call builds a new use case. Both providers are resolved at call time, repository first
    // and then dispatcher, matching the constructor's parameter order.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetCurrentSpeedUseCase_Factory create(
      Provider<ILocationRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetCurrentSpeedUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  /**
   * Static path that builds the use case directly from ready values, with no providers involved.
   */
  public static GetCurrentSpeedUseCase newInstance(ILocationRepository repository,
      CoroutineDispatcher dispatcher) {
    return new GetCurrentSpeedUseCase(repository, dispatcher);
  }
}
