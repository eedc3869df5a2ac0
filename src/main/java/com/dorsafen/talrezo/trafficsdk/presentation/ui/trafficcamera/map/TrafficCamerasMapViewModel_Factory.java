/*
 * Builds TrafficCamerasMapViewModel instances for Dagger. The constructor stores six providers,
 * and get() pulls one value from each and passes them to newInstance, which calls the view model
 * constructor. create() builds the factory from the same providers, and newInstance can also be
 * called directly with values already in hand. The factory keeps no state beyond the providers, so
 * each get() call resolves every dependency again.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.map;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.talrezo.trafficsdk.domain.usecase.camera.GetFavoriteTrafficCamerasUseCase;
import com.dorsafen.talrezo.trafficsdk.domain.usecase.camera.GetTrafficCameraByIdUseCase;
import com.dorsafen.talrezo.trafficsdk.domain.usecase.camera.UpdateFavoriteTrafficCamerasUseCase;
import com.dorsafen.talrezo.trafficsdk.domain.usecase.map.GetMapDataUseCase;
import com.dorsafen.talrezo.trafficsdk.domain.usecase.map.GetMapboxFeaturesUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TrafficCamerasMapViewModel_Factory implements Factory<TrafficCamerasMapViewModel> {
  /**
   * Supplies the SavedStateHandle passed as the first constructor argument. Like every provider
   * here, it is read only inside get() and never at construction.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetMapDataUseCase> getMapDataUseCaseProvider;

  private final Provider<GetMapboxFeaturesUseCase> getMapboxFeaturesUseCaseProvider;

  private final Provider<GetTrafficCameraByIdUseCase> getTrafficCameraByIdUseCaseProvider;

  private final Provider<GetFavoriteTrafficCamerasUseCase> getFavoriteTrafficCamerasUseCaseProvider;

  private final Provider<UpdateFavoriteTrafficCamerasUseCase> updateFavoriteTrafficCamerasUseCaseProvider;

  public TrafficCamerasMapViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetMapDataUseCase> getMapDataUseCaseProvider,
      Provider<GetMapboxFeaturesUseCase> getMapboxFeaturesUseCaseProvider,
      Provider<GetTrafficCameraByIdUseCase> getTrafficCameraByIdUseCaseProvider,
      Provider<GetFavoriteTrafficCamerasUseCase> getFavoriteTrafficCamerasUseCaseProvider,
      Provider<UpdateFavoriteTrafficCamerasUseCase> updateFavoriteTrafficCamerasUseCaseProvider) {
    // These assignments only store references. No provider is invoked here, so building the
    // factory does not build any dependency.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getMapDataUseCaseProvider = getMapDataUseCaseProvider;
    this.getMapboxFeaturesUseCaseProvider = getMapboxFeaturesUseCaseProvider;
    this.getTrafficCameraByIdUseCaseProvider = getTrafficCameraByIdUseCaseProvider;
    this.getFavoriteTrafficCamerasUseCaseProvider = getFavoriteTrafficCamerasUseCaseProvider;
    this.updateFavoriteTrafficCamerasUseCaseProvider = updateFavoriteTrafficCamerasUseCaseProvider;
  }

  @Override
  public TrafficCamerasMapViewModel get() {
    // Java evaluates arguments left to right, so the providers are called in the order of the view
    // model constructor's parameters, and if any provider throws, no view model is created. How
    // those providers are bound decides whether each call yields a fresh use case or a shared one;
    // this method does not.
    return newInstance(savedStateHandleProvider.get(), getMapDataUseCaseProvider.get(), getMapboxFeaturesUseCaseProvider.get(), getTrafficCameraByIdUseCaseProvider.get(), getFavoriteTrafficCamerasUseCaseProvider.get(), updateFavoriteTrafficCamerasUseCaseProvider.get());
  }

  public static TrafficCamerasMapViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetMapDataUseCase> getMapDataUseCaseProvider,
      Provider<GetMapboxFeaturesUseCase> getMapboxFeaturesUseCaseProvider,
      Provider<GetTrafficCameraByIdUseCase> getTrafficCameraByIdUseCaseProvider,
      Provider<GetFavoriteTrafficCamerasUseCase> getFavoriteTrafficCamerasUseCaseProvider,
      Provider<UpdateFavoriteTrafficCamerasUseCase> updateFavoriteTrafficCamerasUseCaseProvider) {
    return new TrafficCamerasMapViewModel_Factory(savedStateHandleProvider, getMapDataUseCaseProvider, getMapboxFeaturesUseCaseProvider, getTrafficCameraByIdUseCaseProvider, getFavoriteTrafficCamerasUseCaseProvider, updateFavoriteTrafficCamerasUseCaseProvider);
  }

  /**
   * Passes the six values straight through in constructor order. Keep this parameter list in step
   * with the TrafficCamerasMapViewModel constructor, or neither get() nor this method will
   * compile.
   */
  public static TrafficCamerasMapViewModel newInstance(SavedStateHandle savedStateHandle,
      GetMapDataUseCase getMapDataUseCase, GetMapboxFeaturesUseCase getMapboxFeaturesUseCase,
      GetTrafficCameraByIdUseCase getTrafficCameraByIdUseCase,
      GetFavoriteTrafficCamerasUseCase getFavoriteTrafficCamerasUseCase,
      UpdateFavoriteTrafficCamerasUseCase updateFavoriteTrafficCamerasUseCase) {
    return new TrafficCamerasMapViewModel(savedStateHandle, getMapDataUseCase, getMapboxFeaturesUseCase, getTrafficCameraByIdUseCase, getFavoriteTrafficCamerasUseCase, updateFavoriteTrafficCamerasUseCase);
  }
}
