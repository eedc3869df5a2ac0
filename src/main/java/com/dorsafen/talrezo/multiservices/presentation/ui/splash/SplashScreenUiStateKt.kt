/*
 * Extension functions move the splash state from one step to the next by copying the Data variant
 * with some fields changed. Each when has only the Data branch, so adding a variant to the sealed
 * class forces every function here to handle it. Fields a function does not name keep their
 * earlier values, so calls can be chained and their order decides which values survive.
 */
@file:JvmName("SplashScreenUiStateKt")

package com.dorsafen.talrezo.multiservices.presentation.ui.splash

internal fun SplashScreenUiState.finishInitialAnimation(): SplashScreenUiState = when (this) {
    is SplashScreenUiState.Data -> copy(isExecutingInitialAnimation = false)
}

/**
 * A null appName is stored as an empty string, the same as the field's default.
 */
internal fun SplashScreenUiState.displayAdConsentDialog(
    showAdConsentDialog: Boolean,
    appName: String? = null
): SplashScreenUiState = when (this) {
    is SplashScreenUiState.Data -> copy(showAdConsentDialog = showAdConsentDialog, appName = appName.orEmpty())
}

/**
 * Clears isUpdate but leaves showSplashContent unchanged, unlike the update and rooted
 * transitions.
 */
internal fun SplashScreenUiState.setInMaintenance(): SplashScreenUiState = when (this) {
    is SplashScreenUiState.Data -> copy(
        isLoading = false,
        isInMaintenance = true,
        isUpdate = false
    )
}

internal fun SplashScreenUiState.setUpdateApplication(
    isMandatory: Boolean,
    isLocationPermissionUnavailable: Boolean,
): SplashScreenUiState = when (this) {
    is SplashScreenUiState.Data -> copy(
        showSplashContent = false,
        isLoading = false,
        isUpdate = true,
        isUpdateMandatory = isMandatory,
        isLocationPermissionUnavailable = isLocationPermissionUnavailable,
    )
}

/**
 * showSplashContent and error are carried over from the previous state unchanged.
 */
internal fun SplashScreenUiState.setLoaded(
    singularDeeplink: String?,
    isLoggedIn: Boolean,
    isLocationPermissionUnavailable: Boolean,
    isWalkthroughCompleted: Boolean,
): SplashScreenUiState = when (this) {
    is SplashScreenUiState.Data -> copy(
        isLoading = false,
        isUpdate = false,
        isLocationPermissionUnavailable = isLocationPermissionUnavailable,
        isLoggedIn = isLoggedIn,
        isWalkthroughCompleted = isWalkthroughCompleted,
        singularDeeplink = singularDeeplink
    )
}

internal fun SplashScreenUiState.setRooted(): SplashScreenUiState = when (this) {
    is SplashScreenUiState.Data -> copy(
        showSplashContent = false,
        isLoading = false,
        isUpdate = false,
        isRooted = true
    )
}

/**
 * isLoading is derived from the argument: setError(null) clears the error and sets loading back to
 * true, while a non-null error stops loading.
 */
internal fun SplashScreenUiState.setError(error: Throwable?): SplashScreenUiState = when (this) {
    is SplashScreenUiState.Data -> copy(isLoading = error == null, error = error)
}
