// Stand-in for the Mapbox gestures plugin (com.mapbox.maps:android is not served): the map keeps the app's
// click, move and scale listeners, and its view calls them from the served gesture detectors.
package com.mapbox.maps.plugin.gestures

import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.android.gestures.StandardScaleGestureDetector
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap

fun interface OnMapClickListener {
    /** Returning true consumes the click, so listeners added later don't hear it. */
    fun onMapClick(point: Point): Boolean
}

interface OnMoveListener {
    fun onMoveBegin(detector: MoveGestureDetector)

    /** Returning true takes the move over, so the camera does not pan. */
    fun onMove(detector: MoveGestureDetector): Boolean
    fun onMoveEnd(detector: MoveGestureDetector)
}

interface OnScaleListener {
    fun onScaleBegin(detector: StandardScaleGestureDetector)
    fun onScale(detector: StandardScaleGestureDetector)
    fun onScaleEnd(detector: StandardScaleGestureDetector)
}

fun MapboxMap.addOnMapClickListener(onMapClickListener: OnMapClickListener) {
    clickListeners.add(onMapClickListener)
}

fun MapboxMap.removeOnMapClickListener(onMapClickListener: OnMapClickListener) {
    clickListeners.remove(onMapClickListener)
}

fun MapboxMap.addOnMoveListener(onMoveListener: OnMoveListener) {
    moveListeners.add(onMoveListener)
}

fun MapboxMap.removeOnMoveListener(onMoveListener: OnMoveListener) {
    moveListeners.remove(onMoveListener)
}

fun MapboxMap.addOnScaleListener(onScaleListener: OnScaleListener) {
    scaleListeners.add(onScaleListener)
}

fun MapboxMap.removeOnScaleListener(onScaleListener: OnScaleListener) {
    scaleListeners.remove(onScaleListener)
}
