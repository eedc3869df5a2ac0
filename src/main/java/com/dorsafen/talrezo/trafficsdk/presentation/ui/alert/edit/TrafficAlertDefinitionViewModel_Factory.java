/*
 * Supplies TrafficAlertDefinitionViewModel instances to Dagger from seven held providers: a
 * SavedStateHandle, use cases for available highways, their directions, adding alerts and updating
 * an alert by id, and two time use cases for formatting and reading time from a calendar. The
 * constructor and create only store these providers. get() resolves all seven on each call and
 * hands them to newInstance, which runs the view model constructor. No view model is cached here,
 * so every get() produces a new instance; keeping one per screen is left to whoever calls this
 * factory.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.alert.edit;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.talrezo.trafficsdk.domain.usecase.alert.AddTrafficAlertsUseCase;
import com.dorsafen.talrezo.trafficsdk.domain.usecase.alert.UpdateTrafficAlertByIdUseCase;
import com.dorsafen.talrezo.trafficsdk.domain.usecase.highway.GetAvailableHighwayDirectionsUseCase;
import com.dorsafen.talrezo.trafficsdk.domain.usecase.highway.GetAvailableHighwaysUseCase;
import com.dorsafen.talrezo.trafficsdk.domain.usecase.time.FormatTimeUseCase;
import com.dorsafen.talrezo.trafficsdk.domain.usecase.time.GetTimeFromCalendarUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TrafficAlertDefinitionViewModel_Factory implements Factory<TrafficAlertDefinitionViewModel> {
  /**
   * Supplies the saved-state handle that the view model receives as its first constructor
   * argument.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Holds the provider for GetAvailableHighwaysUseCase; newInstance passes its value under the
   * parameter name getHighwaysUseCase.
   */
  private final Provider<GetAvailableHighwaysUseCase> getHighwaysUseCaseProvider;

  private final Provider<GetAvailableHighwayDirectionsUseCase> getAvailableHighwayDirectionsUseCaseProvider;

  private final Provider<AddTrafficAlertsUseCase> addTrafficAlertUseCaseProvider;

  private final Provider<UpdateTrafficAlertByIdUseCase> updateTrafficAlertUseCaseProvider;

  private final Provider<FormatTimeUseCase> formatTimeUseCaseProvider;

  private final Provider<GetTimeFromCalendarUseCase> getTimeFromCalendarUseCaseProvider;

  public TrafficAlertDefinitionViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetAvailableHighwaysUseCase> getHighwaysUseCaseProvider,
      Provider<GetAvailableHighwayDirectionsUseCase> getAvailableHighwayDirectionsUseCaseProvider,
      Provider<AddTrafficAlertsUseCase> addTrafficAlertUseCaseProvider,
      Provider<UpdateTrafficAlertByIdUseCase> updateTrafficAlertUseCaseProvider,
      Provider<FormatTimeUseCase> formatTimeUseCaseProvider,
      Provider<GetTimeFromCalendarUseCase> getTimeFromCalendarUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getHighwaysUseCaseProvider = getHighwaysUseCaseProvider;
    this.getAvailableHighwayDirectionsUseCaseProvider = getAvailableHighwayDirectionsUseCaseProvider;
    this.addTrafficAlertUseCaseProvider = addTrafficAlertUseCaseProvider;
    this.updateTrafficAlertUseCaseProvider = updateTrafficAlertUseCaseProvider;
    this.formatTimeUseCaseProvider = formatTimeUseCaseProvider;
    this.getTimeFromCalendarUseCaseProvider = getTimeFromCalendarUseCaseProvider;
  }

  @Override
  public TrafficAlertDefinitionViewModel get() {
    // All seven providers are queried in exactly the view model's constructor order; reordering
    // them here or in newInstance would pass a value to the wrong parameter wherever two
    // parameters share a type, and would not compile otherwise.
    return newInstance(savedStateHandleProvider.get(), getHighwaysUseCaseProvider.get(), getAvailableHighwayDirectionsUseCaseProvider.get(), addTrafficAlertUseCaseProvider.get(), updateTrafficAlertUseCaseProvider.get(), formatTimeUseCaseProvider.get(), getTimeFromCalendarUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it takes the same seven providers in the
   * same order.
   */
  public static TrafficAlertDefinitionViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetAvailableHighwaysUseCase> getHighwaysUseCaseProvider,
      Provider<GetAvailableHighwayDirectionsUseCase> getAvailableHighwayDirectionsUseCaseProvider,
      Provider<AddTrafficAlertsUseCase> addTrafficAlertUseCaseProvider,
      Provider<UpdateTrafficAlertByIdUseCase> updateTrafficAlertUseCaseProvider,
      Provider<FormatTimeUseCase> formatTimeUseCaseProvider,
      Provider<GetTimeFromCalendarUseCase> getTimeFromCalendarUseCaseProvider) {
    return new TrafficAlertDefinitionViewModel_Factory(savedStateHandleProvider, getHighwaysUseCaseProvider, getAvailableHighwayDirectionsUseCaseProvider, addTrafficAlertUseCaseProvider, updateTrafficAlertUseCaseProvider, formatTimeUseCaseProvider, getTimeFromCalendarUseCaseProvider);
  }

  /**
   * Builds the view model straight from resolved dependencies, skipping the providers, which
   * allows construction outside the object graph.
   */
  public static TrafficAlertDefinitionViewModel newInstance(SavedStateHandle savedStateHandle,
      GetAvailableHighwaysUseCase getHighwaysUseCase,
      GetAvailableHighwayDirectionsUseCase getAvailableHighwayDirectionsUseCase,
      AddTrafficAlertsUseCase addTrafficAlertUseCase,
      UpdateTrafficAlertByIdUseCase updateTrafficAlertUseCase, FormatTimeUseCase formatTimeUseCase,
      GetTimeFromCalendarUseCase getTimeFromCalendarUseCase) {
    // The constructor receives the seven dependencies in the same order as the factory fields.
    return new TrafficAlertDefinitionViewModel(savedStateHandle, getHighwaysUseCase, getAvailableHighwayDirectionsUseCase, addTrafficAlertUseCase, updateTrafficAlertUseCase, formatTimeUseCase, getTimeFromCalendarUseCase);
  }
}
