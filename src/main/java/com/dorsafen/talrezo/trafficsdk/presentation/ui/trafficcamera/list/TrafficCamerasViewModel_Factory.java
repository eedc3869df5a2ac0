/*
 * Builds TrafficCamerasViewModel for Dagger from three use case providers. The constructor or
 * create stores the providers, and each get call resolves all three and passes them to newInstance
 * in the order the view model constructor takes them.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.list;

import com.dorsafen.talrezo.trafficsdk.domain.usecase.camera.GetFavoriteTrafficCamerasUseCase;
import com.dorsafen.talrezo.trafficsdk.domain.usecase.camera.GetTrafficCameraImageByIdUseCase;
import com.dorsafen.talrezo.trafficsdk.domain.usecase.camera.UpdateFavoriteTrafficCamerasUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TrafficCamerasViewModel_Factory implements Factory<TrafficCamerasViewModel> {
  /**
   * Each provider is held as a provider rather than an instance, so its value is resolved only
   * when get builds a view model.
   */
  private final Provider<GetTrafficCameraImageByIdUseCase> getTrafficCameraImageByIdUseCaseProvider;

  private final Provider<GetFavoriteTrafficCamerasUseCase> getFavoriteTrafficCamerasUseCaseProvider;

  private final Provider<UpdateFavoriteTrafficCamerasUseCase> updateFavoriteTrafficCamerasUseCaseProvider;

  public TrafficCamerasViewModel_Factory(
      Provider<GetTrafficCameraImageByIdUseCase> getTrafficCameraImageByIdUseCaseProvider,
      Provider<GetFavoriteTrafficCamerasUseCase> getFavoriteTrafficCamerasUseCaseProvider,
      Provider<UpdateFavoriteTrafficCamerasUseCase> updateFavoriteTrafficCamerasUseCaseProvider) {
    this.getTrafficCameraImageByIdUseCaseProvider = getTrafficCameraImageByIdUseCaseProvider;
    this.getFavoriteTrafficCamerasUseCaseProvider = getFavoriteTrafficCamerasUseCaseProvider;
    this.updateFavoriteTrafficCamerasUseCaseProvider = updateFavoriteTrafficCamerasUseCaseProvider;
  }

  @Override
  public TrafficCamerasViewModel get() {
    // The arguments follow newInstance's order: camera image lookup, favorites read, favorites
    // update. Each provider is queried on every call, so every call yields a new view model.
    return newInstance(getTrafficCameraImageByIdUseCaseProvider.get(), getFavoriteTrafficCamerasUseCaseProvider.get(), updateFavoriteTrafficCamerasUseCaseProvider.get());
  }

  public static TrafficCamerasViewModel_Factory create(
      Provider<GetTrafficCameraImageByIdUseCase> getTrafficCameraImageByIdUseCaseProvider,
      Provider<GetFavoriteTrafficCamerasUseCase> getFavoriteTrafficCamerasUseCaseProvider,
      Provider<UpdateFavoriteTrafficCamerasUseCase> updateFavoriteTrafficCamerasUseCaseProvider) {
    // Returns a new factory on each call, unlike the key factories, which always return one shared
    // instance.
    return new TrafficCamerasViewModel_Factory(getTrafficCameraImageByIdUseCaseProvider, getFavoriteTrafficCamerasUseCaseProvider, updateFavoriteTrafficCamerasUseCaseProvider);
  }

  public static TrafficCamerasViewModel newInstance(
      GetTrafficCameraImageByIdUseCase getTrafficCameraImageByIdUseCase,
      GetFavoriteTrafficCamerasUseCase getFavoriteTrafficCamerasUseCase,
      UpdateFavoriteTrafficCamerasUseCase updateFavoriteTrafficCamerasUseCase) {
    // Callers that already hold all three use cases can build the view model here without
    // providers. The three parameter types differ, so misordering them fails to compile.
    return new TrafficCamerasViewModel(getTrafficCameraImageByIdUseCase, getFavoriteTrafficCamerasUseCase, updateFavoriteTrafficCamerasUseCase);
  }
}
