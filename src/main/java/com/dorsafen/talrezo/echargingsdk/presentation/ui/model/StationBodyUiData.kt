/*
 * Holds station body data for the UI. Only code is non-null, and services may be null as well as
 * empty.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.model

import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.mapper.model.CertificateModel

data class StationBodyUiData(
    val id: String?,
    val offerId: String?,
    val score: CertificateModel?,
    val code: String,
    val services: List<ServiceUiModel>?
)
