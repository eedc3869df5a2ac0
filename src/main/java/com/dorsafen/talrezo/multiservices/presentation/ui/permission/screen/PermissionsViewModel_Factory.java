/*
 * Supplies PermissionsViewModel instances for dependency injection. The constructor stores seven
 * providers: one for a SavedStateHandle and six for use cases. Each get() draws one value from
 * every provider and forwards them, through newInstance, to the view model constructor. All four
 * argument lists (constructor, get, create, newInstance) keep the same fixed order. create()
 * builds the factory, and newInstance builds the view model from values that already exist.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.permission.screen;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.talrezo.multiservices.domain.notifications.usecase.EnableGeofenceMessagingUseCase;
import com.dorsafen.talrezo.multiservices.domain.notifications.usecase.EnablePushNotificationsUseCase;
import com.dorsafen.talrezo.multiservices.domain.parking.usecase.CanScheduleExactAlarmUseCase;
import com.dorsafen.talrezo.multiservices.domain.permission.usecase.GetPreviouslyCheckedPermissionUseCase;
import com.dorsafen.talrezo.multiservices.domain.permission.usecase.SetCheckedPermissionsUseCase;
import com.dorsafen.talrezo.multiservices.domain.permission.usecase.UpdateLocationPermissionStatusUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PermissionsViewModel_Factory implements Factory<PermissionsViewModel> {
  /**
   * The factory reads each provider field only inside get(), once for every view model it builds.
   * The provider's scope therefore decides whether use case instances are shared across view
   * models.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetPreviouslyCheckedPermissionUseCase> getPreviouslyCheckedPermissionUseCaseProvider;

  private final Provider<CanScheduleExactAlarmUseCase> canScheduleExactAlarmsUseCaseProvider;

  private final Provider<SetCheckedPermissionsUseCase> setCheckedPermissionsUseCaseProvider;

  private final Provider<UpdateLocationPermissionStatusUseCase> updateLocationPermissionStatusUseCaseProvider;

  private final Provider<EnablePushNotificationsUseCase> enablePushNotificationsUseCaseProvider;

  private final Provider<EnableGeofenceMessagingUseCase> enableGeofencingMessagingUseCaseProvider;

  /**
   * The constructor only stores the providers and queries none of them. Building the factory
   * therefore constructs no SavedStateHandle or use case.
   */
  public PermissionsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetPreviouslyCheckedPermissionUseCase> getPreviouslyCheckedPermissionUseCaseProvider,
      Provider<CanScheduleExactAlarmUseCase> canScheduleExactAlarmsUseCaseProvider,
      Provider<SetCheckedPermissionsUseCase> setCheckedPermissionsUseCaseProvider,
      Provider<UpdateLocationPermissionStatusUseCase> updateLocationPermissionStatusUseCaseProvider,
      Provider<EnablePushNotificationsUseCase> enablePushNotificationsUseCaseProvider,
      Provider<EnableGeofenceMessagingUseCase> enableGeofencingMessagingUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getPreviouslyCheckedPermissionUseCaseProvider = getPreviouslyCheckedPermissionUseCaseProvider;
    this.canScheduleExactAlarmsUseCaseProvider = canScheduleExactAlarmsUseCaseProvider;
    this.setCheckedPermissionsUseCaseProvider = setCheckedPermissionsUseCaseProvider;
    this.updateLocationPermissionStatusUseCaseProvider = updateLocationPermissionStatusUseCaseProvider;
    this.enablePushNotificationsUseCaseProvider = enablePushNotificationsUseCaseProvider;
    this.enableGeofencingMessagingUseCaseProvider = enableGeofencingMessagingUseCaseProvider;
  }

  @Override
  public PermissionsViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in field order, from the
    // SavedStateHandle first to the geofence messaging use case last. Every call returns a new
    // PermissionsViewModel.
    return newInstance(savedStateHandleProvider.get(), getPreviouslyCheckedPermissionUseCaseProvider.get(), canScheduleExactAlarmsUseCaseProvider.get(), setCheckedPermissionsUseCaseProvider.get(), updateLocationPermissionStatusUseCaseProvider.get(), enablePushNotificationsUseCaseProvider.get(), enableGeofencingMessagingUseCaseProvider.get());
  }

  /**
   * This static entry point takes the providers in constructor order and returns a new factory on
   * each call.
   */
  public static PermissionsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetPreviouslyCheckedPermissionUseCase> getPreviouslyCheckedPermissionUseCaseProvider,
      Provider<CanScheduleExactAlarmUseCase> canScheduleExactAlarmsUseCaseProvider,
      Provider<SetCheckedPermissionsUseCase> setCheckedPermissionsUseCaseProvider,
      Provider<UpdateLocationPermissionStatusUseCase> updateLocationPermissionStatusUseCaseProvider,
      Provider<EnablePushNotificationsUseCase> enablePushNotificationsUseCaseProvider,
      Provider<EnableGeofenceMessagingUseCase> enableGeofencingMessagingUseCaseProvider) {
    return new PermissionsViewModel_Factory(savedStateHandleProvider, getPreviouslyCheckedPermissionUseCaseProvider, canScheduleExactAlarmsUseCaseProvider, setCheckedPermissionsUseCaseProvider, updateLocationPermissionStatusUseCaseProvider, enablePushNotificationsUseCaseProvider, enableGeofencingMessagingUseCaseProvider);
  }

  /**
   * The parameter order mirrors the PermissionsViewModel constructor. If that constructor changes,
   * the same edit is needed here and in get(), create() and the factory constructor.
   */
  public static PermissionsViewModel newInstance(SavedStateHandle savedStateHandle,
      GetPreviouslyCheckedPermissionUseCase getPreviouslyCheckedPermissionUseCase,
      CanScheduleExactAlarmUseCase canScheduleExactAlarmsUseCase,
      SetCheckedPermissionsUseCase setCheckedPermissionsUseCase,
      UpdateLocationPermissionStatusUseCase updateLocationPermissionStatusUseCase,
      EnablePushNotificationsUseCase enablePushNotificationsUseCase,
      EnableGeofenceMessagingUseCase enableGeofencingMessagingUseCase) {
    return new PermissionsViewModel(savedStateHandle, getPreviouslyCheckedPermissionUseCase, canScheduleExactAlarmsUseCase, setCheckedPermissionsUseCase, updateLocationPermissionStatusUseCase, enablePushNotificationsUseCase, enableGeofencingMessagingUseCase);
  }
}
