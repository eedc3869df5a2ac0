/*
 * Watches the given LifecycleOwner, registering itself at construction. It reports whether the
 * owner is STARTED or RESUMED, and flags the stretch between a pause and the next resume or stop.
 */
package com.dorsafen.talrezo.multiservices.infrastructure

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import javax.inject.Inject

class ComponentStateDataProvider @Inject constructor(
    private val lifecycleOwner: LifecycleOwner
) : LifecycleEventObserver {
    /**
     * Set on ON_PAUSE and cleared on ON_RESUME or ON_STOP, so pause then resume ends false.
     */
    var isPausedWithoutGoingBackground: Boolean = false
        private set

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    val isForeground: Boolean
        get() = setOf(Lifecycle.State.STARTED, Lifecycle.State.RESUMED).contains(state)

    private val state: Lifecycle.State
        get() = lifecycleOwner.lifecycle.currentState

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> Unit
            Lifecycle.Event.ON_START -> Unit
            Lifecycle.Event.ON_RESUME -> isPausedWithoutGoingBackground = false
            Lifecycle.Event.ON_PAUSE -> isPausedWithoutGoingBackground = true
            Lifecycle.Event.ON_STOP -> isPausedWithoutGoingBackground = false
            Lifecycle.Event.ON_DESTROY -> Unit
            Lifecycle.Event.ON_ANY -> Unit
        }
    }
}
