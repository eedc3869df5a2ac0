package com.dorsafen.commons.core.presentation

import android.view.Window

import androidx.core.view.WindowCompat

/**
 * Lets the window content draw behind the system bars
 */
fun Window.setFullScreen() {
    // With false, the content must handle system bar insets itself.
    WindowCompat.setDecorFitsSystemWindows(
        this,
        false
    )
}
