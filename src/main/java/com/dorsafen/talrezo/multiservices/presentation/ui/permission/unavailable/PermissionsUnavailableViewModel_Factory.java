/*
 * Builds PermissionsUnavailableViewModel objects for the dependency graph from four providers: a
 * SavedStateHandle and three permission use cases. create wraps the providers in a new factory.
 * get pulls one value from each provider and passes them to newInstance, which calls the view
 * model constructor directly. The factory keeps no state beyond the four final provider references
 * set once in its constructor.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.permission.unavailable;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.talrezo.multiservices.domain.permission.usecase.GetLocationPermissionStatusUseCase;
import com.dorsafen.talrezo.multiservices.domain.permission.usecase.SetCheckedPermissionsUseCase;
import com.dorsafen.talrezo.multiservices.domain.permission.usecase.UpdateLocationPermissionStatusUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PermissionsUnavailableViewModel_Factory implements Factory<PermissionsUnavailableViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Although the field name differs, it holds the GetLocationPermissionStatusUseCase provider, and
   * its value becomes the second argument of the view model constructor.
   */
  private final Provider<GetLocationPermissionStatusUseCase> checkLocationPermissionInactivityUseCaseProvider;

  private final Provider<SetCheckedPermissionsUseCase> setCheckedPermissionsUseCaseProvider;

  private final Provider<UpdateLocationPermissionStatusUseCase> updateLocationPermissionStatusUseCaseProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is built until get() runs;
   * no null check is made here.
   */
  public PermissionsUnavailableViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetLocationPermissionStatusUseCase> checkLocationPermissionInactivityUseCaseProvider,
      Provider<SetCheckedPermissionsUseCase> setCheckedPermissionsUseCaseProvider,
      Provider<UpdateLocationPermissionStatusUseCase> updateLocationPermissionStatusUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.checkLocationPermissionInactivityUseCaseProvider = checkLocationPermissionInactivityUseCaseProvider;
    this.setCheckedPermissionsUseCaseProvider = setCheckedPermissionsUseCaseProvider;
    this.updateLocationPermissionStatusUseCaseProvider = updateLocationPermissionStatusUseCaseProvider;
  }

  @Override
  public PermissionsUnavailableViewModel get() {
    // Each call asks every provider for a value and builds a new view model, so two get() calls
    // give two view models; the argument order must match the newInstance parameters.
    return newInstance(savedStateHandleProvider.get(), checkLocationPermissionInactivityUseCaseProvider.get(), setCheckedPermissionsUseCaseProvider.get(), updateLocationPermissionStatusUseCaseProvider.get());
  }

  public static PermissionsUnavailableViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetLocationPermissionStatusUseCase> checkLocationPermissionInactivityUseCaseProvider,
      Provider<SetCheckedPermissionsUseCase> setCheckedPermissionsUseCaseProvider,
      Provider<UpdateLocationPermissionStatusUseCase> updateLocationPermissionStatusUseCaseProvider) {
    return new PermissionsUnavailableViewModel_Factory(savedStateHandleProvider, checkLocationPermissionInactivityUseCaseProvider, setCheckedPermissionsUseCaseProvider, updateLocationPermissionStatusUseCaseProvider);
  }

  /**
   * Lets a caller pass ready instances instead of providers, which skips the provider lookups that
   * get() performs.
   */
  public static PermissionsUnavailableViewModel newInstance(SavedStateHandle savedStateHandle,
      GetLocationPermissionStatusUseCase checkLocationPermissionInactivityUseCase,
      SetCheckedPermissionsUseCase setCheckedPermissionsUseCase,
      UpdateLocationPermissionStatusUseCase updateLocationPermissionStatusUseCase) {
    return new PermissionsUnavailableViewModel(savedStateHandle, checkLocationPermissionInactivityUseCase, setCheckedPermissionsUseCase, updateLocationPermissionStatusUseCase);
  }
}
