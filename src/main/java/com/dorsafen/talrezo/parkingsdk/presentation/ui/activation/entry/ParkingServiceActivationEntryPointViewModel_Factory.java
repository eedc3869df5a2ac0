/*
 * Builds ParkingServiceActivationEntryPointViewModel objects for Dagger from three providers kept
 * since construction: one each for SavedStateHandle, AnalyticsManager and
 * ServiceActivationAnalyticsEventMapper. The static create method wraps the providers in a
 * factory, get resolves them when called, and newInstance makes the constructor call that both
 * paths share.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.activation.entry;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager;
import com.dorsafen.talrezo.parkingsdk.presentation.ui.analytics.mapper.ServiceActivationAnalyticsEventMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ParkingServiceActivationEntryPointViewModel_Factory implements Factory<ParkingServiceActivationEntryPointViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ServiceActivationAnalyticsEventMapper> analyticsEventMapperProvider;

  // The providers are only stored here, so no dependency is resolved until get runs.
  public ParkingServiceActivationEntryPointViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ServiceActivationAnalyticsEventMapper> analyticsEventMapperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.analyticsEventMapperProvider = analyticsEventMapperProvider;
  }

  @Override
  public ParkingServiceActivationEntryPointViewModel get() {
    // Each call asks all three providers again and then constructs a new view model, so two calls
    // give two distinct view models. The arguments follow the view model constructor's order.
    return newInstance(savedStateHandleProvider.get(), analyticsManagerProvider.get(), analyticsEventMapperProvider.get());
  }

  public static ParkingServiceActivationEntryPointViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ServiceActivationAnalyticsEventMapper> analyticsEventMapperProvider) {
    return new ParkingServiceActivationEntryPointViewModel_Factory(savedStateHandleProvider, analyticsManagerProvider, analyticsEventMapperProvider);
  }

  // Lets a caller that already holds the three dependencies build the view model without any
  // providers.
  public static ParkingServiceActivationEntryPointViewModel newInstance(
      SavedStateHandle savedStateHandle, AnalyticsManager analyticsManager,
      ServiceActivationAnalyticsEventMapper analyticsEventMapper) {
    return new ParkingServiceActivationEntryPointViewModel(savedStateHandle, analyticsManager, analyticsEventMapper);
  }
}
