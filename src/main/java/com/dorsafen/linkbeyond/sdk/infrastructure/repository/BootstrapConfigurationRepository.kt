/*
 * Adapts a local database provider to the bootstrap configuration repository interface, passing
 * reads, saves and deletes straight through to it.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.repository

import com.dorsafen.linkbeyond.sdk.domain.bootstrapconfiguration.model.LBBootstrapConfiguration
import com.dorsafen.linkbeyond.sdk.domain.bootstrapconfiguration.repository.IBootstrapConfigurationRepository
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider.BootstrapConfigurationDatabaseProvider

class BootstrapConfigurationRepository constructor(
    private val bootstrapConfigurationDatabaseProvider: BootstrapConfigurationDatabaseProvider
) : IBootstrapConfigurationRepository {
    override suspend fun getPersistedBootstrapConfiguration(): LBBootstrapConfiguration {
        // When nothing is stored, the provider returns null and callers get a default-constructed
        // configuration instead, so this read never yields null.
        return bootstrapConfigurationDatabaseProvider.get() ?: LBBootstrapConfiguration()
    }

    override suspend fun saveBootstrapConfiguration(bootstrapConfiguration: LBBootstrapConfiguration) {
        bootstrapConfigurationDatabaseProvider.save(bootstrapConfiguration)
    }

    override suspend fun deleteBootstrapConfiguration() {
        bootstrapConfigurationDatabaseProvider.delete()
    }
}
