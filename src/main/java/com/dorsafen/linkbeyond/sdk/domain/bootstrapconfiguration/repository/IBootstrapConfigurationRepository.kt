/*
 * Declares suspending load, save and delete operations on the persisted bootstrap configuration,
 * which the use cases read, change and write back.
 */
package com.dorsafen.linkbeyond.sdk.domain.bootstrapconfiguration.repository

import com.dorsafen.linkbeyond.sdk.domain.bootstrapconfiguration.model.LBBootstrapConfiguration

internal interface IBootstrapConfigurationRepository {

    suspend fun getPersistedBootstrapConfiguration(): LBBootstrapConfiguration

    suspend fun saveBootstrapConfiguration(bootstrapConfiguration: LBBootstrapConfiguration)

    suspend fun deleteBootstrapConfiguration()

}
