package com.dorsafen.talrezo.parkingsdk.infrastructure.database.transaction

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.model.ParkingTransactionEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface TransactionDao {
    @Query("SELECT * FROM ParkingTransaction")
    fun getAll(): Flow<List<ParkingTransactionEntity>>

    /**
     * A transaction is active when its status is ACTIVE and it either has no expiry or expires in
     * the future. strftime gives seconds, so the value is multiplied by 1000 to compare against
     * epoch milliseconds.
     */
    @Query("SELECT * FROM ParkingTransaction WHERE isParkingSession = 1 AND status = 'ACTIVE' AND (expirationInstant IS NOT NULL AND expirationInstant > strftime('%s', 'now') * 1000 OR expirationInstant IS NULL)")
    fun getAllActiveSessions(): Flow<List<ParkingTransactionEntity>>

    @Query("SELECT * FROM ParkingTransaction WHERE isParkingSession = 0 AND status = 'ACTIVE' AND (expirationInstant IS NOT NULL AND expirationInstant > strftime('%s', 'now') * 1000 OR expirationInstant IS NULL)")
    fun getAllActivePasses(): Flow<List<ParkingTransactionEntity>>

    /**
     * A row counts here by its TERMINATED status or by an expiry already in the past, even if its
     * status still reads ACTIVE.
     */
    @Query("SELECT * FROM ParkingTransaction WHERE status = 'TERMINATED' OR (expirationInstant IS NOT NULL AND expirationInstant < strftime('%s', 'now') * 1000)")
    fun getAllTerminated(): Flow<List<ParkingTransactionEntity>>

    @Query("SELECT * FROM ParkingTransaction WHERE id = :id")
    fun get(id: Long): Flow<ParkingTransactionEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg transaction: ParkingTransactionEntity)

    @Update
    suspend fun update(transaction: ParkingTransactionEntity)

    @Delete
    suspend fun delete(transaction: ParkingTransactionEntity)

    @Query("DELETE FROM ParkingTransaction")
    suspend fun deleteAll()

    /**
     * Only the status column changes. Expiry and every other field keep their stored values.
     */
    @Query("UPDATE ParkingTransaction SET status = 'TERMINATED' WHERE id in (:ids)")
    suspend fun setAsTerminated(ids: List<Long>)
}
