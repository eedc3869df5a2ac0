/*
 * Declares the Room operations on the ParkingPredictions table: a batch insert that replaces rows
 * on key conflict, an update of one row, two reads returned as Flows (all rows, or rows of one
 * ParkingType), and a delete of every row.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.database.parkinghelper

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingType
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.model.ParkingPredictionsEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PredictionsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(predictions: Array<ParkingPredictionsEntity>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(prediction: ParkingPredictionsEntity)

    @Query("SELECT * FROM ParkingPredictions")
    fun getAll(): Flow<List<ParkingPredictionsEntity>>

    /**
     * The enum argument is compared to the stored parkingType text, so the rows must hold the
     * enum's name.
     */
    @Query("SELECT * FROM ParkingPredictions WHERE parkingType = :parkingType")
    fun getByParkingType(parkingType: ParkingType): Flow<List<ParkingPredictionsEntity>>

    @Query("DELETE FROM ParkingPredictions")
    suspend fun deleteAll()
}
