/*
 * Builds EChargingManager instances from nine providers, one for each use case the manager takes.
 * The constructor and create() only store the providers. get() pulls one value from each provider
 * and hands all nine to newInstance(), which calls the EChargingManager constructor. Callers that
 * already hold the use cases can call newInstance() directly and skip providers. The factory keeps
 * no state between calls, so each get() produces a new manager.
 */
package com.dorsafen.talrezo.echargingsdk.application.manager;

import com.dorsafen.talrezo.echargingsdk.domain.activecharging.usecase.GetActiveChargingServicesUseCase;
import com.dorsafen.talrezo.echargingsdk.domain.activecharging.usecase.GetActivityUpdatesUseCase;
import com.dorsafen.talrezo.echargingsdk.domain.activecharging.usecase.TerminateCachedChargingServiceUseCase;
import com.dorsafen.talrezo.echargingsdk.domain.link.usecase.ClearLinkSdkAllDataUseCase;
import com.dorsafen.talrezo.echargingsdk.domain.link.usecase.GetHistoryUseCase;
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.usecase.GetNearbyChargingStationsUseCase;
import com.dorsafen.talrezo.echargingsdk.domain.preferences.usecase.GetElectricFavoritesPreferencesUseCase;
import com.dorsafen.talrezo.echargingsdk.domain.preferences.usecase.GetElectricPreferencesUseCase;
import com.dorsafen.talrezo.echargingsdk.domain.preferences.usecase.UpdateElectricFavoritesPreferencesUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implementing Factory lets the dependency graph call get() to obtain a manager; the class holds
 * nothing but the nine final providers.
 */
public final class EChargingManager_Factory implements Factory<EChargingManager> {
  /**
   * Each provider field is set once in the constructor and read only in get(), so the set of
   * dependencies is fixed for the factory's lifetime.
   */
  private final Provider<GetActiveChargingServicesUseCase> getActiveChargingServiceUseCaseProvider;

  private final Provider<GetActivityUpdatesUseCase> getActivityUpdatesUseCaseProvider;

  private final Provider<GetElectricPreferencesUseCase> getElectricPreferencesUseCaseProvider;

  private final Provider<GetElectricFavoritesPreferencesUseCase> getElectricFavoritesPreferencesUseCaseProvider;

  private final Provider<GetNearbyChargingStationsUseCase> getNearbyChargingStationsUseCaseProvider;

  private final Provider<GetHistoryUseCase> getHistoryUseCaseProvider;

  private final Provider<TerminateCachedChargingServiceUseCase> terminateCachedChargingServiceUseCaseProvider;

  private final Provider<UpdateElectricFavoritesPreferencesUseCase> updateElectricFavoritesPreferencesUseCaseProvider;

  private final Provider<ClearLinkSdkAllDataUseCase> clearLinkSdkAllDataUseCaseProvider;

  /**
   * Providers are stored without null checks; a null provider only shows up later, as a
   * NullPointerException when get() calls it.
   */
  public EChargingManager_Factory(
      Provider<GetActiveChargingServicesUseCase> getActiveChargingServiceUseCaseProvider,
      Provider<GetActivityUpdatesUseCase> getActivityUpdatesUseCaseProvider,
      Provider<GetElectricPreferencesUseCase> getElectricPreferencesUseCaseProvider,
      Provider<GetElectricFavoritesPreferencesUseCase> getElectricFavoritesPreferencesUseCaseProvider,
      Provider<GetNearbyChargingStationsUseCase> getNearbyChargingStationsUseCaseProvider,
      Provider<GetHistoryUseCase> getHistoryUseCaseProvider,
      Provider<TerminateCachedChargingServiceUseCase> terminateCachedChargingServiceUseCaseProvider,
      Provider<UpdateElectricFavoritesPreferencesUseCase> updateElectricFavoritesPreferencesUseCaseProvider,
      Provider<ClearLinkSdkAllDataUseCase> clearLinkSdkAllDataUseCaseProvider) {
    // All nine provider types differ, so a mismatch between parameters and fields here or in
    // create() fails to compile instead of wiring the wrong use case.
    this.getActiveChargingServiceUseCaseProvider = getActiveChargingServiceUseCaseProvider;
    this.getActivityUpdatesUseCaseProvider = getActivityUpdatesUseCaseProvider;
    this.getElectricPreferencesUseCaseProvider = getElectricPreferencesUseCaseProvider;
    this.getElectricFavoritesPreferencesUseCaseProvider = getElectricFavoritesPreferencesUseCaseProvider;
    this.getNearbyChargingStationsUseCaseProvider = getNearbyChargingStationsUseCaseProvider;
    this.getHistoryUseCaseProvider = getHistoryUseCaseProvider;
    this.terminateCachedChargingServiceUseCaseProvider = terminateCachedChargingServiceUseCaseProvider;
    this.updateElectricFavoritesPreferencesUseCaseProvider = updateElectricFavoritesPreferencesUseCaseProvider;
    this.clearLinkSdkAllDataUseCaseProvider = clearLinkSdkAllDataUseCaseProvider;
  }

  @Override
  public EChargingManager get() {
    // Java evaluates arguments left to right, so the providers are asked in declaration order,
    // from active charging services to clear-all-data. If one throws, later providers are not
    // called and no manager is built. Whether the use cases are shared between managers depends on
    // the providers, not on this factory.
    return newInstance(getActiveChargingServiceUseCaseProvider.get(), getActivityUpdatesUseCaseProvider.get(), getElectricPreferencesUseCaseProvider.get(), getElectricFavoritesPreferencesUseCaseProvider.get(), getNearbyChargingStationsUseCaseProvider.get(), getHistoryUseCaseProvider.get(), terminateCachedChargingServiceUseCaseProvider.get(), updateElectricFavoritesPreferencesUseCaseProvider.get(), clearLinkSdkAllDataUseCaseProvider.get());
  }

  /**
   * This is equivalent to the constructor and calls no provider, so creating the factory cannot
   * fail because of a dependency.
   */
  public static EChargingManager_Factory create(
      Provider<GetActiveChargingServicesUseCase> getActiveChargingServiceUseCaseProvider,
      Provider<GetActivityUpdatesUseCase> getActivityUpdatesUseCaseProvider,
      Provider<GetElectricPreferencesUseCase> getElectricPreferencesUseCaseProvider,
      Provider<GetElectricFavoritesPreferencesUseCase> getElectricFavoritesPreferencesUseCaseProvider,
      Provider<GetNearbyChargingStationsUseCase> getNearbyChargingStationsUseCaseProvider,
      Provider<GetHistoryUseCase> getHistoryUseCaseProvider,
      Provider<TerminateCachedChargingServiceUseCase> terminateCachedChargingServiceUseCaseProvider,
      Provider<UpdateElectricFavoritesPreferencesUseCase> updateElectricFavoritesPreferencesUseCaseProvider,
      Provider<ClearLinkSdkAllDataUseCase> clearLinkSdkAllDataUseCaseProvider) {
    return new EChargingManager_Factory(getActiveChargingServiceUseCaseProvider, getActivityUpdatesUseCaseProvider, getElectricPreferencesUseCaseProvider, getElectricFavoritesPreferencesUseCaseProvider, getNearbyChargingStationsUseCaseProvider, getHistoryUseCaseProvider, terminateCachedChargingServiceUseCaseProvider, updateElectricFavoritesPreferencesUseCaseProvider, clearLinkSdkAllDataUseCaseProvider);
  }

  /**
   * This is the single construction path that get() funnels into. Tests or manual wiring can pass
   * resolved use cases here without providers.
   */
  public static EChargingManager newInstance(
      GetActiveChargingServicesUseCase getActiveChargingServiceUseCase,
      GetActivityUpdatesUseCase getActivityUpdatesUseCase,
      GetElectricPreferencesUseCase getElectricPreferencesUseCase,
      GetElectricFavoritesPreferencesUseCase getElectricFavoritesPreferencesUseCase,
      GetNearbyChargingStationsUseCase getNearbyChargingStationsUseCase,
      GetHistoryUseCase getHistoryUseCase,
      TerminateCachedChargingServiceUseCase terminateCachedChargingServiceUseCase,
      UpdateElectricFavoritesPreferencesUseCase updateElectricFavoritesPreferencesUseCase,
      ClearLinkSdkAllDataUseCase clearLinkSdkAllDataUseCase) {
    // Argument order must match the EChargingManager constructor; changing that constructor means
    // updating this call, get() and create() together.
    return new EChargingManager(getActiveChargingServiceUseCase, getActivityUpdatesUseCase, getElectricPreferencesUseCase, getElectricFavoritesPreferencesUseCase, getNearbyChargingStationsUseCase, getHistoryUseCase, terminateCachedChargingServiceUseCase, updateElectricFavoritesPreferencesUseCase, clearLinkSdkAllDataUseCase);
  }
}
