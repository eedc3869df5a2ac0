/*
 * Builds ManageTrafficCamerasViewModel for Dagger from four use case providers and a
 * CoroutineDispatcher provider. The constructor or create stores the providers, and each get call
 * resolves all five and passes them to newInstance, which forwards them unchanged to the view
 * model constructor. Callers with ready instances can call newInstance directly and skip the
 * providers.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.manage;

import com.dorsafen.talrezo.trafficsdk.domain.usecase.camera.GetFavoriteTrafficCamerasUseCase;
import com.dorsafen.talrezo.trafficsdk.domain.usecase.camera.GetTrafficCameraImageByIdUseCase;
import com.dorsafen.talrezo.trafficsdk.domain.usecase.camera.SortCamerasByOrderUseCase;
import com.dorsafen.talrezo.trafficsdk.domain.usecase.camera.UpdateFavoriteTrafficCamerasUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ManageTrafficCamerasViewModel_Factory implements Factory<ManageTrafficCamerasViewModel> {
  private final Provider<UpdateFavoriteTrafficCamerasUseCase> updateFavoriteTrafficCamerasUseCaseProvider;

  private final Provider<GetFavoriteTrafficCamerasUseCase> getFavoriteTrafficCamerasUseCaseProvider;

  private final Provider<GetTrafficCameraImageByIdUseCase> getTrafficCameraImageByIdUseCaseProvider;

  private final Provider<SortCamerasByOrderUseCase> sortCamerasByOrderUseCaseProvider;

  /**
   * The dispatcher comes from whatever CoroutineDispatcher binding the graph holds; this factory
   * does not choose which dispatcher that is.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ManageTrafficCamerasViewModel_Factory(
      Provider<UpdateFavoriteTrafficCamerasUseCase> updateFavoriteTrafficCamerasUseCaseProvider,
      Provider<GetFavoriteTrafficCamerasUseCase> getFavoriteTrafficCamerasUseCaseProvider,
      Provider<GetTrafficCameraImageByIdUseCase> getTrafficCameraImageByIdUseCaseProvider,
      Provider<SortCamerasByOrderUseCase> sortCamerasByOrderUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // All fields are final and set only here, so the factory does not change after construction.
    this.updateFavoriteTrafficCamerasUseCaseProvider = updateFavoriteTrafficCamerasUseCaseProvider;
    this.getFavoriteTrafficCamerasUseCaseProvider = getFavoriteTrafficCamerasUseCaseProvider;
    this.getTrafficCameraImageByIdUseCaseProvider = getTrafficCameraImageByIdUseCaseProvider;
    this.sortCamerasByOrderUseCaseProvider = sortCamerasByOrderUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ManageTrafficCamerasViewModel get() {
    // All five providers are queried on every call, in the same order as the constructor
    // parameters, so each call yields a new view model with freshly resolved dependencies.
    return newInstance(updateFavoriteTrafficCamerasUseCaseProvider.get(), getFavoriteTrafficCamerasUseCaseProvider.get(), getTrafficCameraImageByIdUseCaseProvider.get(), sortCamerasByOrderUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike the key factories, which always return one shared
   * instance.
   */
  public static ManageTrafficCamerasViewModel_Factory create(
      Provider<UpdateFavoriteTrafficCamerasUseCase> updateFavoriteTrafficCamerasUseCaseProvider,
      Provider<GetFavoriteTrafficCamerasUseCase> getFavoriteTrafficCamerasUseCaseProvider,
      Provider<GetTrafficCameraImageByIdUseCase> getTrafficCameraImageByIdUseCaseProvider,
      Provider<SortCamerasByOrderUseCase> sortCamerasByOrderUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ManageTrafficCamerasViewModel_Factory(updateFavoriteTrafficCamerasUseCaseProvider, getFavoriteTrafficCamerasUseCaseProvider, getTrafficCameraImageByIdUseCaseProvider, sortCamerasByOrderUseCaseProvider, ioDispatcherProvider);
  }

  /**
   * The four use case parameters have distinct types, so misordering them fails to compile, and
   * the dispatcher is always the last argument.
   */
  public static ManageTrafficCamerasViewModel newInstance(
      UpdateFavoriteTrafficCamerasUseCase updateFavoriteTrafficCamerasUseCase,
      GetFavoriteTrafficCamerasUseCase getFavoriteTrafficCamerasUseCase,
      GetTrafficCameraImageByIdUseCase getTrafficCameraImageByIdUseCase,
      SortCamerasByOrderUseCase sortCamerasByOrderUseCase, CoroutineDispatcher ioDispatcher) {
    return new ManageTrafficCamerasViewModel(updateFavoriteTrafficCamerasUseCase, getFavoriteTrafficCamerasUseCase, getTrafficCameraImageByIdUseCase, sortCamerasByOrderUseCase, ioDispatcher);
  }
}
