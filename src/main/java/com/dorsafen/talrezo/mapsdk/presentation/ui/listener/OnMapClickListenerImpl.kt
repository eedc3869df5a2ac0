/*
 * Relays map taps to one replaceable callback through a shared listener object, and the last
 * function passed to setOnClick receives each tapped point.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.listener

import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.gestures.OnMapClickListener

class OnMapClickListenerImpl private constructor(): OnMapClickListener {
    companion object {
        private var instance: OnMapClickListenerImpl? = null

        /**
         * Returns the same object on every call after the first, so all callers share one
         * callback.
         */
        fun getInstance(): OnMapClickListenerImpl {
            return instance ?: run {
                val newInstance = OnMapClickListenerImpl()
                instance = newInstance
                newInstance
            }
        }
    }

    private var onClick: ((Point) -> Unit)? = null

    fun setOnClick(function: (Point) -> Unit) {
        this.onClick = function
    }

    override fun onMapClick(point: Point): Boolean {
        // Taps before any setOnClick call are ignored.
        onClick?.invoke(point)
        // Returning true reports the click as consumed.
        return true
    }
}
