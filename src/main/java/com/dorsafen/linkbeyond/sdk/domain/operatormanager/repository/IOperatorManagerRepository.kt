package com.dorsafen.linkbeyond.sdk.domain.operatormanager.repository

import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBOperatorInfo
import com.dorsafen.linkbeyond.sdk.domain.operatormanager.model.discovery.LBDiscoveryBootstrapRequest
import com.dorsafen.linkbeyond.sdk.domain.operatormanager.model.discovery.LBOfflineBootstrap
import com.dorsafen.linkbeyond.sdk.domain.operatormanager.model.discovery.LBOperatorInfoRequest

/**
 * Interfaz del repositorio de operadores
 */
interface IOperatorManagerRepository {

    /**
     * Función para obtener la información de un operador
     * @param operatorInfoRequest Request con la información necesaria para obtener la información del operador
     */
    suspend fun getOperatorInfo(
        operatorInfoRequest: LBOperatorInfoRequest
    ): LBOperatorInfo

    /**
     * Función para obtener la información offline de operadores
     * @param discoveryBootstrapRequest Request con la información necesaria para obtener la información offline
     */
    suspend fun fetchOfflineOperatorInfo(
        discoveryBootstrapRequest: LBDiscoveryBootstrapRequest
    ): LBOfflineBootstrap?

    /**
     * Función para obtener la información offline persistida
     */
    suspend fun getPersistedOfflineOperatorInfo(): LBOfflineBootstrap?

    /**
     * Función para eliminar la información offline persistida
     */
    suspend fun deleteOfflineOperatorInfo()

    /**
     * Función para guardar o actualizar la información offline
     * @param offlineOperatorInfo Información offline de operadores
     */
    suspend fun saveOfflineOperatorInfo(offlineOperatorInfo: LBOfflineBootstrap)
}
