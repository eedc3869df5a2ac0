/*
 * Models the splash screen's view state as a sealed hierarchy with one immutable variant, whose
 * defaults describe a screen that is still loading, shows its content and is playing its opening
 * animation.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.splash

sealed class SplashScreenUiState {
    /**
     * Every field has a default, so a bare Data() is the starting state; later states are produced
     * as copies, never by mutation.
     */
    data class Data(
        val showAdConsentDialog: Boolean = false,
        val showSplashContent: Boolean = true,
        val appName: String = "",
        val isLoading: Boolean = true,
        val isExecutingInitialAnimation: Boolean = true,
        val error: Throwable? = null,
        val isInMaintenance: Boolean = false,
        val isUpdate: Boolean = false,
        val isUpdateMandatory: Boolean = false,
        val isLocationPermissionUnavailable: Boolean = false,
        val isLoggedIn: Boolean = false,
        val isWalkthroughCompleted: Boolean = false,
        val isRooted: Boolean = false,
        val singularDeeplink: String? = null,
    ) : SplashScreenUiState()
}
