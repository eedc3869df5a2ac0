/*
 * Carries one toll route's name, distance, amount and vehicle class as ready-made strings.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.toll.state

data class TollCalculatorRouteData(
    val name: String = "",
    val distance: String = "",
    val amount: String = "",
    val vehicleClass: String = ""
)
