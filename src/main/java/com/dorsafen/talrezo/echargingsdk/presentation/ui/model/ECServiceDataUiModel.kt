/*
 * Holds display-ready charging service fields; only chargeSpeed stays an enum, and it is optional
 * and null by default.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.model

import com.dorsafen.talrezo.linksdk.domain.model.enums.TypeEnum

data class ECServiceDataUiModel(
    val consumption: String,
    val status: String,
    val shortName: String,
    val address: String,
    val chargeSpeed: TypeEnum? = null,
    val duration: String
)
