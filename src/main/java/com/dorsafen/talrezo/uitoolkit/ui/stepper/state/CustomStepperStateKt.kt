/*
 * Creates a CustomStepperState that persists across recompositions, tied to a composition-bound
 * coroutine scope and a lazy list state, and scrolls the list to the start step once on first
 * composition.
 */
package com.dorsafen.talrezo.uitoolkit.ui.stepper.state

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState

@Composable
fun rememberCustomStepperState(
    numberOfSteps: Int,
    startStep: Int = 0,
    labels: List<String> = listOf(),
    state: LazyListState = rememberLazyListState()
): CustomStepperState {
    val scope = rememberCoroutineScope()
    val currentStepState = rememberUpdatedState(startStep)

    // remember has no keys, so the instance built on first composition is kept; later
    // numberOfSteps, labels or state arguments do not reach it.
    val customStepperState =
        remember {
            CustomStepperState(
                scope = scope,
                steps = numberOfSteps,
                stepsDescriptions = labels,
                currentStepState = currentStepState,
                lazyListState = state
            )
        }

    // Scrolls the list to the start step once, when first composed.
    LaunchedEffect(Unit) {
        state.scrollToItem(startStep)
    }

    return customStepperState
}
