/*
 * Defines the Room queries on ActiveServices. Rows are split by the terminated flag (0 means
 * active, 1 means terminated) and grouped by serviceTypeId. Reads return Flows that emit again
 * when the table changes.
 */
package com.dorsafen.talrezo.linksdk.infrastructure.database.activities

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorsafen.talrezo.linksdk.infrastructure.database.model.ActiveServicesEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface LinkActivitiesDao {

    @Query("SELECT * FROM ActiveServices WHERE id = :id")
    fun getActivityById(id: String): Flow<ActiveServicesEntity?>

    @Query("SELECT * FROM ActiveServices WHERE terminated = 1 AND serviceTypeId = :serviceTypeId")
    fun getTerminatedActivities(serviceTypeId: Int): Flow<List<ActiveServicesEntity>>

    @Query("SELECT * FROM ActiveServices WHERE terminated = 0 AND serviceTypeId = :serviceTypeId")
    fun getActiveActivities(serviceTypeId: Int): Flow<List<ActiveServicesEntity>>

    /**
     * REPLACE overwrites any existing row that has the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertActivity(vararg services: ActiveServicesEntity)

    /**
     * The terminated = 0 guard makes this return 0 when the id is absent or the row is already
     * terminated. It returns 1 when a row is actually switched.
     */
    @Query("UPDATE ActiveServices SET status = '', terminated = 1 WHERE id = :id AND terminated = 0")
    suspend fun setActivityAsTerminated(id: String): Int

    /**
     * Removes only active rows of the given type whose profileId is in the list, and returns how
     * many rows were deleted.
     */
    @Query("DELETE FROM ActiveServices WHERE profileId IN (:profileIdList) AND terminated = 0 AND serviceTypeId = :serviceTypeId")
    suspend fun deleteActivityByProfileId(serviceTypeId: Int, profileIdList: List<String>): Int

    /**
     * Unlike deleteActivityByProfileId, this removes both active and terminated rows of the type.
     */
    @Query("DELETE FROM ActiveServices WHERE serviceTypeId = :serviceTypeId")
    suspend fun deleteAllByType(serviceTypeId: Int)

    @Query("DELETE FROM ActiveServices")
    suspend fun deleteAll()
}
