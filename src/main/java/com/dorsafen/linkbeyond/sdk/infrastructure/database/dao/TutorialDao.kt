/*
 * Declares Room storage for tutorial records: insert with replace on conflict, lookup by id, and
 * deletion of every row.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.TutorialRoomEntity

@Dao
interface TutorialDao {

    /**
     * An existing row with a conflicting key is replaced.
     */
    @Insert(entity = TutorialRoomEntity::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(tutorialRoomEntity: TutorialRoomEntity)

    /**
     * Returns null when no row has this id.
     */
    @Query("select * from tutorialRoomEntity where id = :id")
    suspend fun get(id: String): TutorialRoomEntity?

    @Query("DELETE FROM tutorialRoomEntity")
    suspend fun deleteAll()
}
