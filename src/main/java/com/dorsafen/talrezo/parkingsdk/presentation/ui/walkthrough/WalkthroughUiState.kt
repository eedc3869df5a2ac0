/*
 * Walkthrough screen state is a sealed hierarchy, so a `when` over it must handle `Initializing`,
 * `Data` (updating/error flags plus the helper-walkthrough toggle) and `Complete`.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.walkthrough

internal sealed class WalkthroughUiState {

    data object Initializing : WalkthroughUiState()

    data class Data(
        val isUpdating: Boolean = false,
        val isError: Boolean = false,
        val shouldDisplayParkingHelperWalkthrough: Boolean = false
    ) : WalkthroughUiState()

    /**
     * Every field is nullable and defaults to null, so a producer sets only the values it has, and
     * readers must null-check each one.
     */
    data class Complete(
        val routePath: String? = null,
        val locationId: String? = null,
        val onStreetId: Long? = null,
        val latitude: Float? = null,
        val longitude: Float? = null,
        val zoom: Float? = null,
        val clearParkingHelperFilterOnClose: Boolean? = null,
        val hasPassesAvailable: Boolean? = null,
        val zoneName: String? = null,
        val transactionId: Long? = null
    ) : WalkthroughUiState()
}
