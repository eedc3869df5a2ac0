/*
 * Stores rows in the terminatedTransaction table, where only their number is read back, as a Flow
 * that re-emits whenever the table changes.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.database.transaction

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.model.TerminatedTransactionEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface TerminatedTransactionDao {
    /**
     * REPLACE overwrites a row that clashes on a key instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg transaction: TerminatedTransactionEntity)

    @Query("DELETE FROM terminatedTransaction")
    suspend fun deleteAll()

    @Query("SELECT COUNT(*) FROM terminatedTransaction")
    fun getCount(): Flow<Int>
}
