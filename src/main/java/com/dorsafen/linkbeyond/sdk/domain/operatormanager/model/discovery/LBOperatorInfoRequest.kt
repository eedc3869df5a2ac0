package com.dorsafen.linkbeyond.sdk.domain.operatormanager.model.discovery

import java.io.Serializable

/**
 * Request para obtener la información de un operador
 * [userCode]: Código del usuario
 * [userShortCode]: Código corto del usuario
 * [code]: Código del operador
 */
data class LBOperatorInfoRequest(
    val code: String,
    val userCode: String?,
    val userShortCode: String?
) : Serializable
