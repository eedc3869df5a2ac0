package com.dorsafen.linkbeyond.sdk.domain.operatormanager.model.discovery

import java.io.Serializable

/**
 * Tipo offline
 * [typeId]: Identificador del tipo
 * [code]: Código del tipo
 */
data class LBOfflineType(
    val code: String?,
    val typeId: String?
) : Serializable
