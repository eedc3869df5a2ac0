/*
 * Tracks which step of a fixed-length stepper is current and keeps a LazyListState scrolled to it.
 * The current step lives in a MutableIntState, so composables calling isCurrent or isComplete
 * recompose when it changes, while nextStep and previousStep clamp the index and launch a scroll
 * in the given scope.
 */
package com.dorsafen.talrezo.uitoolkit.ui.stepper.state

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CustomStepperState(
    private val scope: CoroutineScope,
    val steps: Int,
    private val stepsDescriptions: List<String>,
    private val currentStepState: State<Int>,
    val lazyListState: LazyListState
) {

    /**
     * Seeded once from currentStepState; after that only nextStep and previousStep change it.
     */
    private val currentStepMutable: MutableIntState = mutableIntStateOf(currentStepState.value)
    private var currentStep: Int
        get() { return currentStepMutable.intValue }
        set(value) { currentStepMutable.intValue = value }

    fun getStepDescription(step: Int) = stepsDescriptions.getOrNull(step)
    fun isFirst(step: Int) = step == 0
    fun isCurrent(step: Int) = step == currentStep
    fun isComplete(step: Int) = step < currentStep

    fun nextStep() {
        // Keeps the index within 0 to steps - 1: with steps = 3 and currentStep = 2 nothing
        // increments, yet the scroll to item 2 still runs.
        if (currentStep < steps - 1) {
            currentStep++
        }
        scope.launch {
            lazyListState.scrollToItem(currentStep)
        }
    }

    fun previousStep() {
        if (currentStep > 0) {
            currentStep--
        }
        scope.launch {
            lazyListState.scrollToItem(currentStep)
        }
    }
}
