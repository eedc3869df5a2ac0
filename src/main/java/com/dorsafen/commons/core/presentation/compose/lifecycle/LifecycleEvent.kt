package com.dorsafen.commons.core.presentation.compose.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * The last lifecycle event of the current lifecycle owner; composition is redone at each event.
 */
@Composable
fun rememberLifecycleEvent(): Lifecycle.Event {
    val lifecycleOwner = LocalLifecycleOwner.current
    var lifecycleEvent by remember { mutableStateOf(Lifecycle.Event.ON_ANY) }
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event -> lifecycleEvent = event }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    return lifecycleEvent
}

val Lifecycle.Event.isOnStart: Boolean
    get() = this == Lifecycle.Event.ON_START

val Lifecycle.Event.isOnResume: Boolean
    get() = this == Lifecycle.Event.ON_RESUME

val Lifecycle.Event.isOnPause: Boolean
    get() = this == Lifecycle.Event.ON_PAUSE

val Lifecycle.Event.isOnStop: Boolean
    get() = this == Lifecycle.Event.ON_STOP
