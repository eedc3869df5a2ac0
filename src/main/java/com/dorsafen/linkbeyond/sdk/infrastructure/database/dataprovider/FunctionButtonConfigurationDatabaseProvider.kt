/*
 * Stores function buttons as separate rows, looked up by name, and converts each one between the
 * domain model and its Room entity. Unlike the single-record providers, `save` takes a whole list,
 * `get` takes a name, and `getAll` returns every stored button.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBFunctionButton
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.FunctionButtonDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.configurations.mapToFunctionButtonRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.configurations.mapToLBFunctionButton

class FunctionButtonConfigurationDatabaseProvider(
    private val functionButtonDao: FunctionButtonDao,
) {
    suspend fun get(name: String): LBFunctionButton? =
        functionButtonDao
            .get(name = name)
            ?.mapToLBFunctionButton()

    suspend fun getAll(): List<LBFunctionButton> =
        functionButtonDao
            .getAll()
            .map {
                it.mapToLBFunctionButton()
            }

    /**
     * The mapped entities become an array for the DAO's `insertAll`. An empty list passes an empty
     * array.
     */
    suspend fun save(functionButtonList: List<LBFunctionButton>) {
        functionButtonDao
            .insertAll(
                functionButtonList
                    .map { button -> button.mapToFunctionButtonRoomEntity() }
                    .toTypedArray()
            )
    }

    suspend fun delete() {
        functionButtonDao
            .deleteAll()
    }
}
