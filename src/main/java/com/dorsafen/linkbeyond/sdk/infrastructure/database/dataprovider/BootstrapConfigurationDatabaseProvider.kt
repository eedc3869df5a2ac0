/*
 * Stores one bootstrap configuration through the DAO and converts between the domain model and its
 * Room entity with the mapping extensions. `get` and `save` both use the constant key "FIXED_ID",
 * so the configuration lives in a single slot rather than a collection.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider

import com.dorsafen.linkbeyond.sdk.domain.bootstrapconfiguration.model.LBBootstrapConfiguration
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.BootstrapConfigurationDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.configurations.mapToBootstrapConfigurationRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.configurations.mapToLBBootstrapConfiguration

class BootstrapConfigurationDatabaseProvider(
    private val bootstrapConfigurationDao: BootstrapConfigurationDao,
) {

    /**
     * Returns null when no row exists under the shared key. Otherwise the entity is mapped back to
     * the domain model.
     */
    suspend fun get(): LBBootstrapConfiguration? =
        bootstrapConfigurationDao
            .get("FIXED_ID")
            ?.mapToLBBootstrapConfiguration()

    suspend fun save(bootstrapConfiguration: LBBootstrapConfiguration) {
        bootstrapConfigurationDao
            .insert(
                bootstrapConfigurationRoomEntity = bootstrapConfiguration
                    .mapToBootstrapConfigurationRoomEntity(
                        id = "FIXED_ID",
                    )
            )
    }

    /**
     * Clears every row in the table, not only the row under the shared key.
     */
    suspend fun delete() {
        bootstrapConfigurationDao
            .deleteAll()
    }
}
