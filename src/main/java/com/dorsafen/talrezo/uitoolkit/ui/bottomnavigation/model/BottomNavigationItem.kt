/*
 * Describes one bottom bar entry; the shape factory counts these entries and places its curve over
 * the first one with isMain set.
 */
package com.dorsafen.talrezo.uitoolkit.ui.bottomnavigation.model

import androidx.compose.ui.graphics.vector.ImageVector

data class BottomNavigationItem(
    val id: String,
    val isMain: Boolean,
    val title: String,
    val contentDescription: String,
    val selectedImageVector: ImageVector,
    val unselectedImageVector: ImageVector,
)
