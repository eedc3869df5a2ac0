/*
 * Composes a top bar and a card, each attached to a reference in the given scope, after marking
 * the content tracker and the composition source. Once each recomposition is applied, the scope's
 * constraints become a ConstraintSet, which goes either into the start and end states or into the
 * channel.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.toll.result

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.card.CustomCard

import kotlinx.coroutines.channels.Channel

@Composable
internal inline fun ConstraintLayoutContent(
    contentTracker: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    channel: Channel<ConstraintSet>,
    start: MutableState<ConstraintSet?>,
    end: MutableState<ConstraintSet?>,
    configuration: TollCalculatorResultMapConfiguration,
) {
    // Writing the tracker pairs with its read in ConstraintLayoutMeasurePolicy.measure, which ties
    // measurement to this content's recomposition.
    contentTracker.value = Unit
    // Only an Unknown source is switched to Content; any other value is left as it is.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    // Clears the constraints from the previous pass, so the refs and links below are rebuilt
    // rather than added on top.
    scope.reset()
    with(scope) {
        val (topBar, card) = createRefs()
        val spacing07 = TalreZoTheme.spacingDimensions.spacingLevel07
        TopBarContent(
            scope,
            topBar,
            configuration.topBarConfiguration,
            configuration.allowMoreSteps,
            configuration.startLocation,
            configuration.steps,
            configuration.destinationLocation,
            configuration.onAddStep,
            configuration.onDeleteStep,
            configuration.onSwitchStartDestination,
            configuration.onStepsOrderChanged,
            configuration.onLocationBarClick,
        )
        // The constraint block is remembered per spacing value and is rebuilt only when spacing07
        // changes; the card gets that spacing as side margins and as bottom padding.
        CustomCard(
            Modifier
                .navigationBarsPadding()
                .constrainAs(card, remember(spacing07) { CardConstraints(spacing07) })
                .padding(bottom = spacing07),
            content = RouteCardContent(configuration),
        )
    }
    // Publishes the constraints of this composition once it has been applied
    SideEffect(
        remember<() -> Unit>(scope, channel) {
            {
                val newConstraintSet = ConstraintSetForInlineDsl(scope)
                // On the first run both states are null and receive the same set; every later set
                // goes through the channel instead.
                if (start.value == null || end.value == null) {
                    start.value = newConstraintSet
                    end.value = newConstraintSet
                } else {
                    // trySend does not suspend, so the side effect never waits on a receiver.
                    channel.trySend(newConstraintSet)
                }
            }
        }
    )
}
