/*
 * Lays out the consumption screen inside a ConstraintLayoutScope: a chart pager, an optional
 * loader or error overlay, a month selector and action buttons, each bound to its own ref through
 * a constraint object. Every invocation resets the scope, recreates the refs and reattaches the
 * constraints. After composition succeeds, a SideEffect snapshots the scope's constraints: the
 * first snapshot seeds the start and end states, and later ones go to the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.multiservices.presentation.ui.consumption

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.UserType
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.model.ConsumptionChartData
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import kotlinx.coroutines.channels.Channel

/**
 * Holds what one composition pass needs: the state shared with the creator (contentTracker,
 * compositionSource, start, end and channel), plus screen data and callbacks.
 */
private class ConsumptionConstraintLayoutContent(
    val contentTracker: MutableState<Unit>,
    val compositionSource: Ref<CompositionSource>,
    val scope: ConstraintLayoutScope,
    val channel: Channel<RawConstraintSet>,
    val start: MutableState<RawConstraintSet?>,
    val end: MutableState<RawConstraintSet?>,
    val consumptionChartData: ConsumptionChartData,
    val showLoader: Boolean,
    val showError: Boolean,
    val onPreviousMonthButtonClicked: () -> Unit,
    val onNextMonthButtonClicked: () -> Unit,
    val userType: UserType,
    val onNavigateToMovementsScreen: () -> Unit,
    val onNavigateToExtractsScreen: () -> Unit
) {

    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        // The source is switched to Content only when it is Unknown; any other value already set
        // is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears what the previous pass recorded before the refs are created again, so constraints
        // from an earlier composition do not mix into this one.
        scope.reset()
        val (
            monthsRef,
            loaderRef,
            chartRef,
            actionButtonsRef
        ) = scope.createRefs()
        with(scope) {
            with(TalreZoTheme.spacingDimensions) {
                // Declared first, but positioned by its constraint, which puts the chart's top at
                // the month selector's bottom.
                ChartPager(
                    modifier = Modifier
                        .constrainAs(
                            chartRef,
                            ConsumptionMonthsConstraint(monthsRef)
                        ),
                    consumptionChartData = consumptionChartData,
                )
                // The overlay is composed only while loading or failing. Because it comes after
                // the chart and has the theme background, it is drawn over the chart and hides it.
                if (showLoader || showError) {
                    Column(
                        modifier = Modifier
                            .background(TalreZoTheme.colorScheme.background)
                            .constrainAs(
                                loaderRef,
                                ConsumptionLoaderConstraint(
                                    chartRef = chartRef,
                                    actionButtonsRef = actionButtonsRef
                                )
                            ),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Error takes precedence: with showLoader and showError both true,
                        // ConsumptionError is shown.
                        if (showError) {
                            ConsumptionError(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(top = spacingLevel11)
                            )
                        } else {
                            LoaderContent(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(top = spacingLevel11)
                            )
                        }
                    }
                }

                // Pinned spacingLevel07 below the parent's top and stretched to full width; the
                // chart hangs off its bottom edge.
                MonthSelectorView(
                    modifier = Modifier
                        .constrainAs(monthsRef, ConsumptionSpacingConstraint(spacingLevel07)),
                    onPreviousMonthButtonClicked = onPreviousMonthButtonClicked,
                    onNextMonthButtonClicked = onNextMonthButtonClicked,
                    consumptionChartData = consumptionChartData,
                    showLoader = showLoader
                )

                // The bottom is linked to the parent's bottom, and the 50.dp bottom padding
                // belongs to this child. The overlay's bottom stops at this ref's top, which
                // includes the spacingLevel11 top padding.
                ActionButtonsView(
                    modifier = Modifier
                        .padding(top = spacingLevel11, bottom = 50.dp)
                        .constrainAs(actionButtonsRef, ConsumptionBottomConstraint),
                    userType = userType,
                    onNavigateToMovementsScreen = onNavigateToMovementsScreen,
                    onNavigateToExtractsScreen = onNavigateToExtractsScreen
                )

                // Runs after each successful composition. Keying remember on scope and channel
                // reuses one snapshot object while both stay the same. Each run clones the scope's
                // container, so a set already stored or sent is not changed by later passes.
                SideEffect(
                    remember(scope, channel) {
                        ConsumptionConstraintSetSnapshot(
                            scope = scope,
                            start = start,
                            end = end,
                            channel = channel
                        )
                    }
                )
            }
        }
    }
}
