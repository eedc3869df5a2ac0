/*
 * Creates MapSearchViewModel instances from five injected dependencies: a SavedStateHandle, a
 * GeocodeManager, a LocationsManager, a CoreLookupManager and a DecimalFormat. The factory keeps
 * one provider per dependency, and these are set once through create() or the constructor. Each
 * get() resolves all five providers and forwards the results to newInstance, which calls the view
 * model constructor with the arguments in the same order.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.search;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.talrezo.coresdk.application.core.CoreLookupManager;
import com.dorsafen.talrezo.coresdk.application.core.LocationsManager;
import com.dorsafen.talrezo.mapsdk.application.manager.GeocodeManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.text.DecimalFormat;

public final class MapSearchViewModel_Factory implements Factory<MapSearchViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GeocodeManager> geocodeManagerProvider;

  private final Provider<LocationsManager> locationsManagerProvider;

  private final Provider<CoreLookupManager> coreLookupManagerProvider;

  private final Provider<DecimalFormat> decimalFormatterProvider;

  public MapSearchViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GeocodeManager> geocodeManagerProvider,
      Provider<LocationsManager> locationsManagerProvider,
      Provider<CoreLookupManager> coreLookupManagerProvider,
      Provider<DecimalFormat> decimalFormatterProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.geocodeManagerProvider = geocodeManagerProvider;
    this.locationsManagerProvider = locationsManagerProvider;
    this.coreLookupManagerProvider = coreLookupManagerProvider;
    this.decimalFormatterProvider = decimalFormatterProvider;
  }

  @Override
  public MapSearchViewModel get() {
    // All five providers are called eagerly on every get(), in argument order. None of them is
    // wrapped in a Lazy, so a failure in any dependency stops the view model from being built.
    return newInstance(savedStateHandleProvider.get(), geocodeManagerProvider.get(), locationsManagerProvider.get(), coreLookupManagerProvider.get(), decimalFormatterProvider.get());
  }

  public static MapSearchViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GeocodeManager> geocodeManagerProvider,
      Provider<LocationsManager> locationsManagerProvider,
      Provider<CoreLookupManager> coreLookupManagerProvider,
      Provider<DecimalFormat> decimalFormatterProvider) {
    return new MapSearchViewModel_Factory(savedStateHandleProvider, geocodeManagerProvider, locationsManagerProvider, coreLookupManagerProvider, decimalFormatterProvider);
  }

  /**
   * The argument order must match MapSearchViewModel's constructor. All five parameter types
   * differ, so the compiler rejects any swapped position.
   */
  public static MapSearchViewModel newInstance(SavedStateHandle savedStateHandle,
      GeocodeManager geocodeManager, LocationsManager locationsManager,
      CoreLookupManager coreLookupManager, DecimalFormat decimalFormatter) {
    return new MapSearchViewModel(savedStateHandle, geocodeManager, locationsManager, coreLookupManager, decimalFormatter);
  }
}
