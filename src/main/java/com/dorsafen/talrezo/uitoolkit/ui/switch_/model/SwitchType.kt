/*
 * Picks the control kind: none, a switch with its checked state, or a text button.
 */
package com.dorsafen.talrezo.uitoolkit.ui.switch_.model

sealed class SwitchType {
    object None: SwitchType()
    data class Switch(val checked: Boolean): SwitchType()
    data class Button(val text: String): SwitchType()
}
