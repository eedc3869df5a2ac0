/*
 * Builds, on each composition, the children of a map screen's constraint layout: a search bar, an
 * optional filter tag under it, a column of side buttons and, when parking data is present, a
 * parking pin with its puck. The invoke method reads MutableState values handed in by its caller,
 * so a change to any of them recomposes this content. It resets the layout scope, creates new
 * references, emits each child against them, and then, in a SideEffect, snapshots the scope's
 * constraints. The first snapshot seeds both start and end, and later snapshots go through the
 * channel. The suppression at the top gives access to constraint layout members that would
 * otherwise be invisible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.convergence

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.ParkingPinPoint
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.ParkingPuck
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.PredictionConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.SearchBar
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.SideButtons
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking.model.ParkingUiData
import com.dorsafen.talrezo.mapsdk.presentation.ui.state.MapState
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.ui.pin.button.theme.PinButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.pin.button.theme.parkingEnabled
import com.dorsafen.talrezo.uitoolkit.ui.tag.Tag
import com.dorsafen.talrezo.uitoolkit.ui.tag.TagButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.tag.TagTheme
import com.dorsafen.talrezo.uitoolkit.ui.tag.sizeL
import com.mapbox.maps.MapView
import kotlinx.coroutines.channels.Channel

/**
 * Content of the constraint layout that hosts the search bar, the filter tag,
 * the side buttons and the parking pin of the convergence map context.
 */
internal class ConvergenceConstraintLayoutContent(
    private val contentTracker: MutableState<Any?>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val searchBarModifier: Modifier,
    private val onSearchBarClicked: (String?) -> Unit,
    private val searchBarQueryState: MutableState<String?>,
    private val configuration: ConvergenceMapContextConfiguration,
    private val clearSearchFocus: MutableState<Boolean>,
    private val sideButtonsModifier: Modifier,
    private val parkingUiData: MutableState<ParkingUiData?>,
    private val isPinMoving: MutableState<Boolean>,
    private val mapState: MapState,
    private val mapView: MapView,
) {
    @Composable
    operator fun invoke() {
        val tempLastConstraintSet = contentTracker
        // Each run writes Unit to the tracker state, so every composition of this content shows up
        // as a new write to contentTracker.
        tempLastConstraintSet.value = Unit
        // Only an Unknown source is changed to Content; any other value already set is kept.
        if (compositionSource.value === CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // The reset clears the previous pass's references and constraints, so the order reset,
        // createRefs, then constrain children must hold.
        scope.reset()
        // The five references come out in this order; parkingPinPointerRef and parkingRef are used
        // only when parking data is non-null.
        val (searchBar, tagSearch, sideButtons, parkingPinPointerRef, parkingRef) = scope.createRefs()
        val constraintSpacingDefault = TalreZoTheme.paddingDimensions.default
        val marginTagSpacing = TalreZoTheme.spacingDimensions.spacingLevel04
        // Gaining focus reports the current query, which may be null, to onSearchBarClicked;
        // losing focus reports nothing.
        val searchBarModifierLocal =
            searchBarModifier.onFocusChanged { focusState ->
                if (focusState.hasFocus) {
                    onSearchBarClicked(searchBarQueryState.value)
                }
            }
        // A null query or placeholder is passed to SearchBar as an empty string.
        val searchBarQuery = searchBarQueryState.value.orEmpty()
        val placeHolder = configuration.searchBarPlaceholder.orEmpty()
        val clearFocus = clearSearchFocus.value
        // Clearing the query writes null to the shared state, so the next focus callback reports
        // null.
        scope.SearchBar(
            reference = searchBar,
            modifier = searchBarModifierLocal,
            searchBarQuery = searchBarQuery,
            searchBarPlaceholder = placeHolder,
            clearFocus = clearFocus,
            onQueryCleared = {
                searchBarQueryState.value = null
            },
        )
        // The tag is emitted only when predictionsConfiguration, its filters and tagValue are all
        // non-null; otherwise tagSearch is left unconstrained.
        val filtersConfig = configuration.predictionsConfiguration?.filters
        filtersConfig?.let { filters ->
            filters.tagValue?.let {
                val modifier =
                    with(scope) {
                        // The tag sits marginTagSpacing below the search bar and spans the
                        // parent's width, with the default padding on each side.
                        Modifier.constrainAs(tagSearch) {
                            top.linkTo(searchBar.bottom, margin = marginTagSpacing)
                            start.linkTo(parent.start, margin = constraintSpacingDefault)
                            end.linkTo(parent.end, margin = constraintSpacingDefault)
                        }
                    }
                val theme =
                    TagTheme.sizeL.copy(
                        backgroundColor = TalreZoTheme.colorScheme.secondaryDark400,
                        textColor = TalreZoTheme.colorScheme.background,
                    )
                // This local name shadows the configuration field inside this block; it only
                // carries the tag's click handler.
                val configuration =
                    TagButtonConfiguration(
                        onClick = filters.onTagClick,
                    )
                Tag(
                    text = it,
                    modifier = modifier,
                    theme = theme,
                    configuration = configuration,
                )
            }
        }
        val sideButtonsContent: @Composable ColumnScope.() -> Unit = { with(ConvergenceSideButtons(configuration)) { Content() } }
        scope.SideButtons(
            modifier = sideButtonsModifier,
            reference = sideButtons,
            content = sideButtonsContent,
        )
        val parkingData = parkingUiData.value
        if (parkingData != null) {
            val parkingEnabled = configuration.isPinEnabled
            // With showPin true, a still pin gives tooltip on and moving pin off, and a moving pin
            // gives the reverse; with showPin false both are off.
            val isStaticPinVisible = isPinMoving.value.not() && configuration.showPin
            val isMovingPinVisible = isPinMoving.value && configuration.showPin
            val showPinLoading = configuration.showPinLoading
            val zoomLevel = mapState.zoom
            val favoriteLicensePlate = configuration.favoriteLicensePlate
            // The click action is rebuilt only when mapView, configuration, parkingData or
            // mapState changes, and is otherwise kept across recompositions.
            val action =
                remember(mapView, configuration, parkingData, mapState) {
                    ConvergenceOffStreetParkQuery(mapView, configuration, parkingData, mapState)
                }
            // This stays null when predictionsConfiguration is null. hasPredictionFilter is true
            // only for a non-empty tagValue. showPredictionTooltip needs both show flags, and a
            // missing onStreetPredictions counts as false.
            val predictionConfiguration =
                configuration.predictionsConfiguration?.let {
                    PredictionConfiguration(
                        currentOnStreetPrediction = mapState.parkingPredictionType,
                        hasPredictionFilter = it.filters?.tagValue.isNullOrEmpty().not(),
                        showPredictionTooltip =
                            it.show &&
                                it.onStreetPredictions?.show == true,
                        onTooltipClick = it.onStreetPredictions?.onTooltipClick,
                    )
                }
            scope.ParkingPinPoint(
                isEnabled = parkingEnabled,
                reference = parkingPinPointerRef,
                parkingUiData = parkingData,
                puckRef = parkingRef,
                showTooltip = isStaticPinVisible,
                showPin = isMovingPinVisible,
                showPinLoading = showPinLoading,
                zoom = zoomLevel,
                favoriteLicensePlate = favoriteLicensePlate,
                configuration = predictionConfiguration,
                onClick = action,
            )
            val pinColor = PinButtonTheme.parkingEnabled.outerLayerPrimaryColor
            // The puck and the pin each take the other's reference. The puck follows showPin
            // directly, without the movement split, and uses the enabled-parking outer colour
            // while moving.
            scope.ParkingPuck(
                isBillable = configuration.isPinEnabled,
                parkingUiData = parkingData,
                reference = parkingRef,
                pinRef = parkingPinPointerRef,
                showPuck = configuration.showPin,
                zoom = mapState.zoom,
                isMoving = isPinMoving.value,
                onMoveColor = pinColor,
            )
        }
        // Stores the first constraint set, later ones are sent through the channel
        SideEffect {
            // The container is cloned, so the stored set is a separate copy rather than the object
            // the scope edits on later passes.
            val constraintSet =
                RawConstraintSet(
                    scope.containerObject.clone(),
                )
            // If either state is still null, both receive this set, and end holds the same object
            // as start. After that, each new set is offered with trySend, which does not suspend
            // and whose result is ignored.
            if (start.value == null || end.value == null) {
                start.value = constraintSet
                end.value = start.value
            } else {
                channel.trySend(constraintSet)
            }
        }
    }
}
