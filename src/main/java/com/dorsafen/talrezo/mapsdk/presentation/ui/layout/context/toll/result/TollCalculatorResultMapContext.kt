/*
 * Draws a toll route result screen over a map: a card pinned to the top holds the navigation bar
 * and an ordered list of start, steps and destination, and a card pinned to the bottom holds the
 * route summary. LocationPoints renders that list in a LazyColumn with a fixed start row, step
 * rows keyed by their id that can be dragged when there is more than one, and a fixed destination
 * row. When a drag ends, onLocationPointMoved turns the dragged keys back into step positions for
 * onStepsOrderChanged. Map scale and move gestures mark MapState as moving when they start; when
 * they end, they store the camera center and zoom and clear the flag.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.toll.result

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.dorsafen.commons.core.kotlin.common.isSingle
import com.dorsafen.commons.core.presentation.compose.dragdrop.DragDropKey
import com.dorsafen.commons.core.presentation.compose.dragdrop.DraggableItem
import com.dorsafen.commons.core.presentation.compose.dragdrop.LazyListDragDropState
import com.dorsafen.commons.core.presentation.compose.dragdrop.rememberLazyListDragDropState
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.MapContextTopBarConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.LocationItemEndActionType
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.LocationItem
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.LocationItemType
import com.dorsafen.talrezo.mapsdk.presentation.ui.listener.OnMoveListenerImpl
import com.dorsafen.talrezo.mapsdk.presentation.ui.listener.OnScaleListenerImpl
import com.dorsafen.talrezo.mapsdk.presentation.ui.state.MapState
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight400
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.titleExtraSmall
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryM
import com.dorsafen.talrezo.uitoolkit.ui.card.CustomCard
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer01
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer03
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.close
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.gestures.addOnMoveListener
import com.mapbox.maps.plugin.gestures.addOnScaleListener

/**
 * Root of the screen; every piece of content and every callback comes from configuration, and the
 * map itself is only touched through the gesture listeners.
 */
@Composable
fun TollCalculatorResultMapContext(
    configuration: TollCalculatorResultMapConfiguration,
    view: MapView?,
    mapState: MapState,
    configureListeners: Boolean
) {
    // Listeners are registered only when the caller asks for it, and ConfigureMapListeners
    // registers nothing when view is null.
    if(configureListeners) {
        ConfigureMapListeners(view, mapState)
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // Neither reference is constrained to the other, so each card is placed only against the
        // parent edges: topBarCard at the top, card at the bottom.
        val (topBarCard, card) = createRefs()

        // Used both as the side inset and as the bottom gap of the route card.
        val paddingBetweenViews = TalreZoTheme.spacingDimensions.spacingLevel07

        // The scope and reference are passed in so TopBarContent can call constrainAs outside this
        // layout lambda.
        TopBarContent(
            scope = this,
            reference = topBarCard,
            configuration = configuration.topBarConfiguration,
            allowMoreSteps = configuration.allowMoreSteps,
            startLocation = configuration.startLocation,
            stepsLocation = configuration.steps,
            destinationLocation = configuration.destinationLocation,
            onAddStep = configuration.onAddStep,
            onDeleteStep = configuration.onDeleteStep,
            onSwitchStartDestination = configuration.onSwitchStartDestination,
            onStepsOrderChanged = configuration.onStepsOrderChanged,
            onLocationBarClick = configuration.onLocationBarClick
        )

        // The card is raised by the system navigation bar inset plus paddingBetweenViews, and
        // stretched between the two side insets by fillToConstraints.
        CustomCard(
            modifier = Modifier
                .navigationBarsPadding()
                .constrainAs(card) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start, paddingBetweenViews)
                    end.linkTo(parent.end, paddingBetweenViews)
                    width = Dimension.fillToConstraints
                }
                .padding(bottom = paddingBetweenViews),
        ) {
            // RouteCardContent returns a composable with no parameters, which is invoked at once
            // inside the card.
            RouteCardContent(
                configuration,
            )()
        }
    }
}

@Composable
internal fun TopBarContent(
    scope: ConstraintLayoutScope,
    reference: ConstrainedLayoutReference,
    configuration: MapContextTopBarConfiguration,
    allowMoreSteps: Boolean,
    startLocation: LocationItemData,
    stepsLocation: List<LocationItemData>,
    destinationLocation: LocationItemData,
    onAddStep: () -> Unit,
    onDeleteStep: (index: Int) -> Unit,
    onSwitchStartDestination: () -> Unit,
    onStepsOrderChanged: (from: Int, to: Int) -> Unit,
    onLocationBarClick: (locationItemType: LocationItemType, stepIndex: Int?) -> Unit
) {
    // apply puts the ConstraintLayoutScope in the receiver position, which is what makes
    // constrainAs available on the modifier below.
    scope.apply {
        CustomCard(
            modifier = Modifier
                .constrainAs(reference) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                },
            shape = RectangleShape
        ) {
            // The close icon calls configuration.onClose, and the icon, title and action colours
            // all use secondaryDark500 over the background colour.
            TopNavigationBar(
                title = configuration.title,
                theme = TopNavigationBarTheme.close,
                onNavigationIconClicked = configuration.onClose,
                actions = TopBarActions(configuration = configuration),
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = TalreZoTheme.colorScheme.background,
                    navigationIconContentColor = TalreZoTheme.colorScheme.secondaryDark500,
                    titleContentColor = TalreZoTheme.colorScheme.secondaryDark500,
                    actionIconContentColor = TalreZoTheme.colorScheme.secondaryDark500
                ),
            )

            LocationPoints(
                startLocation = startLocation,
                steps = stepsLocation,
                destinationLocation = destinationLocation,
                allowMoreSteps = allowMoreSteps,
                onAddStep = onAddStep,
                onLocationBarClick = onLocationBarClick,
                onDeleteStep = onDeleteStep,
                onSwitchStartDestination = onSwitchStartDestination,
                onStepsOrderChanged = onStepsOrderChanged
            )
        }
    }
}

/**
 * Shows already formatted strings and holds no state: name, then distance with a car icon, then
 * amount, then the two buttons.
 */
@Composable
fun TollRouteCardContent(
    name: String,
    distance: String,
    amount: String,
    startRouteButtonText: String,
    vehicleClassButtonText: String,
    onStartRouteButtonClick: () -> Unit,
    onVehicleClassButtonClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = TalreZoTheme.spacingDimensions.spacingLevel07,
                horizontal = TalreZoTheme.paddingDimensions.default
            )
    ) {
        Text(
            text = name,
            style = TalreZoTheme.typography.titleExtraSmall,
            color = TalreZoTheme.colorScheme.secondaryDark400,
        )

        VerticalSpacer01()

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(
                space = TalreZoTheme.spacingDimensions.spacingLevel02
            )
        ) {
            Text(
                text = distance,
                style = TalreZoTheme.typography.textRegularS,
                color = TalreZoTheme.colorScheme.secondaryDark100,
            )

            Icon(
                imageVector = TalreZoTheme.icons.car.size16,
                contentDescription = null,
            )
        }

        VerticalSpacer01()

        Text(
            text = amount,
            style = TalreZoTheme.typography.titleSmall,
            color = TalreZoTheme.colorScheme.secondaryDark400,
        )

        VerticalSpacer03()

        // SpaceBetween pushes the vehicle class button to the start edge and the start route
        // button to the end edge, and Bottom alignment lines up their bottoms when their heights
        // differ.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            CustomButton(
                onClick = onVehicleClassButtonClick,
                text = vehicleClassButtonText,
                theme = ButtonTheme.noBackgroundPrimaryM,
                startIcon = TalreZoTheme.icons.switch.size20,
            )

            CustomButton(
                onClick = onStartRouteButtonClick,
                text = startRouteButtonText,
                theme = ButtonTheme.filledM,
            )
        }
    }
}

/**
 * The start row and the destination row are fixed, and only the step rows in between take part in
 * drag and drop.
 */
@Composable
private fun LocationPoints(
    startLocation: LocationItemData,
    steps: List<LocationItemData>,
    destinationLocation: LocationItemData,
    allowMoreSteps: Boolean,
    onAddStep: () -> Unit,
    onDeleteStep: (index: Int) -> Unit,
    onLocationBarClick: (locationItemType: LocationItemType, stepIndex: Int?) -> Unit,
    onStepsOrderChanged: (from: Int, to: Int) -> Unit,
    onSwitchStartDestination: () -> Unit
) {
    val paddingBetweenViews = TalreZoTheme.spacingDimensions.spacingLevel07
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // onMoveFinished reads currentSteps through this state, so when a drag ends it resolves
        // keys against the steps from the latest composition rather than the list seen when the
        // lambda was created.
        val currentSteps by rememberUpdatedState(newValue = steps)

        // The same LazyListState is given to both dragDropState and the LazyColumn, so both work
        // on one list.
        val state = rememberLazyListState()
        val onMoveFinished = { from: DragDropKey, to: DragDropKey ->
            onLocationPointMoved(
                onStepsOrderChanged = onStepsOrderChanged,
                steps = currentSteps,
                from = from,
                to = to,
            )
        }

        val dragDropState = rememberLazyListDragDropState(
            lazyListState = state,
            onMoveFinished = onMoveFinished
        )

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = paddingBetweenViews,
                    horizontal = TalreZoTheme.paddingDimensions.default
                ),
            state = state
        ) {
            // The start row is an unkeyed item at list index 0, so step rows sit at list indices 1
            // to n. Reordering is resolved by id, not by list index, so this offset does not reach
            // onStepsOrderChanged.
            item {
                StartLocationItem(
                    startLocation = startLocation,
                    allowMoreSteps = allowMoreSteps,
                    onLocationBarClick = onLocationBarClick,
                    onAddStep = onAddStep
                )(this)
            }

            // Each step is keyed by item.id, so its row state follows it when the order changes.
            // Ids must be unique because LazyColumn rejects duplicate keys, and itemKey casts each
            // step back to LocationItemData to read the same id.
            itemsIndexed(
                items = currentSteps,
                key = { _, item ->
                    item.id
                }
            ) { index, item ->
                StepLocationItemContent(
                    items = currentSteps,
                    itemKey = { _, step -> (step as LocationItemData).id },
                    stepsLocationList = steps,
                    dragAndDropState = dragDropState,
                    onLocationBarClick = onLocationBarClick,
                    onDeleteStep = onDeleteStep,
                    updatedStepLocationList = rememberUpdatedState(currentSteps)
                )(this, index)
            }

            // The destination is always the last row, after every step.
            item {
                DestinationLocationItem(
                    destinationLocation = destinationLocation,
                    onLocationBarClick = onLocationBarClick,
                    onSwitchStartDestination = onSwitchStartDestination
                )(this)
            }
        }
    }
}

// Maps the dragged keys back to step positions; a key that matches no step gives -1.
private fun onLocationPointMoved(
    onStepsOrderChanged: (from: Int, to: Int) -> Unit,
    steps: List<LocationItemData>,
    from: DragDropKey,
    to: DragDropKey)
{
    // For example, with step ids [4, 7, 9], a drag from key 9 to key 4 calls
    // onStepsOrderChanged(2, 0). A key that is not an Int gives -1 for that side.
    onStepsOrderChanged(
        steps.indexOfFirst { val key = from.key; key is Int && it.id == key },
        steps.indexOfFirst { val key = to.key; key is Int && it.id == key }
    )
}

/**
 * Chooses between a static row and a draggable row based on steps. Only the draggable branch uses
 * item, key and dragAndDropState.
 */
@Composable
internal fun StepLocationItem(
    scope: LazyItemScope,
    steps: List<LocationItemData>,
    points: List<LocationItemData>,
    dragAndDropState: LazyListDragDropState,
    index: Int,
    key: DragDropKey,
    item: LocationItemData,
    onOpenSearch: () -> Unit,
    onDeleteStep: (index: Int) -> Unit
) {
    // In this branch the row has a delete action and no drag handling, and it shows points.first()
    // instead of item; an empty points list would throw here.
    if (steps.isSingle()) {
        LocationItem(
            itemType = points.first().type,
            actionType = LocationItemEndActionType.DELETE,
            query = points.first().value,
            onClick = onOpenSearch,
            onEndActionClick = {
                onDeleteStep(index)
            }
        )
    } else {
        // DraggableItem ties the row to the shared drag state by key. elevation animates to 5.dp
        // while the row is dragged and back to 0.dp when it is released.
        scope.DraggableItem(
            dragDropState = dragAndDropState,
            key = key
        ) { isDragging ->
            val elevation by animateDpAsState(if (isDragging) 5.dp else 0.dp)
            // The same animated value sets both the shadow and the tonal elevation, so a lifted
            // row gains a shadow and a tint.
            Surface(shadowElevation = elevation, tonalElevation = elevation) {
                // StepLocationItemBody also returns a composable with no parameters, which is
                // invoked at once.
                StepLocationItemBody(
                    dragAndDropState = dragAndDropState,
                    key = key,
                    item = item,
                    onOpenSearch = onOpenSearch,
                    onDeleteStep = onDeleteStep,
                    index = index
                )()
            }
        }
    }
}

/**
 * A menu dot icon turned 90 degrees and tinted secondaryLight400. A null content description marks
 * it as decorative for accessibility services.
 */
@Composable
internal fun Dots() {
    Icon(
        modifier = Modifier
            .padding(start = TalreZoTheme.spacingDimensions.spacingLevel02)
            .rotate(degrees = 90f),
        imageVector = TalreZoTheme.icons.menuDot.size16,
        contentDescription = null,
        tint = TalreZoTheme.colorScheme.secondaryLight400
    )
}

/**
 * Each gesture start sets isMoving to true, and each gesture end calls updateMapState. The
 * scale-change callback is empty, so intermediate zoom steps leave MapState untouched.
 */
@Composable
private fun ConfigureMapListeners(
    view: MapView?,
    state: MapState
) {
    // With no view or no map there is nothing to listen to, so the function returns before
    // creating any listener.
    val mapboxMap = view?.mapboxMap ?: return

    val scaleListener = OnScaleListenerImpl.getInstance().apply {
        setOnScaleChangeBegin { state.setIsMoving(true) }
        setOnScaleChange {}
        setOnScaleChangeEnded { updateMapState(state, mapboxMap) }
    }
    // addOnScaleListener is the gestures plugin extension on MapboxMap.
    mapboxMap.addOnScaleListener(scaleListener)

    // Move events follow the same pattern as scale events: started sets the flag, finished reads
    // the camera back.
    val moveListener = OnMoveListenerImpl.getInstance().apply {
        setOnMoveStarted { state.setIsMoving(true) }
        setOnMoveFinished { updateMapState(state, mapboxMap) }
    }

    mapboxMap.addOnMoveListener(moveListener)
}

/**
 * Reads the camera after a gesture ends and writes it into MapState.
 */
private fun updateMapState(state: MapState, map: MapboxMap) {
    // The coordinates and zoom are written before the moving flag is cleared, so isMoving turns
    // false only after the new camera values are already in MapState.
    state.setCoordinatesAndZoom(map.cameraState.center, map.cameraState.zoom)
    state.setIsMoving(false)
}
