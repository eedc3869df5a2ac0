/*
 * Wraps QuickAccessDao for injection and turns lists into the varargs the DAO expects. insertAll
 * replaces the whole table rather than merging into it.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.database.quickaccess

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class  QuickAccessDatabaseProvider @Inject constructor(
    private val quickAccessDao: QuickAccessDao
) {

    suspend fun insertAll(list: List<QuickAccessRoomLocalEntity>) =
        quickAccessDao.deleteAllAndInsertAll(*list.toTypedArray())

    suspend fun updateAll(list: List<QuickAccessRoomLocalEntity>) =
        quickAccessDao.update(*list.toTypedArray())

    fun getAll(): Flow<List<QuickAccessRoomLocalEntity>> =
        quickAccessDao.getAll()

    fun get(id : Int) : Flow<QuickAccessRoomLocalEntity> =
        quickAccessDao.get(id)

    /**
     * This is a cold flow, so the delete runs only when the flow is collected, once per
     * collection, and then emits Unit to signal completion.
     */
    fun clearQuickAccessData() : Flow<Unit> = flow {
        quickAccessDao.deleteAll()
       emit(Unit)
    }

}
