/*
 * Passes the start and end of map pan gestures to two replaceable callbacks. These are held by one
 * lazily created shared listener, so setting a callback replaces it for every caller.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.listener

import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.maps.plugin.gestures.OnMoveListener

class OnMoveListenerImpl private constructor(): OnMoveListener {
    companion object {
        private var instance: OnMoveListenerImpl? = null

        fun getInstance(): OnMoveListenerImpl {
            return instance ?: run {
                val newInstance = OnMoveListenerImpl()
                instance = newInstance
                newInstance
            }
        }
    }

    /**
     * Each callback stays null until its setter runs, and a null callback makes that phase a
     * no-op.
     */
    private var onMoveStarted: (() -> Unit)? = null
    private var onMoveFinished: (() -> Unit)? = null

    fun setOnMoveStarted(function: () -> Unit) {
        this.onMoveStarted = function
    }

    fun setOnMoveFinished(function: () -> Unit) {
        this.onMoveFinished = function
    }

    override fun onMoveBegin(detector: MoveGestureDetector) {
        onMoveStarted?.invoke()
    }

    override fun onMove(detector: MoveGestureDetector): Boolean {
        // Returning false leaves the pan to the map; this listener reports only when the gesture
        // begins and ends.
        return false
    }

    override fun onMoveEnd(detector: MoveGestureDetector) {
        onMoveFinished?.invoke()
    }
}
