/*
 * Wraps configuration.routeCardContent in a composable lambda that calls it when the card composes
 * its content.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.toll.result

import androidx.compose.runtime.Composable

internal inline fun RouteCardContent(
    configuration: TollCalculatorResultMapConfiguration
): @Composable () -> Unit {
    return {
        configuration.routeCardContent()
    }
}
