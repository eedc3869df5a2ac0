/*
 * Produces GetTrafficCameraImageByIdUseCase objects for Dagger. The constructor stores a
 * dispatcher provider and a camera repository provider. get resolves both on demand, and
 * newInstance passes them, dispatcher first, to the use case constructor.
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
public final class GetTrafficCameraImageByIdUseCase_Factory implements Factory<GetTrafficCameraImageByIdUseCase> {
  // Held as a provider rather than a resolved dispatcher, so resolution waits until get runs.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<ITrafficCameraRepository> cameraRepositoryProvider;

  public GetTrafficCameraImageByIdUseCase_Factory(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ITrafficCameraRepository> cameraRepositoryProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.cameraRepositoryProvider = cameraRepositoryProvider;
  }

  @Override
  public GetTrafficCameraImageByIdUseCase get() {
    // Nothing is cached: two get calls yield two use case objects, which may share dependencies if
    // the providers hand back the same objects.
    return newInstance(ioDispatcherProvider.get(), cameraRepositoryProvider.get());
  }

  // Does the same as the public constructor; neither calls get, so no dependency is resolved yet.
  public static GetTrafficCameraImageByIdUseCase_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ITrafficCameraRepository> cameraRepositoryProvider) {
    return new GetTrafficCameraImageByIdUseCase_Factory(ioDispatcherProvider, cameraRepositoryProvider);
  }

  public static GetTrafficCameraImageByIdUseCase newInstance(CoroutineDispatcher ioDispatcher,
      ITrafficCameraRepository cameraRepository) {
    return new GetTrafficCameraImageByIdUseCase(ioDispatcher, cameraRepository);
  }
}
