/*
 * Passes the begin, each step and the end of pinch-zoom gestures to three replaceable callbacks.
 * These are stored on one lazily created shared listener. The detector is not passed on, so a
 * callback learns only that its phase occurred, not the scale factor.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.listener

import com.mapbox.android.gestures.StandardScaleGestureDetector
import com.mapbox.maps.plugin.gestures.OnScaleListener

class OnScaleListenerImpl private constructor(): OnScaleListener {
    companion object {
        private var instance: OnScaleListenerImpl? = null

        fun getInstance(): OnScaleListenerImpl {
            return instance ?: run {
                val newInstance = OnScaleListenerImpl()
                instance = newInstance
                newInstance
            }
        }
    }

    /**
     * Each callback stays null until its setter runs, and a null callback makes that phase a
     * no-op.
     */
    private var onScaleChangeBegin: (() -> Unit)? = null
    private var onScaleChange: (() -> Unit)? = null
    private var onScaleChangeEnded: (() -> Unit)? = null

    fun setOnScaleChange(function: () -> Unit) {
        this.onScaleChange = function
    }

    fun setOnScaleChangeBegin(function: () -> Unit) {
        this.onScaleChangeBegin = function
    }

    fun setOnScaleChangeEnded(function: () -> Unit) {
        this.onScaleChangeEnded = function
    }

    /**
     * Fires repeatedly while the pinch is in progress, so this callback may run many times per
     * gesture.
     */
    override fun onScale(detector: StandardScaleGestureDetector) {
        onScaleChange?.invoke()
    }

    override fun onScaleBegin(detector: StandardScaleGestureDetector) {
        onScaleChangeBegin?.invoke()
    }

    override fun onScaleEnd(detector: StandardScaleGestureDetector) {
        onScaleChangeEnded?.invoke()
    }
}
