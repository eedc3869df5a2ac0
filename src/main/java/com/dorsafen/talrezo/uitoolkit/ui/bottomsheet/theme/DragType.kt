/*
 * Sealed set of variants holding composable icon lambdas: a single icon, separate expanded and
 * retracted icons, or an optional icon.
 */
package com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.theme

import androidx.compose.runtime.Composable

sealed class DragType {
    data class Default(val icon: @Composable () -> Unit): DragType()

    data class Expandable(
        val expandedIcon: @Composable () -> Unit,
        val retractedIcon: @Composable () -> Unit,
    ) : DragType()

    /**
     * The icon defaults to null, so `None()` needs no arguments.
     */
    data class None(val icon: (@Composable () -> Unit)? = null) : DragType()

    companion object
}
