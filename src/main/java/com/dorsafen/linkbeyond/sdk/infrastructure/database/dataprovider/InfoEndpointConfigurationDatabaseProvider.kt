/*
 * Holds one info endpoint configuration under the constant key "FIXED_ID" and maps it to and from
 * its Room entity. `get` reads under the same key that `save` writes.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBInfoEndpoint
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.InfoEndpointDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.configurations.mapToInfoEndpointRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.configurations.mapToLBInfoEndpoint

class InfoEndpointConfigurationDatabaseProvider(
    private val infoEndpointDao: InfoEndpointDao,
) {

    /**
     * Null when nothing has been saved under the key.
     */
    suspend fun get(): LBInfoEndpoint? =
        infoEndpointDao
            .get("FIXED_ID")
            ?.mapToLBInfoEndpoint()

    suspend fun save(infoEndpoint: LBInfoEndpoint) {
        infoEndpointDao
            .insert(
                infoEndpoint.mapToInfoEndpointRoomEntity(
                        id = "FIXED_ID",
                    )
            )
    }

    /**
     * Clears the whole table through `deleteAll`, not only the fixed-key row.
     */
    suspend fun delete() {
        infoEndpointDao
            .deleteAll()
    }
}
