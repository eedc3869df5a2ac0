/*
 * Runs the splash screen's startup work and folds every outcome into one SplashScreenUiState
 * exposed as a StateFlow. Creating the view model launches two coroutines. One checks whether ad
 * consent was recorded. The other stops on a rooted device, or else syncs resources, loads
 * locations from a file and then checks the app version. Each new state comes from calling a
 * transition method on the current state, not from building one from scratch. Errors from the
 * sync, the version check and the login/walkthrough streams all go through handleError. The UI
 * calls the public methods to retry, to skip an optional update and to record the ad-consent
 * choice.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.splash

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.commons.core.domain.exception.InvalidConnectionException
import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.commons.core.domain.exception.ServiceMaintenanceException
import com.dorsafen.commons.core.kotlin.flow.retryDelayed
import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.usecase.LoadLocationsFromFileUseCase
import com.dorsafen.talrezo.multiservices.domain.application.usecase.GetApplicationNameUseCase
import com.dorsafen.talrezo.multiservices.domain.application.usecase.IsWalkthroughCompletedUseCase
import com.dorsafen.talrezo.multiservices.domain.authentication.usecase.IsLoggedInUseCase
import com.dorsafen.talrezo.multiservices.domain.consent.usecase.SetAdConsentStatusGrantedUseCase
import com.dorsafen.talrezo.multiservices.domain.permission.usecase.GetLocationPermissionStatusUseCase
import com.dorsafen.talrezo.multiservices.domain.permission.usecase.GetPreviouslyCheckedPermissionUseCase
import com.dorsafen.talrezo.multiservices.domain.permission.usecase.SetCheckedPermissionsUseCase
import com.dorsafen.talrezo.multiservices.domain.resources.usecase.SyncResourcesUseCase
import com.dorsafen.talrezo.multiservices.domain.security.IsDeviceRootedUseCase
import com.dorsafen.talrezo.multiservices.domain.versioning.model.InvalidVersionException
import com.dorsafen.talrezo.multiservices.domain.versioning.model.VersionStatusEntity
import com.dorsafen.talrezo.multiservices.domain.versioning.usecase.CheckVersionStatusUseCase
import com.dorsafen.talrezo.multiservices.presentation.extensions.getSplashSingularDeeplinkArgument
import com.dorsafen.talrezo.multiservices.presentation.ui.splash.model.SplashInitialDataModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * The parameter named checkLocationPermissionInactivityUseCase is the location permission status
 * use case. It is read in two places: when the version check fails, and at the start of
 * loadSplashScreen.
 */
class SplashScreenViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getApplicationNameUseCase: GetApplicationNameUseCase,
    private val loadLocationsFromFileUseCase: LoadLocationsFromFileUseCase,
    private val getPreviouslyCheckedPermissionUseCase: GetPreviouslyCheckedPermissionUseCase,
    private val isWalkthroughCompletedUseCase: IsWalkthroughCompletedUseCase,
    private val isLoggedInUseCase: IsLoggedInUseCase,
    private val isDeviceRootedUseCase: IsDeviceRootedUseCase,
    private val checkVersionStatusUseCase: CheckVersionStatusUseCase,
    private val checkLocationPermissionInactivityUseCase: GetLocationPermissionStatusUseCase,
    private val syncResourcesUseCase: SyncResourcesUseCase,
    private val setAdConsentStatusUseCase: SetAdConsentStatusGrantedUseCase,
    private val setCheckedPermissionsUseCase: SetCheckedPermissionsUseCase,
    private val analyticsManager: AnalyticsManager,
) : ViewModel() {

    /**
     * Starts as an empty Data state. Every later state is computed from getCurrentState() and
     * written through updateState, so transitions build on whatever the last state was.
     */
    private val _splashScreenUiStateFlow = MutableStateFlow<SplashScreenUiState>(
        SplashScreenUiState.Data()
    )
    val splashScreenUiStateFlow: StateFlow<SplashScreenUiState> = _splashScreenUiStateFlow

    /**
     * Both calls launch separate coroutines on viewModelScope, so the ad-consent check and the
     * startup sequence run concurrently and neither waits for the other.
     */
    init {
        checkAdConsentPermission()
        loadInitialData()
    }

    /**
     * The lambda ignores the old value and replaces it whole. Callers must already have derived
     * the new state from getCurrentState().
     */
    private fun updateState(state: SplashScreenUiState) {
        _splashScreenUiStateFlow.update { state }
    }

    private fun getCurrentState(): SplashScreenUiState {
        return _splashScreenUiStateFlow.value
    }

    fun onSplashAnimationEnded() {
        updateState(getCurrentState().finishInitialAnimation())
    }

    /**
     * Reruns only the last step with a version marked up to date and ignoreAppUpdate true. The
     * update branch in loadSplashScreen cannot be taken, and the root check, sync and location
     * load are not repeated.
     */
    fun skipOptionalAppUpdate() {
        viewModelScope.launch {
            loadSplashScreen(
                VersionStatusEntity(isUpToDate = true), ignoreAppUpdate = true
            )
        }
    }

    /**
     * Public so the UI can retry after an error state. ignoreAppUpdate is passed unchanged to
     * loadSplashScreen.
     */
    fun loadInitialData(ignoreAppUpdate: Boolean = false) {
        viewModelScope.launch {
            // Clears any earlier error first, so a retry does not keep showing the old one while
            // work runs.
            updateState(
                getCurrentState().setError(error = null)
            )

            // Only the first emitted value is used. On a rooted device the sequence ends here with
            // setRooted, and no sync or version check happens.
            val isRooted = isDeviceRootedUseCase.execute().first()
            Timber.tag("SplashScreenViewModel").d(
                "isDeviceRooted: $isRooted"
            )
            if (isRooted) {
                updateState(
                    getCurrentState().setRooted()
                )
                return@launch
            }

            // The sync is retried through retryDelayed with three attempts and no delay. If it
            // still fails, catch sends the error to handleError with the inactivity flag false and
            // emits nothing. firstOrNull then returns null, and the sequence goes on to the
            // location load and version check.
            syncResourcesUseCase.execute()
                .retryDelayed(maxAttempts = 3, delay = 0, unit = TimeUnit.SECONDS)
                .catch { throwable ->
                    handleError(
                        throwable = throwable,
                        isInactiveForAtLeastThreeMonths = false
                    )
                }
                .firstOrNull()

            // Failures here are only logged. firstOrNull waits for one value or completion, so the
            // locations finish loading before the version check starts.
            loadLocationsFromFileUseCase.execute().catch { throwable ->
                Timber.e(throwable, "Error loading locations from file: ${throwable.message}")
            }.firstOrNull()

            // A version-check failure may become a forced-update state, which needs the inactivity
            // flag. The flag is read from the permission status at that point and defaults to
            // false when the status is null. collect suspends until the version flow ends, and
            // each emitted status runs loadSplashScreen.
            checkVersionStatusUseCase.execute().catch { throwable ->
                val isInactive =
                    checkLocationPermissionInactivityUseCase.execute().first()
                        ?.isInactiveForAtLeastThreeMonths() ?: false
                handleError(
                    throwable = throwable,
                    isInactiveForAtLeastThreeMonths = isInactive
                )
            }.collect { versionStatusEntity ->
                loadSplashScreen(
                    versionStatusEntity = versionStatusEntity,
                    ignoreAppUpdate = ignoreAppUpdate
                )
            }
        }
    }

    private suspend fun loadSplashScreen(
        versionStatusEntity: VersionStatusEntity,
        ignoreAppUpdate: Boolean,
    ) {
        // The status is read once per call. A null status makes both derived flags false.
        val locationPermissionStatus =
            checkLocationPermissionInactivityUseCase.execute().first()

        val shouldRefreshPermissions =
            locationPermissionStatus?.isActiveForAtLeastThreeMonths() ?: false
        val isInactiveForAtLeastThreeMonths =
            locationPermissionStatus?.isInactiveForAtLeastThreeMonths() ?: false

        // The geolocalization analytics event is sent only when a status exists and reports
        // activity for at least three months.
        if (shouldRefreshPermissions) {
            analyticsManager.sendEvent(GEO_LOCALIZATION_EVENT)
        }

        // combine emits once both flows have a value, then again whenever either one emits, so
        // this block can update the state several times.
        combine(
            isLoggedInUseCase.execute(), isWalkthroughCompletedUseCase.execute()
        ) { isUserLoggedIn, isWalkthroughCompleted ->
            SplashInitialDataModel(
                versionStatusEntity = versionStatusEntity,
                isUserLoggedIn = isUserLoggedIn,
                isWalkthroughCompleted = isWalkthroughCompleted
            )
        }.catch { throwable ->
            handleError(
                throwable = throwable,
                isInactiveForAtLeastThreeMonths = isInactiveForAtLeastThreeMonths
            )
        }.collect { splashInitialDataModel ->
            val isUserLoggedIn = splashInitialDataModel.isUserLoggedIn
            // The deep link argument is read from the saved state again on every emission.
            val deepLinkArgument =
                savedStateHandle.getSplashSingularDeeplinkArgument()

            // Example: isUpToDate false and ignoreAppUpdate false gives a non-mandatory update
            // state. Any other combination, such as the one skipOptionalAppUpdate passes, gives
            // the loaded state with login, walkthrough and deep link data.
            if (!versionStatusEntity.isUpToDate && !ignoreAppUpdate) {
                updateState(
                    state = getCurrentState().setUpdateApplication(
                        isMandatory = false,
                        isLocationPermissionUnavailable = isInactiveForAtLeastThreeMonths
                    )
                )
            } else {
                updateState(
                    state = getCurrentState().setLoaded(
                        singularDeeplink = deepLinkArgument,
                        isLoggedIn = isUserLoggedIn,
                        isLocationPermissionUnavailable = isInactiveForAtLeastThreeMonths,
                        isWalkthroughCompleted = splashInitialDataModel.isWalkthroughCompleted
                    )
                )
            }
        }
    }

    /**
     * Maps each failure to a screen state. Maintenance and invalid-version errors get their own
     * states; everything else becomes an error state that carries the throwable, so the UI can
     * call loadInitialData to retry.
     */
    private fun handleError(
        throwable: Throwable, isInactiveForAtLeastThreeMonths: Boolean,
    ) {
        // Branches are checked in order and the first matching type wins, so if one of these
        // exception types extends another, moving the branches changes the result.
        when (throwable) {
            is ServiceMaintenanceException -> {
                updateState(
                    state = getCurrentState().setInMaintenance()
                )
                return
            }

            is InvalidVersionException -> {
                updateState(
                    state = getCurrentState().setUpdateApplication(
                        isMandatory = true,
                        isLocationPermissionUnavailable = isInactiveForAtLeastThreeMonths
                    )
                )
                return
            }

            is InvalidConnectionException -> {
                updateState(
                    state = getCurrentState().setError(
                        error = throwable
                    )
                )
                return
            }

            is NetworkException -> {
                // Only network errors and unexpected errors are logged. Maintenance,
                // invalid-version and invalid-connection errors only change the state.
                Timber.e(
                    throwable,
                    "Splash Screen NetworkException: ${throwable.errorMessage}. ${throwable.message}"
                )
                updateState(
                    state = getCurrentState().setError(
                        error = throwable
                    )
                )
                return
            }

            else -> {
                Timber.e(throwable, "Splash Screen error: ${throwable.message}")
                updateState(
                    state = getCurrentState().setError(
                        error = throwable
                    )
                )
                return
            }
        }
    }


    /**
     * Looks up earlier records for the ad-consent key. The dialog is shown when the first entry is
     * missing, null or blank. Because collect keeps running, every later emission re-evaluates the
     * dialog and re-reads the application name.
     */
    private fun checkAdConsentPermission() {
        viewModelScope.launch {
            getPreviouslyCheckedPermissionUseCase.execute(listOf(AD_CONSENT_PERMISSION))
                .collect { firstPermission ->
                    updateState(
                        getCurrentState().displayAdConsentDialog(
                            showAdConsentDialog = firstPermission.firstOrNull().isNullOrBlank(),
                            appName = getApplicationNameUseCase.execute()
                        )
                    )
                }
        }
    }

    fun grantAdsConsents() {
        updatedAdConsentPermission(true)
    }

    fun denyAdsConsents() {
        updatedAdConsentPermission(false)
    }

    /**
     * Saves the grant or denial, records the ad-consent key as checked, and hides the dialog. The
     * same path runs for both choices; only the flag differs.
     */
    private fun updatedAdConsentPermission(
        isGranted: Boolean,
    ) {
        setAdConsentStatusUseCase.execute(isGranted)
        setCheckedPermissionsUseCase.execute(AD_CONSENT_PERMISSION)
        updateState(getCurrentState().displayAdConsentDialog(showAdConsentDialog = false))
    }


    companion object {
        /**
         * The same key is used to query earlier records in checkAdConsentPermission and to record
         * the choice, so the two must stay identical.
         */
        private const val AD_CONSENT_PERMISSION = "AD_CONSENT_PERMISSION"
        private const val GEO_LOCALIZATION_EVENT = "geolocalization"
    }
}
