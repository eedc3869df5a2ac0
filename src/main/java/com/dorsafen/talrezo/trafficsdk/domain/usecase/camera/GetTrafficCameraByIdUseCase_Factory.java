/*
 * Supplies GetTrafficCameraByIdUseCase objects to Dagger from a camera repository provider and a
 * coroutine dispatcher provider. get resolves both and routes them through newInstance, which
 * calls the constructor; create only stores the providers.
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
public final class GetTrafficCameraByIdUseCase_Factory implements Factory<GetTrafficCameraByIdUseCase> {
  // Unlike the favorite-camera factories, the repository comes first here, following this use
  // case's constructor order.
  private final Provider<ITrafficCameraRepository> cameraRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetTrafficCameraByIdUseCase_Factory(
      Provider<ITrafficCameraRepository> cameraRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.cameraRepositoryProvider = cameraRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetTrafficCameraByIdUseCase get() {
    // The providers are queried anew on every call, so each call returns a distinct use case
    // instance.
    return newInstance(cameraRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetTrafficCameraByIdUseCase_Factory create(
      Provider<ITrafficCameraRepository> cameraRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetTrafficCameraByIdUseCase_Factory(cameraRepositoryProvider, ioDispatcherProvider);
  }

  // The argument order is repository, then dispatcher. The two types differ, so a swapped call
  // fails to compile rather than binding the wrong value.
  public static GetTrafficCameraByIdUseCase newInstance(ITrafficCameraRepository cameraRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetTrafficCameraByIdUseCase(cameraRepository, ioDispatcher);
  }
}
