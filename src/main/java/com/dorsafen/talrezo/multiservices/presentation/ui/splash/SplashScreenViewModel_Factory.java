/*
 * Builds SplashScreenViewModel instances for dependency injection from thirteen providers: a
 * SavedStateHandle, eleven use cases and an AnalyticsManager. The constructor and create() only
 * store the providers; nothing is resolved until get(). get() pulls one value from every provider
 * in a fixed order and hands them to newInstance(), which calls the view model constructor. Each
 * get() returns a new view model. Whether its dependencies are shared depends on how each provider
 * is scoped.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.splash;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager;
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.usecase.LoadLocationsFromFileUseCase;
import com.dorsafen.talrezo.multiservices.domain.application.usecase.GetApplicationNameUseCase;
import com.dorsafen.talrezo.multiservices.domain.application.usecase.IsWalkthroughCompletedUseCase;
import com.dorsafen.talrezo.multiservices.domain.authentication.usecase.IsLoggedInUseCase;
import com.dorsafen.talrezo.multiservices.domain.consent.usecase.SetAdConsentStatusGrantedUseCase;
import com.dorsafen.talrezo.multiservices.domain.permission.usecase.GetLocationPermissionStatusUseCase;
import com.dorsafen.talrezo.multiservices.domain.permission.usecase.GetPreviouslyCheckedPermissionUseCase;
import com.dorsafen.talrezo.multiservices.domain.permission.usecase.SetCheckedPermissionsUseCase;
import com.dorsafen.talrezo.multiservices.domain.resources.usecase.SyncResourcesUseCase;
import com.dorsafen.talrezo.multiservices.domain.security.IsDeviceRootedUseCase;
import com.dorsafen.talrezo.multiservices.domain.versioning.usecase.CheckVersionStatusUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SplashScreenViewModel_Factory implements Factory<SplashScreenViewModel> {
  /**
   * Supplies the SavedStateHandle passed first to each new view model.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetApplicationNameUseCase> getApplicationNameUseCaseProvider;

  /**
   * Resolved afresh on every get(), like every other provider stored here.
   */
  private final Provider<LoadLocationsFromFileUseCase> loadLocationsFromFileUseCaseProvider;

  private final Provider<GetPreviouslyCheckedPermissionUseCase> getPreviouslyCheckedPermissionUseCaseProvider;

  private final Provider<IsWalkthroughCompletedUseCase> isWalkthroughCompletedUseCaseProvider;

  private final Provider<IsLoggedInUseCase> isLoggedInUseCaseProvider;

  private final Provider<IsDeviceRootedUseCase> isDeviceRootedUseCaseProvider;

  private final Provider<CheckVersionStatusUseCase> checkVersionStatusUseCaseProvider;

  /**
   * The field holds a provider of GetLocationPermissionStatusUseCase. The type, not the field
   * name, picks the binding, and the same name carries through create() and newInstance().
   */
  private final Provider<GetLocationPermissionStatusUseCase> checkLocationPermissionInactivityUseCaseProvider;

  private final Provider<SyncResourcesUseCase> syncResourcesUseCaseProvider;

  /**
   * Supplies a SetAdConsentStatusGrantedUseCase under a shorter name; here too the type picks the
   * binding.
   */
  private final Provider<SetAdConsentStatusGrantedUseCase> setAdConsentStatusUseCaseProvider;

  private final Provider<SetCheckedPermissionsUseCase> setCheckedPermissionsUseCaseProvider;

  /**
   * The analytics dependency comes last in every argument list of this class.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Only stores the providers, so a dependency that fails to build surfaces only when get() runs.
   * Each parameter has a distinct type, so swapping two arguments fails to compile instead of
   * wiring the wrong provider.
   */
  public SplashScreenViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetApplicationNameUseCase> getApplicationNameUseCaseProvider,
      Provider<LoadLocationsFromFileUseCase> loadLocationsFromFileUseCaseProvider,
      Provider<GetPreviouslyCheckedPermissionUseCase> getPreviouslyCheckedPermissionUseCaseProvider,
      Provider<IsWalkthroughCompletedUseCase> isWalkthroughCompletedUseCaseProvider,
      Provider<IsLoggedInUseCase> isLoggedInUseCaseProvider,
      Provider<IsDeviceRootedUseCase> isDeviceRootedUseCaseProvider,
      Provider<CheckVersionStatusUseCase> checkVersionStatusUseCaseProvider,
      Provider<GetLocationPermissionStatusUseCase> checkLocationPermissionInactivityUseCaseProvider,
      Provider<SyncResourcesUseCase> syncResourcesUseCaseProvider,
      Provider<SetAdConsentStatusGrantedUseCase> setAdConsentStatusUseCaseProvider,
      Provider<SetCheckedPermissionsUseCase> setCheckedPermissionsUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getApplicationNameUseCaseProvider = getApplicationNameUseCaseProvider;
    this.loadLocationsFromFileUseCaseProvider = loadLocationsFromFileUseCaseProvider;
    this.getPreviouslyCheckedPermissionUseCaseProvider = getPreviouslyCheckedPermissionUseCaseProvider;
    this.isWalkthroughCompletedUseCaseProvider = isWalkthroughCompletedUseCaseProvider;
    this.isLoggedInUseCaseProvider = isLoggedInUseCaseProvider;
    this.isDeviceRootedUseCaseProvider = isDeviceRootedUseCaseProvider;
    this.checkVersionStatusUseCaseProvider = checkVersionStatusUseCaseProvider;
    this.checkLocationPermissionInactivityUseCaseProvider = checkLocationPermissionInactivityUseCaseProvider;
    this.syncResourcesUseCaseProvider = syncResourcesUseCaseProvider;
    this.setAdConsentStatusUseCaseProvider = setAdConsentStatusUseCaseProvider;
    this.setCheckedPermissionsUseCaseProvider = setCheckedPermissionsUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public SplashScreenViewModel get() {
    // Java evaluates the thirteen provider calls left to right before the view model is built. If
    // any get() throws, later providers are not asked and no view model is created. Argument order
    // must match newInstance().
    return newInstance(savedStateHandleProvider.get(), getApplicationNameUseCaseProvider.get(), loadLocationsFromFileUseCaseProvider.get(), getPreviouslyCheckedPermissionUseCaseProvider.get(), isWalkthroughCompletedUseCaseProvider.get(), isLoggedInUseCaseProvider.get(), isDeviceRootedUseCaseProvider.get(), checkVersionStatusUseCaseProvider.get(), checkLocationPermissionInactivityUseCaseProvider.get(), syncResourcesUseCaseProvider.get(), setAdConsentStatusUseCaseProvider.get(), setCheckedPermissionsUseCaseProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; each call returns a new factory.
   */
  public static SplashScreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetApplicationNameUseCase> getApplicationNameUseCaseProvider,
      Provider<LoadLocationsFromFileUseCase> loadLocationsFromFileUseCaseProvider,
      Provider<GetPreviouslyCheckedPermissionUseCase> getPreviouslyCheckedPermissionUseCaseProvider,
      Provider<IsWalkthroughCompletedUseCase> isWalkthroughCompletedUseCaseProvider,
      Provider<IsLoggedInUseCase> isLoggedInUseCaseProvider,
      Provider<IsDeviceRootedUseCase> isDeviceRootedUseCaseProvider,
      Provider<CheckVersionStatusUseCase> checkVersionStatusUseCaseProvider,
      Provider<GetLocationPermissionStatusUseCase> checkLocationPermissionInactivityUseCaseProvider,
      Provider<SyncResourcesUseCase> syncResourcesUseCaseProvider,
      Provider<SetAdConsentStatusGrantedUseCase> setAdConsentStatusUseCaseProvider,
      Provider<SetCheckedPermissionsUseCase> setCheckedPermissionsUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SplashScreenViewModel_Factory(savedStateHandleProvider, getApplicationNameUseCaseProvider, loadLocationsFromFileUseCaseProvider, getPreviouslyCheckedPermissionUseCaseProvider, isWalkthroughCompletedUseCaseProvider, isLoggedInUseCaseProvider, isDeviceRootedUseCaseProvider, checkVersionStatusUseCaseProvider, checkLocationPermissionInactivityUseCaseProvider, syncResourcesUseCaseProvider, setAdConsentStatusUseCaseProvider, setCheckedPermissionsUseCaseProvider, analyticsManagerProvider);
  }

  /**
   * Builds the view model directly from already-resolved dependencies, bypassing all providers.
   * Arguments are passed one for one to the SplashScreenViewModel constructor.
   */
  public static SplashScreenViewModel newInstance(SavedStateHandle savedStateHandle,
      GetApplicationNameUseCase getApplicationNameUseCase,
      LoadLocationsFromFileUseCase loadLocationsFromFileUseCase,
      GetPreviouslyCheckedPermissionUseCase getPreviouslyCheckedPermissionUseCase,
      IsWalkthroughCompletedUseCase isWalkthroughCompletedUseCase,
      IsLoggedInUseCase isLoggedInUseCase, IsDeviceRootedUseCase isDeviceRootedUseCase,
      CheckVersionStatusUseCase checkVersionStatusUseCase,
      GetLocationPermissionStatusUseCase checkLocationPermissionInactivityUseCase,
      SyncResourcesUseCase syncResourcesUseCase,
      SetAdConsentStatusGrantedUseCase setAdConsentStatusUseCase,
      SetCheckedPermissionsUseCase setCheckedPermissionsUseCase, AnalyticsManager analyticsManager) {
    return new SplashScreenViewModel(savedStateHandle, getApplicationNameUseCase, loadLocationsFromFileUseCase, getPreviouslyCheckedPermissionUseCase, isWalkthroughCompletedUseCase, isLoggedInUseCase, isDeviceRootedUseCase, checkVersionStatusUseCase, checkLocationPermissionInactivityUseCase, syncResourcesUseCase, setAdConsentStatusUseCase, setCheckedPermissionsUseCase, analyticsManager);
  }
}
