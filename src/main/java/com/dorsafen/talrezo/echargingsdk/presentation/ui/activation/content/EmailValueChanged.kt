/*
 * Stores each typed e-mail value and raises the clear-error flag, so errors stay hidden until the
 * next focus loss.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content

import androidx.compose.runtime.MutableState

private class EmailValueChanged(
    private val emailDelegate: MutableState<String?>,
    private val isClearEmailErrorDelegate: MutableState<Boolean>,
) : (String) -> Unit {

    override fun invoke(it: String) {
        emailDelegate.value = it
        isClearEmailErrorDelegate.value = true
    }
}
