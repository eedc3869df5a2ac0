/*
 * Declares the Room access contract for two tables, AccountSummary and AccountProfilesSummary.
 * Each table gets an insert, an observable read of every row and a delete of every row.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.database.accountmanagement

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorsafen.talrezo.coresdk.infrastructure.database.accountmanagement.model.AccountProfilesSummaryEntity
import com.dorsafen.talrezo.coresdk.infrastructure.database.accountmanagement.model.AccountSummaryEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface AccountManagementDao {

    /**
     * REPLACE means that when a new row clashes with an existing one on a key or unique constraint
     * of the entity, SQLite deletes the old row and inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAccountSummary(accountSummary: AccountSummaryEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAccountProfilesSummary(accountProfilesSummary: AccountProfilesSummaryEntity)

    @Query("SELECT * FROM AccountSummary")
    fun getAccountSummary(): Flow<List<AccountSummaryEntity>>

    @Query("SELECT * FROM AccountProfilesSummary")
    fun getAccountProfilesSummary(): Flow<List<AccountProfilesSummaryEntity>>

    @Query("DELETE FROM AccountSummary")
    suspend fun deleteAccountSummary()

    @Query("DELETE FROM AccountProfilesSummary")
    suspend fun deleteAccountProfilesSummary()

}
