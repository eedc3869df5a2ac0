package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap

import java.io.Serializable

/**
 * Data Endpoint Model
 */
data class LBInfoEndpoint(
    val backendEndpoint: LBEndpoint?,
    val merchantEndpoint: LBEndpoint?
) : Serializable
