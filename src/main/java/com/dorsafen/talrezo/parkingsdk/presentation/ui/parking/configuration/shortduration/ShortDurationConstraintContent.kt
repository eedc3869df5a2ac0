/*
 * Composable content for a MotionLayout that holds every value of the short-duration screen as a
 * field and draws it each time it is invoked. Each call first touches the shared tracker state,
 * then may record that the composition came from content, and then draws the short-duration
 * details followed by the surface background. The file-level suppression lets the code reference
 * constraint layout declarations that the library does not expose publicly.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.InvalidationStrategy
import androidx.constraintlayout.compose.MotionLayoutScope

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.SurfaceBackground
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.model.TimeConfiguration

internal class ShortDurationConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val invalidationStrategy: InvalidationStrategy,
    private val compositionSource: Ref<CompositionSource>,
    private val selectedProfile: AvailableProfileModel?,
    private val disableSelector: Boolean,
    private val isAuthorized: Boolean,
    private val licensePlate: String,
    private val vehicleName: String,
    private val isVehicleFavorite: Boolean,
    private val maximumJumps: Int,
    private val timeConfiguration: TimeConfiguration,
    private val extendingSession: Boolean,
    private val showProfileSelector: Boolean,
    private val onSelectProfile: () -> Unit,
    private val onSelectVehicle: () -> Unit,
    private val currentTimerProgress: Int?,
    private val onTimerProgressChanged: (Int) -> Unit,
    private val onTimerDragStopped: (Int) -> Unit
) : @Composable (MotionLayoutScope) -> Unit {
    @Composable
    override fun invoke(scope: MotionLayoutScope) {
        // Assigned on every invocation, so the tracker is touched whenever this content composes.
        contentTracker.value = Unit
        val strategy = invalidationStrategy
        // The source moves from Unknown to Content only when no observed-state-change callback is
        // set, and only while it is still Unknown. A value that is already set is left alone.
        if (strategy.onObservedStateChange == null && compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // The arguments are positional, so their order must match the parameter order of
        // ShortDurationDetails.
        ShortDurationDetails(
            selectedProfile,
            disableSelector,
            isAuthorized,
            licensePlate,
            vehicleName,
            isVehicleFavorite,
            maximumJumps,
            timeConfiguration,
            extendingSession,
            showProfileSelector,
            onSelectProfile,
            onSelectVehicle,
            currentTimerProgress,
            onTimerProgressChanged,
            onTimerDragStopped
        )
        // Drawn after the details, using only its default arguments.
        SurfaceBackground(
        )
    }
}
