/*
 * Lays out three shimmer placeholders for a station's code, score and services inside a
 * ConstraintLayout scope, using ConstraintLayout members that the suppressions make accessible.
 * Each placeholder shimmers only while loading and its own field is still missing. Before building
 * children, it writes the content tracker, promotes the composition source to Content and resets
 * the scope. After composition it runs a ConstraintSetCapture built from the scope, the start and
 * end sets and the channel as a side effect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import com.dorsafen.talrezo.echargingsdk.presentation.ui.model.StationBodyUiData
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.shimmer.ShimmerEffect

import kotlinx.coroutines.channels.Channel

@Suppress("FunctionName")
@Composable
private fun StationOverviewConstraintContent(
    scope: ConstraintLayoutScope,
    contentTracker: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    start: MutableState<RawConstraintSet?>,
    end: MutableState<RawConstraintSet?>,
    channel: Channel<RawConstraintSet>,
    isLoading: Boolean,
    station: StationBodyUiData,
    onSocketClick: (
        source: String?,
        zoneCode: String?,
        socketImageUrl: String?
    ) -> Unit
) =
    with(scope) {
        // Writing this state invalidates any measure pass that read it, so each recomposition of
        // this content leads to a remeasure.
        contentTracker.value = Unit
        // Only an Unknown source is changed to Content; a source that is already known is left as
        // it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clearing the scope first stops refs and constraints from piling up across recompositions
        // before createRefs runs again.
        scope.reset()
        val spacingLevel03 = TalreZoTheme.spacingDimensions.spacingLevel03
        val spacingLevel04 = TalreZoTheme.spacingDimensions.spacingLevel04
        // The refs depend on each other: code is constrained against score, and services is
        // constrained against code.
        val (code, score, services) = scope.createRefs()
        // The shimmer needs both conditions. With isLoading true and a blank code it shimmers, but
        // a non-blank code shows the real content even while loading.
        ShimmerEffect(
            modifier = Modifier.constrainAs(
                ref = code,
                constrainBlock = codeShimmerConstraints(score, spacingLevel04)
            ),
            loading = isLoading && station.code.isBlank(),
            content = { codeShimmerContent(station) }
        )

        ShimmerEffect(
            modifier = Modifier.constrainAs(
                ref = score,
                constrainBlock = scoreShimmerConstraints
            ),
            loading = isLoading && station.score == null,
            content = { scoreShimmerContent(station) }
        )

        ShimmerEffect(
            modifier = Modifier.constrainAs(
                ref = services,
                constrainBlock = servicesShimmerConstraints(code, spacingLevel03)
            ),
            loading = isLoading && station.services == null,
            content = { servicesShimmerContent(station, onSocketClick) }
        )

        // The capture object is remembered per scope and channel only, so a change to start or end
        // alone does not create a new one.
        SideEffect(remember(scope, channel) { ConstraintSetCapture(scope, start, end, channel) })
    }
