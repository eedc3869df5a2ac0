/*
 * Describes one station service for display. The name is a string resource id to resolve, not
 * text. Socket, info and locationId are required, and the other fields may be null.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.model

import androidx.annotation.StringRes
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.ECAvailabilityType
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.ECSocket
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.provision.ECServiceInfo

data class ServiceUiModel(
    @StringRes
    val name: Int,
    val locationCode: String?,
    val locationId: String,
    val socket: ECSocket,
    val maxElectricPower: String?,
    val availability: ECAvailabilityType?,
    val details: String?,
    val info: ECServiceInfo
)
