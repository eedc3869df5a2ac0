/*
 * Feeds Dagger with UpdateFavoriteTrafficCamerasUseCase objects built from a coroutine dispatcher
 * and a traffic camera repository. The constructor or create stores the two providers, and get
 * resolves them on every call. newInstance then passes them into the use case constructor,
 * dispatcher first and repository second. Its shape matches the factory for
 * GetFavoriteTrafficCamerasUseCase, with the same provider types.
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
public final class UpdateFavoriteTrafficCamerasUseCase_Factory implements Factory<UpdateFavoriteTrafficCamerasUseCase> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // Named for the repository type it supplies; the use case receives this value as
  // trafficCameraRepository.
  private final Provider<ITrafficCameraRepository> trafficCameraRepositoryProvider;

  public UpdateFavoriteTrafficCamerasUseCase_Factory(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ITrafficCameraRepository> trafficCameraRepositoryProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.trafficCameraRepositoryProvider = trafficCameraRepositoryProvider;
  }

  @Override
  public UpdateFavoriteTrafficCamerasUseCase get() {
    // Creates a new use case on each call.
    return newInstance(ioDispatcherProvider.get(), trafficCameraRepositoryProvider.get());
  }

  public static UpdateFavoriteTrafficCamerasUseCase_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ITrafficCameraRepository> trafficCameraRepositoryProvider) {
    return new UpdateFavoriteTrafficCamerasUseCase_Factory(ioDispatcherProvider, trafficCameraRepositoryProvider);
  }

  // The only caller of the use case constructor here, so constructor changes must be mirrored in
  // this method.
  public static UpdateFavoriteTrafficCamerasUseCase newInstance(CoroutineDispatcher ioDispatcher,
      ITrafficCameraRepository trafficCameraRepository) {
    return new UpdateFavoriteTrafficCamerasUseCase(ioDispatcher, trafficCameraRepository);
  }
}
