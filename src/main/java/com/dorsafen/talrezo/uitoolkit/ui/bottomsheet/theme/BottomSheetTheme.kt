/*
 * Holds the styling settings for a bottom sheet, plus ready-made presets for those settings and
 * for the drag handle. The presets hang off the companions as Composable getters that read
 * Material defaults and app theme values, so each read happens in composition and builds a fresh
 * instance. Internal lambdas supply a standard handle and chevron icons.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.theme

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme

/**
 * Because this is a data class, a preset can be adjusted one field at a time:
 * BottomSheetTheme.default.copy(sheetSwipeEnabled = false) keeps every other field.
 */
data class BottomSheetTheme(
    val scrimColor: Color,
    val sheetContainerColor: Color,
    val dragType: DragType,
    val sheetSwipeEnabled: Boolean,
    val sheetShadowElevation: Dp,
    val skipPartiallyExpanded: Boolean
) {
    /**
     * The companion is empty and serves only as a receiver for the preset extension properties.
     */
    companion object
}

/**
 * The getter is Composable because it reads TalreZoTheme colors. Each read builds a new instance,
 * and it can only be read inside composition.
 */
val BottomSheetTheme.Companion.default: BottomSheetTheme
    @Composable get() =
        BottomSheetTheme(
            scrimColor = BottomSheetDefaults.ScrimColor,
            sheetContainerColor = TalreZoTheme.colorScheme.background,
            dragType = DragType.default,
            sheetSwipeEnabled = true,
            sheetShadowElevation = BottomSheetDefaults.Elevation,
            skipPartiallyExpanded = true
        )

/**
 * Same as default except the drag type, which swaps the plain handle for arrow icons.
 */
val BottomSheetTheme.Companion.expandable: BottomSheetTheme
    @Composable get() = BottomSheetTheme(
        scrimColor = BottomSheetDefaults.ScrimColor,
        sheetContainerColor = TalreZoTheme.colorScheme.background,
        dragType = DragType.expandable,
        sheetSwipeEnabled = true,
        sheetShadowElevation = BottomSheetDefaults.Elevation,
        skipPartiallyExpanded = true
    )


val DragType.Companion.default: DragType.Default
    /**
     * Wraps the standard Material drag handle in a lambda.
     */
    @Composable get() = DragType.Default(
        { BottomSheetDefaults.DragHandle() }
    )

val DragType.Companion.expandable: DragType.Expandable
    /**
     * Shows an up arrow while retracted and a down arrow while expanded, both without content
     * descriptions.
     */
    @Composable get() = DragType.Expandable(
        retractedIcon = { Icon(imageVector = Icons.Default.KeyboardArrowUp, contentDescription = null) },
        expandedIcon = { Icon(imageVector = Icons.Default.KeyboardArrowDown, contentDescription = null) }
    )

val DragType.Companion.none: DragType.None
    /**
     * Built with no arguments, unlike the other two drag presets.
     */
    @Composable get() = DragType.None()

// Standard Material drag handle for the default drag type.
internal val defaultDragHandle: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle()
}

// Shown while the sheet is expanded.
internal val expandedDragIcon: @Composable () -> Unit = {
    Icon(TalreZoTheme.icons.chevronDown.size24, contentDescription = null)
}

// Shown while the sheet is retracted.
internal val retractedDragIcon: @Composable () -> Unit = {
    Icon(TalreZoTheme.icons.chevronUp.size24, contentDescription = null)
}
