/*
 * Builds the same three station shimmer placeholders inside a ConstraintLayout scope, but checks
 * for helper changes instead of capturing constraint sets. It notes the scope's helpersHashCode,
 * resets the scope and rebuilds the code, score and services children. If the hash differs
 * afterwards, it schedules onHelpersChanged to run after composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.dorsafen.talrezo.echargingsdk.presentation.ui.model.StationBodyUiData
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.shimmer.ShimmerEffect

@Suppress("FunctionName")
@Composable
private fun StationOverviewHelpersContent(
    scope: ConstraintLayoutScope,
    contentTracker: MutableState<Unit>,
    onHelpersChanged: () -> Unit,
    isLoading: Boolean,
    station: StationBodyUiData,
    onSocketClick: (
        source: String?,
        zoneCode: String?,
        socketImageUrl: String?
    ) -> Unit
) =
    with(scope) {
        // Writing the tracker invalidates measure passes that read it, so recomposing this content
        // causes a remeasure.
        contentTracker.value = Unit
        // The hash is read before reset so that the check below compares the previous
        // composition's helpers with the ones built now.
        val previousHelpers = scope.helpersHashCode
        scope.reset()
        val spacingLevel03 = TalreZoTheme.spacingDimensions.spacingLevel03
        val spacingLevel04 = TalreZoTheme.spacingDimensions.spacingLevel04
        val (code, score, services) = scope.createRefs()
        // Each shimmer requires isLoading together with its own missing field: a blank code, or a
        // null score or services.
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

        // An equal hash schedules nothing. A different hash hands the callback to SideEffect, so
        // it runs after the composition commits, not during it.
        if (scope.helpersHashCode != previousHelpers) {
            SideEffect(onHelpersChanged)
        }
    }
