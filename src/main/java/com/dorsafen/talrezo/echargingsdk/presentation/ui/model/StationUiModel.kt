/*
 * Combines one station header with its list of body entries and an optional address.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.model

import com.dorsafen.talrezo.linksdk.domain.model.model.AddressModel

/**
 * isLoading is true unless the caller passes false.
 */
data class StationUiModel(
    val headerUiData: StationHeaderUiData,
    val bodyUiData: List<StationBodyUiData>,
    val address: AddressModel?,
    val isLoading: Boolean = true
)
