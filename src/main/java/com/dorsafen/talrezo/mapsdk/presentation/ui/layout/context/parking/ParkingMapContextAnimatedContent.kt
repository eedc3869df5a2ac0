/*
 * Lays out the parking map overlay in one ConstraintLayout: a search-or-pin section at the top, a
 * column of side buttons at the end edge, and up to two optional sections stacked below them. The
 * side buttons and the bottom sheet send map actions to onCurrentLocationButtonClick,
 * onZoomInButtonClick and onZoomOutButtonClick. Each of these returns camera options through
 * onSuccess, which the map view then eases to. State comes from the caller through MutableState
 * holders and mapState, so changes made elsewhere recompose this layout.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking.model.ParkingUiData
import com.dorsafen.talrezo.mapsdk.presentation.ui.state.MapState
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.easeTo

@Composable
internal fun AnimatedVisibilityScope.ParkingMapContextAnimatedContent(
    configuration: ParkingMapContextConfiguration,
    searchBarModifier: Modifier,
    onSearchBarClicked: (String) -> Unit,
    searchBarQueryState: MutableState<String>,
    clearSearchFocus: MutableState<Boolean>,
    sideButtonsModifier: Modifier,
    parkingUiData: MutableState<ParkingUiData?>,
    isPinMoving: MutableState<Boolean>,
    mapState: MapState,
    mapView: MapView
) {
    // Navigation-bar padding keeps the sections anchored to the parent bottom above the system
    // navigation bar.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
    ) {
        // Theme values are read here because the constraint blocks are not composable
        val xxlMargin = TalreZoTheme.dimens.xxl
        val largeMargin = TalreZoTheme.dimens.large

        // Refs are created from id constants rather than createRefs(), so each one is keyed by its
        // RefId value.
        val searchOrPin = createRefFor(SearchOrPinSectionRefId)
        val sideButtons = createRefFor(SideButtonsRefId)

        // These refs are handed to SideButtons, which places its own children. They are created
        // here so that zoomOutButton can also feed the barrier below.
        val (currentLocationButton, zoomInButton, zoomOutButton) = createRefsFor(
            CurrentLocationButtonRefId,
            ZoomInRefId,
            ZoomOutRefId
        )

        // The barrier sits xxlMargin below whichever is lower, the side button column or the
        // zoom-out button. It is the bottom sheet's bottom anchor when there is no below-content
        // section.
        val generateBarrier = createBottomBarrier(
            sideButtons,
            zoomOutButton,
            margin = xxlMargin
        )

        Column(modifier = Modifier
            .fillMaxWidth()
            .constrainAs(searchOrPin) {
                // Pinned to the top and centred between the parent's start and end edges.
                top.linkTo(parent.top)
                linkTo(
                    start = parent.start,
                    end = parent.end
                )
            }
        ) {
            ParkingMapContextSearchOrPinSection(
                configuration = configuration,
                searchBarModifier = searchBarModifier,
                onSearchBarClicked = onSearchBarClicked,
                queryState = searchBarQueryState,
                clearFocus = clearSearchFocus,
                parkingUiData = { parkingUiData },
                mapState = mapState
            )
        }

        Column(
            modifier = Modifier.constrainAs(sideButtons) {
                // With a bottom sheet, the buttons sit xxlMargin above the sheet's top. Without
                // one, they rest on the parent's bottom.
                if (configuration.bottomSheetSection != null) {
                    bottom.linkTo(
                        anchor = configuration.bottomSheetSection.ref.top,
                        margin = xxlMargin
                    )
                } else {
                    bottom.linkTo(parent.bottom)
                }
                end.linkTo(
                    anchor = parent.end,
                    margin = xxlMargin
                )
            }
        ) {
            SideButtons(
                modifier = sideButtonsModifier,
                onCurrentLocationButtonTextRef = currentLocationButton,
                isMapFollowingUser = mapState.isMapFollowingUser.value,
                onCurrentLocationButtonClicked = {
                    onCurrentLocationButtonClick(
                        onSuccess = { camera ->
                            mapView.easeTo(
                                cameraOptions = camera,
                                animationOptions = MapAnimationOptions.mapAnimationOptions {
                                    // 1.25 * 1000 gives a 1250 ms ease for re-centring,
                                    // independent of MAP_ANIMATION_DURATION.
                                    duration((1.25 * 1000).toLong())
                                }
                            )
                        }
                    )
                },
                onZoomInButtonClick = {
                    onZoomInButtonClick(
                        mapView = mapView,
                        onSuccess = { camera ->
                            mapView.easeTo(
                                cameraOptions = camera,
                                animationOptions = MapAnimationOptions.mapAnimationOptions {
                                    // Zoom in and zoom out share MAP_ANIMATION_DURATION, given to
                                    // the Mapbox animation options in milliseconds.
                                    duration(MAP_ANIMATION_DURATION.toLong())
                                }
                            )
                        }
                    )
                },
                onZoomInButtonTextRef = zoomInButton,
                onZoomOutButtonClick = {
                    onZoomOutButtonClick(
                        mapView = mapView,
                        onSuccess = { camera ->
                            mapView.easeTo(
                                cameraOptions = camera,
                                animationOptions = MapAnimationOptions.mapAnimationOptions {
                                    duration(MAP_ANIMATION_DURATION.toLong())
                                }
                            )
                        }
                    )
                },
                onZoomOutButtonTextRef = zoomOutButton
            )
        }

        if (configuration.bottomSheetSection != null) {
            Column(
                modifier = Modifier.constrainAs(configuration.bottomSheetSection.ref) {
                    // The sheet's top follows the bottom of the side button column.
                    top.linkTo(sideButtons.bottom)

                    // If a below-content section exists, the sheet ends at that section's top.
                    // Otherwise it ends largeMargin above the barrier.
                    if (configuration.belowContentBottomSheetSection?.ref != null) {
                        bottom.linkTo(configuration.belowContentBottomSheetSection.ref.top)
                    } else {
                        bottom.linkTo(
                            anchor = generateBarrier,
                            margin = largeMargin
                        )
                    }
                }
            ) {
                ParkingMapContextBottomSheetSection(
                    configuration = configuration.bottomSheetSection,
                    onBottomSheetOpened = {
                        if (mapState.isMapFollowingUser.value) {
                            onCurrentLocationButtonClick(
                                onSuccess = { camera ->
                                    mapView.easeTo(
                                        cameraOptions = camera,
                                        animationOptions = MapAnimationOptions.mapAnimationOptions {
                                            // This ease runs 25% longer than the zoom animations.
                                            // toLong() drops any fraction of a millisecond.
                                            duration((MAP_ANIMATION_DURATION * 1.25).toLong())
                                        }
                                    )
                                }
                            )
                        }
                    },
                    isPinMoving = isPinMoving.value
                )
            }
        }

        if (configuration.belowContentBottomSheetSection != null) {
            Column(
                modifier = Modifier.constrainAs(
                    configuration.belowContentBottomSheetSection.ref
                ) {
                    if (configuration.bottomSheetSection != null) {
                        // The negative margin pulls this section 8 dp up, so it overlaps the
                        // sheet's bottom edge.
                        top.linkTo(
                            anchor = configuration.bottomSheetSection.ref.bottom,
                            margin = (-8).dp
                        )
                    } else {
                        top.linkTo(anchor = sideButtons.bottom)
                    }
                    // The below-content section always ends at the parent's bottom, whichever top
                    // anchor is used.
                    bottom.linkTo(parent.bottom)
                }
            ) {
                configuration.belowContentBottomSheetSection.content()
            }
        }
    }
}
