package com.dorsafen.linkbeyond.sdk.domain.operatormanager.model.discovery

import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBOperatorInfo
import java.io.Serializable

/**
 * Información offline de operadores
 * [operatorInfoOfflineList]: Información de los operadores
 * [kUser]: Clave del usuario
 * [offlineTypeList]: Tipos offline
 * [timestamp]: Marca de tiempo
 */
data class LBOfflineBootstrap(
    val kUser: String?,
    val operatorInfoOfflineList: List<LBOperatorInfo>?,
    val timestamp: Long?,
    val offlineTypeList: List<LBOfflineType>?
) : Serializable
