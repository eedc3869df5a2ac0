/*
 * Composes the parking map overlay inside a ConstraintLayout scope: a top bar, a search bar below
 * it, an optional filter tag, side buttons and, when parking data is present, the pin point and
 * puck. Each recomposition resets the scope, recreates the references and writes the content
 * tracker that ParkingConstraintLayoutMeasurePolicy reads, linking content changes to measurement.
 * Search focus and clearing flow back through the shared query state. A side effect built from the
 * scope, the start and end sets and the channel runs after each composition.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking

import androidx.constraintlayout.compose.RawConstraintSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.ParkingPinPoint
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.ParkingPuck
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.PredictionConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.SearchBar
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.SideButtons
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.TopBar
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
 * Every mutable input is a MutableState owned by the caller; this class only reads and writes
 * them, so the query, pin movement and parking data changes made elsewhere show up on the next
 * recomposition.
 */
internal class ParkingConstraintLayoutContent(private val contentTracker: MutableState<Unit>, private val compositionSource: Ref<CompositionSource>, private val scope: ConstraintLayoutScope, private val channel: Channel<RawConstraintSet>, private val start: MutableState<RawConstraintSet?>, private val end: MutableState<RawConstraintSet?>, private val configuration: ParkingMapContextConfiguration, private val searchBarModifier: Modifier, private val onSearchBarClicked: (String) -> Unit, private val searchBarQueryState: MutableState<String?>, private val clearSearchFocus: MutableState<Boolean>, private val sideButtonsModifier: Modifier, private val parkingUiData: MutableState<ParkingUiData?>, private val isPinMoving: MutableState<Boolean>, private val mapState: MapState, private val mapView: MapView) {

  @Composable
  operator fun invoke() {
    // Writes the tracker that the measure policy reads while measuring, tying this content's
    // recompositions to remeasurement.
    contentTracker.value = Unit
    // Only the first composition marks the source as Content; any value already set is kept.
    if(compositionSource.value == CompositionSource.Unknown) {
      compositionSource.value = CompositionSource.Content
    }
    // Resetting before createRefs rebuilds the reference set from a clean scope on each
    // recomposition.
    scope.reset()
    // tagRef is constrained only when a filter tag exists, and the pin references only when
    // parking data is present.
    val (topBarRef, searchBarRef, tagRef, sideButtonsRef, pinPointRef, pinAccuracyIndicatorRef) = scope.createRefs()
    val screenPadding = TalreZoTheme.paddingDimensions.default
    val spacing04 = TalreZoTheme.spacingDimensions.spacingLevel04
    scope.TopBar(topBarRef, configuration.topBarConfiguration)
    val searchBarConstrainedModifier = with(scope) {
      searchBarModifier.constrainAs(searchBarRef) {
        top.linkTo(topBarRef.bottom, margin = screenPadding)
        start.linkTo(parent.start, margin = screenPadding)
        end.linkTo(parent.end, margin = screenPadding)
      }
    }.onFocusChanged { focusState ->
      if (focusState.isFocused) {
        // Gaining focus reports the current query to the caller, passing an empty string when no
        // query has been set.
        onSearchBarClicked(searchBarQueryState.value.orEmpty())
      }
    }
    val searchBarQuery = searchBarQueryState.value ?: ""
    val searchBarPlaceholder = configuration.searchBarPlaceholder ?: ""
    // The clear action stores an empty string, not null, so afterwards the displayed text and the
    // focus callback both see an empty query.
    scope.SearchBar(searchBarRef, searchBarConstrainedModifier, searchBarQuery, searchBarPlaceholder, clearSearchFocus.value) { searchBarQueryState.value = "" }
    val filters = configuration.predictionsConfiguration?.filters
    // The tag is drawn only when prediction filters exist and carry a tag value; otherwise tagRef
    // stays unconstrained.
    if (filters != null) {
      val tagValue = filters.tagValue
      if (tagValue != null) {
        val tagModifier = with(scope) {
          Modifier.constrainAs(tagRef) {
            top.linkTo(searchBarRef.bottom, margin = spacing04)
            start.linkTo(parent.start, margin = screenPadding)
          }
        }
        Tag(tagModifier, TagTheme.sizeL.copy(TalreZoTheme.colorScheme.secondaryDark400, TalreZoTheme.colorScheme.background), tagValue, TagButtonConfiguration(onClick = filters.onTagClick))
      }
    }
    scope.SideButtons(sideButtonsModifier, sideButtonsRef) { with(ParkingSideButtons(configuration)) { invoke() } }
    // Pin and puck are composed only while parking data is present; when it is null the whole
    // block is skipped.
    parkingUiData.value?.let {
      val isPinEnabled = configuration.isPinEnabled
      // With showPin enabled exactly one of these two is true: a moving pin hides the pin and
      // shows the accuracy indicator, a resting pin the reverse; with showPin disabled both are
      // false.
      val showPin = !isPinMoving.value && configuration.showPin
      val showPinAccuracyIndicator = isPinMoving.value && configuration.showPin
      val showPinLoading = configuration.showPinLoading
      val currentZoom = mapState.zoom
      val licensePlate = configuration.favoriteLicensePlate
      val predictionConfiguration = configuration.predictionsConfiguration?.let { onStreetPredictionConfiguration ->
        val filtersApplied = onStreetPredictionConfiguration.filters?.tagValue?.isNotEmpty() ?: false
        // Both the overall show flag and the on-street flag must be true; a missing
        // onStreetPredictions counts as false.
        val onStreetParking = onStreetPredictionConfiguration.show && onStreetPredictionConfiguration.onStreetPredictions?.show == true
        PredictionConfiguration(mapState.parkingPredictionType, filtersApplied, onStreetParking, onStreetPredictionConfiguration.onStreetPredictions?.onTooltipClick)
      }
      // Kept across recompositions and rebuilt only when one of the four keys no longer equals its
      // previous value.
      val pinAction = remember(mapView, configuration, it, mapState) {
        PinPointQueryAction(mapView, configuration, it, mapState)
      }
      scope.ParkingPinPoint(isPinEnabled, pinPointRef, it, pinAccuracyIndicatorRef, showPin, showPinAccuracyIndicator, showPinLoading, currentZoom, licensePlate, predictionConfiguration, pinAction)
      // The puck gets the raw showPin flag and moving state rather than the derived visibility
      // flags above.
      scope.ParkingPuck(configuration.isPinEnabled, it, pinAccuracyIndicatorRef, pinPointRef, configuration.showPin, mapState.zoom, isPinMoving.value, PinButtonTheme.parkingEnabled.outerLayerPrimaryColor)
    }
    // Runs after every successful composition, with the scope as filled above plus the shared
    // start and end sets and the channel.
    SideEffect(ConstraintSetSnapshot(scope, start, end, channel))
  }
}
