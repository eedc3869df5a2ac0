/*
 * Turns the configuration's optional actions into a RowScope composable lambda; when actions is
 * null, the lambda emits nothing.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.toll.result

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.MapContextTopBarConfiguration

internal inline fun TopBarActions(configuration: MapContextTopBarConfiguration): @Composable RowScope.() -> Unit {
    return {
        configuration.actions?.invoke()
    }
}
