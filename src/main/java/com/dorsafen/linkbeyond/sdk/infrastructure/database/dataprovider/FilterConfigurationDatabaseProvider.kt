/*
 * Keeps one filter configuration in the database under the constant key "FIXED_ID" and maps
 * between the domain filter and its Room entity. `get` reads the row that `save` writes under that
 * key.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBFilter
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.FilterDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.configurations.mapToFilterRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.configurations.mapToLBFilter

class FilterConfigurationDatabaseProvider(
    private val filterDao: FilterDao,
) {

    suspend fun get(): LBFilter? =
        filterDao
            .get("FIXED_ID")
            ?.mapToLBFilter()

    suspend fun save(filter: LBFilter) {
        filterDao
            .insert(
                filterRoomEntity = filter
                    .mapToFilterRoomEntity(
                        id = "FIXED_ID",
                    )
            )
    }

    /**
     * Removes all rows in the table, including the fixed-key row.
     */
    suspend fun delete() {
        filterDao
            .deleteAll()
    }
}
