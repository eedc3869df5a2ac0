/*
 * Builds GetFavoriteTrafficCamerasUseCase objects for Dagger by taking a coroutine dispatcher and
 * a traffic camera repository from two providers and passing them to the use case constructor.
 * create wraps the providers in a factory. get resolves both providers on every call and hands
 * them to newInstance. newInstance is the single place that calls the constructor, so a change to
 * the constructor's parameters needs matching changes in all three.
 */
package com.dorsafen.talrezo.trafficsdk.domain.usecase.camera;

import com.dorsafen.talrezo.trafficsdk.domain.repository.camera.ITrafficCameraRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetFavoriteTrafficCamerasUseCase_Factory implements Factory<GetFavoriteTrafficCamerasUseCase> {
  // Kept as a provider and read only when get runs, so the dispatcher is looked up each time a use
  // case is built, not when the factory is made.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<ITrafficCameraRepository> trafficCameraRepositoryProvider;

  public GetFavoriteTrafficCamerasUseCase_Factory(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ITrafficCameraRepository> trafficCameraRepositoryProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.trafficCameraRepositoryProvider = trafficCameraRepositoryProvider;
  }

  @Override
  public GetFavoriteTrafficCamerasUseCase get() {
    // Each call builds a new use case; whether the dispatcher and repository are shared depends on
    // what the providers return. The dispatcher is resolved before the repository, matching the
    // constructor's parameter order.
    return newInstance(ioDispatcherProvider.get(), trafficCameraRepositoryProvider.get());
  }

  public static GetFavoriteTrafficCamerasUseCase_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ITrafficCameraRepository> trafficCameraRepositoryProvider) {
    return new GetFavoriteTrafficCamerasUseCase_Factory(ioDispatcherProvider, trafficCameraRepositoryProvider);
  }

  // Takes already resolved dependencies, so it can build the use case without any provider.
  public static GetFavoriteTrafficCamerasUseCase newInstance(CoroutineDispatcher ioDispatcher,
      ITrafficCameraRepository trafficCameraRepository) {
    return new GetFavoriteTrafficCamerasUseCase(ioDispatcher, trafficCameraRepository);
  }
}
