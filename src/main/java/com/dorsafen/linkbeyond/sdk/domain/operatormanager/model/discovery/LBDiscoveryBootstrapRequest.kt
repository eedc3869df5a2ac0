package com.dorsafen.linkbeyond.sdk.domain.operatormanager.model.discovery

import java.io.Serializable

/**
 * Request para obtener la información offline de operadores.
 *
 * [lastOfflineDate] es la fecha de la última información offline recibida, o `null` si no la hay.
 */
data class LBDiscoveryBootstrapRequest(
    val userCode: String?,
    val userShortCode: String?,
    val lastOfflineDate: Long?
) : Serializable
