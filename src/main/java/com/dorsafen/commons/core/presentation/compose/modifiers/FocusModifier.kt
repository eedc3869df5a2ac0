/*
 * Clears Compose focus when the on-screen keyboard goes from shown to hidden.
 * IsKeyboardVisibleState listens for global layout passes on the host view and reads IME
 * visibility from the root window insets into remembered state. The modifier watches that state
 * and calls clearFocus whenever it turns false.
 */
package com.dorsafen.commons.core.presentation.compose.modifiers

import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

fun Modifier.clearFocusOnKeyboardDismiss(): Modifier = composed {
    val isKeyboardOpen by IsKeyboardVisibleState()
    val focusManager = LocalFocusManager.current

    // The state starts as false, so focus is also cleared once on first composition.
    LaunchedEffect(isKeyboardOpen) {
        if (!isKeyboardOpen) {
            focusManager.clearFocus()
        }
    }
    this
}

@Composable
internal fun IsKeyboardVisibleState(): State<Boolean> = run {
    val state = remember { mutableStateOf(false) }
    val view = LocalView.current
    DisposableEffect(view) {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val insets = ViewCompat.getRootWindowInsets(view)
            // Missing root insets count as a hidden keyboard.
            state.value = insets?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // Unregistering when the view changes or the effect leaves composition stops the listener
        // from writing into stale state.
        onDispose {
            view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }
    state
}
