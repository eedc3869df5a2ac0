/*
 * Holds the top bar settings and the camera-tap and center-on-my-location callbacks for a traffic
 * camera map context.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.camera

import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.MapContextConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.MapContextTopBarConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.camera.model.ServiceData

/**
 * As a data class, equality compares the lambda properties by reference, so newly created lambdas
 * make otherwise equal instances unequal.
 */
data class TrafficCameraMapContextConfiguration(
    val topBarConfiguration: MapContextTopBarConfiguration,
    val onCameraClicked: (ServiceData) -> Unit,
    val onCenterMyLocationButtonClick: () -> Unit ) : MapContextConfiguration
