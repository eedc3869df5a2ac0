/*
 * Builds a TrafficServicesManager from ten use-case providers: camera by id, camera image by id,
 * favorite cameras read and update, available highways and directions, and traffic alert get, add,
 * update and delete. The constructor and create() only store the providers, so no use case is
 * built until get() runs. Each get() call asks every provider for a value in a fixed argument
 * order and hands the results to newInstance, which calls the TrafficServicesManager constructor.
 * newInstance can also be called on its own with ready-made use cases, skipping the providers.
 */
package com.dorsafen.talrezo.trafficsdk.application;

import com.dorsafen.talrezo.trafficsdk.domain.usecase.alert.AddTrafficAlertsUseCase;
import com.dorsafen.talrezo.trafficsdk.domain.usecase.alert.DeleteTrafficAlertByIdUseCase;
import com.dorsafen.talrezo.trafficsdk.domain.usecase.alert.GetTrafficAlertsUseCase;
import com.dorsafen.talrezo.trafficsdk.domain.usecase.alert.UpdateTrafficAlertByIdUseCase;
import com.dorsafen.talrezo.trafficsdk.domain.usecase.camera.GetFavoriteTrafficCamerasUseCase;
import com.dorsafen.talrezo.trafficsdk.domain.usecase.camera.GetTrafficCameraByIdUseCase;
import com.dorsafen.talrezo.trafficsdk.domain.usecase.camera.GetTrafficCameraImageByIdUseCase;
import com.dorsafen.talrezo.trafficsdk.domain.usecase.camera.UpdateFavoriteTrafficCamerasUseCase;
import com.dorsafen.talrezo.trafficsdk.domain.usecase.highway.GetAvailableHighwayDirectionsUseCase;
import com.dorsafen.talrezo.trafficsdk.domain.usecase.highway.GetAvailableHighwaysUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implements Dagger's Factory so the dependency graph can ask it for a TrafficServicesManager; it
 * holds no state besides the ten final provider references.
 */
public final class TrafficServicesManager_Factory implements Factory<TrafficServicesManager> {
  /**
   * Provider fields are final and set once in the constructor, and they are only read in get(), so
   * a provider that fails shows up there, not when the factory is created.
   */
  private final Provider<GetTrafficCameraByIdUseCase> getTrafficCameraByIdUseCaseProvider;

  private final Provider<GetTrafficCameraImageByIdUseCase> getTrafficCameraImageByIdUseCaseProvider;

  private final Provider<GetFavoriteTrafficCamerasUseCase> getFavoriteTrafficCamerasUseCaseProvider;

  private final Provider<GetAvailableHighwaysUseCase> getAvailableHighwaysUseCaseProvider;

  private final Provider<GetAvailableHighwayDirectionsUseCase> getAvailableHighwayDirectionsUseCaseProvider;

  private final Provider<GetTrafficAlertsUseCase> getTrafficAlertsUseCaseProvider;

  private final Provider<AddTrafficAlertsUseCase> addTrafficAlertsUseCaseProvider;

  private final Provider<UpdateTrafficAlertByIdUseCase> updateTrafficAlertByIdUseCaseProvider;

  private final Provider<UpdateFavoriteTrafficCamerasUseCase> updateFavoriteTrafficCamerasUseCaseProvider;

  private final Provider<DeleteTrafficAlertByIdUseCase> deleteTrafficAlertByIdUseCaseProvider;

  /**
   * Stores the providers without calling them, so creating the factory never builds any use case;
   * a null provider is not checked here and only fails with a NullPointerException once get()
   * dereferences it.
   */
  public TrafficServicesManager_Factory(
      Provider<GetTrafficCameraByIdUseCase> getTrafficCameraByIdUseCaseProvider,
      Provider<GetTrafficCameraImageByIdUseCase> getTrafficCameraImageByIdUseCaseProvider,
      Provider<GetFavoriteTrafficCamerasUseCase> getFavoriteTrafficCamerasUseCaseProvider,
      Provider<GetAvailableHighwaysUseCase> getAvailableHighwaysUseCaseProvider,
      Provider<GetAvailableHighwayDirectionsUseCase> getAvailableHighwayDirectionsUseCaseProvider,
      Provider<GetTrafficAlertsUseCase> getTrafficAlertsUseCaseProvider,
      Provider<AddTrafficAlertsUseCase> addTrafficAlertsUseCaseProvider,
      Provider<UpdateTrafficAlertByIdUseCase> updateTrafficAlertByIdUseCaseProvider,
      Provider<UpdateFavoriteTrafficCamerasUseCase> updateFavoriteTrafficCamerasUseCaseProvider,
      Provider<DeleteTrafficAlertByIdUseCase> deleteTrafficAlertByIdUseCaseProvider) {
    this.getTrafficCameraByIdUseCaseProvider = getTrafficCameraByIdUseCaseProvider;
    this.getTrafficCameraImageByIdUseCaseProvider = getTrafficCameraImageByIdUseCaseProvider;
    this.getFavoriteTrafficCamerasUseCaseProvider = getFavoriteTrafficCamerasUseCaseProvider;
    this.getAvailableHighwaysUseCaseProvider = getAvailableHighwaysUseCaseProvider;
    this.getAvailableHighwayDirectionsUseCaseProvider = getAvailableHighwayDirectionsUseCaseProvider;
    this.getTrafficAlertsUseCaseProvider = getTrafficAlertsUseCaseProvider;
    this.addTrafficAlertsUseCaseProvider = addTrafficAlertsUseCaseProvider;
    this.updateTrafficAlertByIdUseCaseProvider = updateTrafficAlertByIdUseCaseProvider;
    this.updateFavoriteTrafficCamerasUseCaseProvider = updateFavoriteTrafficCamerasUseCaseProvider;
    this.deleteTrafficAlertByIdUseCaseProvider = deleteTrafficAlertByIdUseCaseProvider;
  }

  /**
   * Each call builds a new TrafficServicesManager; whether the ten use cases are shared with
   * earlier calls depends on what each provider returns, which this factory does not control.
   */
  @Override
  public TrafficServicesManager get() {
    // Java evaluates the arguments left to right, so the camera-by-id provider is asked first and
    // the alert-deletion provider last; if one provider throws, the later ones are never asked.
    return newInstance(getTrafficCameraByIdUseCaseProvider.get(), getTrafficCameraImageByIdUseCaseProvider.get(), getFavoriteTrafficCamerasUseCaseProvider.get(), getAvailableHighwaysUseCaseProvider.get(), getAvailableHighwayDirectionsUseCaseProvider.get(), getTrafficAlertsUseCaseProvider.get(), addTrafficAlertsUseCaseProvider.get(), updateTrafficAlertByIdUseCaseProvider.get(), updateFavoriteTrafficCamerasUseCaseProvider.get(), deleteTrafficAlertByIdUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, keeping the same parameter order, which
   * mirrors the field order and the TrafficServicesManager constructor order.
   */
  public static TrafficServicesManager_Factory create(
      Provider<GetTrafficCameraByIdUseCase> getTrafficCameraByIdUseCaseProvider,
      Provider<GetTrafficCameraImageByIdUseCase> getTrafficCameraImageByIdUseCaseProvider,
      Provider<GetFavoriteTrafficCamerasUseCase> getFavoriteTrafficCamerasUseCaseProvider,
      Provider<GetAvailableHighwaysUseCase> getAvailableHighwaysUseCaseProvider,
      Provider<GetAvailableHighwayDirectionsUseCase> getAvailableHighwayDirectionsUseCaseProvider,
      Provider<GetTrafficAlertsUseCase> getTrafficAlertsUseCaseProvider,
      Provider<AddTrafficAlertsUseCase> addTrafficAlertsUseCaseProvider,
      Provider<UpdateTrafficAlertByIdUseCase> updateTrafficAlertByIdUseCaseProvider,
      Provider<UpdateFavoriteTrafficCamerasUseCase> updateFavoriteTrafficCamerasUseCaseProvider,
      Provider<DeleteTrafficAlertByIdUseCase> deleteTrafficAlertByIdUseCaseProvider) {
    return new TrafficServicesManager_Factory(getTrafficCameraByIdUseCaseProvider, getTrafficCameraImageByIdUseCaseProvider, getFavoriteTrafficCamerasUseCaseProvider, getAvailableHighwaysUseCaseProvider, getAvailableHighwayDirectionsUseCaseProvider, getTrafficAlertsUseCaseProvider, addTrafficAlertsUseCaseProvider, updateTrafficAlertByIdUseCaseProvider, updateFavoriteTrafficCamerasUseCaseProvider, deleteTrafficAlertByIdUseCaseProvider);
  }

  /**
   * All ten parameter types differ, so passing use cases in a wrong position fails to compile
   * instead of wiring the wrong dependency; adding or removing a TrafficServicesManager
   * constructor parameter needs matching changes here, in get(), in create() and in the
   * constructor.
   */
  public static TrafficServicesManager newInstance(
      GetTrafficCameraByIdUseCase getTrafficCameraByIdUseCase,
      GetTrafficCameraImageByIdUseCase getTrafficCameraImageByIdUseCase,
      GetFavoriteTrafficCamerasUseCase getFavoriteTrafficCamerasUseCase,
      GetAvailableHighwaysUseCase getAvailableHighwaysUseCase,
      GetAvailableHighwayDirectionsUseCase getAvailableHighwayDirectionsUseCase,
      GetTrafficAlertsUseCase getTrafficAlertsUseCase,
      AddTrafficAlertsUseCase addTrafficAlertsUseCase,
      UpdateTrafficAlertByIdUseCase updateTrafficAlertByIdUseCase,
      UpdateFavoriteTrafficCamerasUseCase updateFavoriteTrafficCamerasUseCase,
      DeleteTrafficAlertByIdUseCase deleteTrafficAlertByIdUseCase) {
    return new TrafficServicesManager(getTrafficCameraByIdUseCase, getTrafficCameraImageByIdUseCase, getFavoriteTrafficCamerasUseCase, getAvailableHighwaysUseCase, getAvailableHighwayDirectionsUseCase, getTrafficAlertsUseCase, addTrafficAlertsUseCase, updateTrafficAlertByIdUseCase, updateFavoriteTrafficCamerasUseCase, deleteTrafficAlertByIdUseCase);
  }
}
