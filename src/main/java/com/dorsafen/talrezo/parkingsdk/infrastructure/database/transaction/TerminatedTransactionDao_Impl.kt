/*
 * Room data access for the TerminatedTransaction table, whose rows carry only an id. Writes run
 * through performSuspending as writable transactions. Inserts go through one insert adapter built
 * at construction. getCount returns a Flow that re-runs its count query whenever Room reports a
 * write to that table.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.database.transaction

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.model.TerminatedTransactionEntity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("ktlint:standard:max-line-length", "ktlint:standard:filename", "ktlint:standard:function-naming", "ktlint:standard:property-naming", "ktlint:standard:trailing-comma-on-declaration-site", "ktlint:standard:trailing-comma-on-call-site", "ktlint:standard:wrapping")
internal class TerminatedTransactionDao_Impl(
  __db: RoomDatabase,
) : TerminatedTransactionDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfTerminatedTransactionEntity: EntityInsertAdapter<TerminatedTransactionEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfTerminatedTransactionEntity = object : EntityInsertAdapter<TerminatedTransactionEntity>() {
      // OR REPLACE means inserting an id that is already stored replaces that row instead of
      // failing, so a duplicate id leaves the count unchanged.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `TerminatedTransaction` (`id`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: TerminatedTransactionEntity) {
        statement.bindLong(1, entity.id)
      }
    }
  }

  /**
   * Vararg, so every entity passed is written in the same transaction.
   */
  public override suspend fun insert(vararg transaction: TerminatedTransactionEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTerminatedTransactionEntity.insert(_connection, transaction)
  }

  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM terminatedTransaction"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override fun getCount(): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM terminatedTransaction"
    // The table name array is what Room watches: any write to TerminatedTransaction, including
    // insert and deleteAll here, makes the Flow run the query again and emit a fresh count.
    return createFlow(__db, false, arrayOf("TerminatedTransaction")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // COUNT(*) returns one row even for an empty table, giving 0 there.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <kotlin.Int>.")
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
