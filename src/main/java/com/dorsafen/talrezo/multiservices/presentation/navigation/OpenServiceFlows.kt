package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.navigation.NavController

/**
 * The service details screen opens each SDK flow through the opener written for it.
 */
internal fun NavController.openEChargingFlow() = openEchargingMap(this)

internal fun NavController.openParkingFlow() = openParkingMap(this)

internal fun NavController.openCooltraFlow() = openCooltraMap(this)

internal fun NavController.openTransportsFlow() = openTransportsSdk(this)

/**
 * The upsell's additional information leads to the benefits page.
 */
internal fun NavController.navigateUpsell() = openBenefits(this)
