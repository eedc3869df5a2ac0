/*
 * Holds e-charging contract details; every field defaults to null when not supplied.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails.model

data class EChargingSectionData(
    val contractNumber: String? = null,
    val mobiEId: String? = null,
    val tariff: String? = null
)
