// Stand-in for the Mapbox Maps SDK view (com.mapbox.maps:android is not served): a plain surface that keeps
// its map's camera and turns taps, drags and pinches, read by the served Mapbox gestures library, into the
// click, move and scale listeners that the app registers on the map. It draws no map.
package com.mapbox.maps

import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import com.mapbox.android.gestures.AndroidGesturesManager
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.android.gestures.StandardGestureDetector
import com.mapbox.android.gestures.StandardScaleGestureDetector
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin

class MapView(context: Context) : View(context) {

    val mapboxMap = MapboxMap(this)

    internal val locationComponent = LocationComponentPlugin()

    private val gestures = AndroidGesturesManager(context).apply {
        setStandardGestureListener(object : StandardGestureDetector.SimpleStandardOnGestureListener() {
            override fun onSingleTapConfirmed(event: MotionEvent): Boolean =
                mapboxMap.click(ScreenCoordinate(event.x.toDouble(), event.y.toDouble()))
        })
        setMoveGestureListener(object : MoveGestureDetector.OnMoveGestureListener {
            override fun onMoveBegin(detector: MoveGestureDetector): Boolean {
                mapboxMap.moveListeners.toList().forEach { it.onMoveBegin(detector) }
                return true
            }

            override fun onMove(detector: MoveGestureDetector, distanceX: Float, distanceY: Float): Boolean {
                // A listener that returns true takes the move over, so the camera stays.
                if (mapboxMap.moveListeners.toList().none { it.onMove(detector) }) {
                    mapboxMap.panBy(distanceX.toDouble(), distanceY.toDouble())
                }
                return true
            }

            override fun onMoveEnd(detector: MoveGestureDetector, velocityX: Float, velocityY: Float) {
                mapboxMap.moveListeners.toList().forEach { it.onMoveEnd(detector) }
                mapboxMap.cameraSettled()
            }
        })
        setStandardScaleGestureListener(object : StandardScaleGestureDetector.StandardOnScaleGestureListener {
            override fun onScaleBegin(detector: StandardScaleGestureDetector): Boolean {
                mapboxMap.scaleListeners.toList().forEach { it.onScaleBegin(detector) }
                return true
            }

            override fun onScale(detector: StandardScaleGestureDetector): Boolean {
                mapboxMap.zoomBy(detector.scaleFactor.toDouble())
                mapboxMap.scaleListeners.toList().forEach { it.onScale(detector) }
                return true
            }

            override fun onScaleEnd(detector: StandardScaleGestureDetector, velocityX: Float, velocityY: Float) {
                mapboxMap.scaleListeners.toList().forEach { it.onScaleEnd(detector) }
                mapboxMap.cameraSettled()
            }
        })
    }

    init {
        setBackgroundColor(Color.rgb(0xE6, 0xEB, 0xE0))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = gestures.onTouchEvent(event) || super.onTouchEvent(event)
}
