/*
 * Collects button interactions into a shared pressed flag. A press sets it at once, and any other
 * interaction clears it after a short delay.
 */
package com.dorsafen.talrezo.uitoolkit.ui.button

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

private class CustomButtonPressCollector(
    private val isPressed: MutableState<Boolean>
) : FlowCollector<Interaction> {

    override suspend fun emit(value: Interaction) {
        // Any interaction other than a press clears the flag, including a release or a cancel,
        // after the same 100 ms wait.
        when (value) {
            is PressInteraction.Press -> isPressed.value = true
            else -> {
                // Wait briefly before clearing the pressed state so the
                // pressed style stays visible.
                delay(timeMillis = 100)
                isPressed.value = false
            }
        }
    }
}
