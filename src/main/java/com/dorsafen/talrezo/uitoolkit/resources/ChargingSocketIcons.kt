/*
 * Groups the charging socket icons as composable properties, each loading its vector drawable on
 * every read.
 */
package com.dorsafen.talrezo.uitoolkit.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

class ChargingSocketIcons {

    val ccs2: ImageVector @Composable get() = getCcs2Icon()

    val cee: ImageVector @Composable get() = getCeeIcon()

    val chadeMo: ImageVector @Composable get() = getChadeMoIcon()

    val schuko: ImageVector @Composable get() = getSchukoIcon()

    val type2: ImageVector @Composable get() = getType2Icon()

}
