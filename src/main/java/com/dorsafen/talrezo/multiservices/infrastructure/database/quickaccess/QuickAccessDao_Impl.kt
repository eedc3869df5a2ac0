/*
 * Maps QuickAccessRoomLocalEntity objects to rows of the QuickAccess table and back. The insert
 * and update adapters fill their first six slots through the shared bindValues, and both queries
 * rebuild entities through readEntity, so the column order in those two helpers must match the
 * SQL. Single-statement writes go through performSuspending on a writer connection, while
 * deleteAllAndInsertAll runs the interface's own default body inside
 * performInTransactionSuspending. Every adapter and query uses the database handed to the
 * constructor.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.database.quickaccess

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Reads return flows that re-run whenever the QuickAccess table is written. Writes suspend and run
 * inside a write transaction on the given database.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class QuickAccessDao_Impl(
  __db: RoomDatabase,
) : QuickAccessDao {
  private val __db: RoomDatabase

  /**
   * Inserts use INSERT OR REPLACE, so an entity whose id already exists overwrites that row
   * instead of failing.
   */
  private val __insertAdapterOfQuickAccessRoomLocalEntity: EntityInsertAdapter<QuickAccessRoomLocalEntity>

  private val __deleteAdapterOfQuickAccessRoomLocalEntity: EntityDeleteOrUpdateAdapter<QuickAccessRoomLocalEntity>

  private val __updateAdapterOfQuickAccessRoomLocalEntity: EntityDeleteOrUpdateAdapter<QuickAccessRoomLocalEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfQuickAccessRoomLocalEntity = object : EntityInsertAdapter<QuickAccessRoomLocalEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `QuickAccess` (`id`,`type`,`name`,`description`,`order`,`isFavorite`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: QuickAccessRoomLocalEntity) {
        bindValues(statement, entity)
      }
    }
    // Deletion matches on id alone; the other fields of the entity passed in are ignored.
    this.__deleteAdapterOfQuickAccessRoomLocalEntity = object : EntityDeleteOrUpdateAdapter<QuickAccessRoomLocalEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `QuickAccess` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: QuickAccessRoomLocalEntity) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfQuickAccessRoomLocalEntity = object : EntityDeleteOrUpdateAdapter<QuickAccessRoomLocalEntity>() {
      // Slots 1 to 6 carry the new values; slot 7 matches the existing row by id.
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `QuickAccess` SET `id` = ?,`type` = ?,`name` = ?,`description` = ?,`order` = ?,`isFavorite` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: QuickAccessRoomLocalEntity) {
        // Slots 1 and 7 both take entity.id, so an update never moves a row to another id; it only
        // rewrites the row that already has that id.
        bindValues(statement, entity)
        statement.bindLong(7, entity.id.toLong())
      }
    }
  }

  /**
   * Slots follow the column order of the INSERT and UPDATE statements. Only type may be null, and
   * it is then bound as SQL NULL; isFavorite is stored as 1 or 0, e.g. true binds 1.
   */
  private fun bindValues(statement: SQLiteStatement, entity: QuickAccessRoomLocalEntity) {
    statement.bindLong(1, entity.id.toLong())
    val _tmpType: String? = entity.type
    if (_tmpType == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpType)
    }
    statement.bindText(3, entity.name)
    statement.bindText(4, entity.description)
    statement.bindLong(5, entity.order.toLong())
    statement.bindLong(6, if (entity.isFavorite) 1L else 0L)
  }

  public override suspend fun insert(vararg entity: QuickAccessRoomLocalEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfQuickAccessRoomLocalEntity.insert(_connection, entity)
  }

  public override suspend fun update(vararg entity: QuickAccessRoomLocalEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfQuickAccessRoomLocalEntity.handleMultiple(_connection, entity)
  }

  public override suspend fun delete(entity: QuickAccessRoomLocalEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfQuickAccessRoomLocalEntity.handle(_connection, entity)
  }

  /**
   * One transaction makes the delete and the inserts commit together, so a failure part way leaves
   * the old rows in place.
   */
  public override suspend fun deleteAllAndInsertAll(vararg entity: QuickAccessRoomLocalEntity): Unit = performInTransactionSuspending(__db) {
    super@QuickAccessDao_Impl.deleteAllAndInsertAll(*entity)
  }

  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM QuickAccess"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // finally closes the prepared statement even when step throws.
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override fun getAll(): Flow<List<QuickAccessRoomLocalEntity>> {
    val _sql: String = "SELECT * FROM QuickAccess"
    // Watching the QuickAccess table makes the flow run this block again after writes to it; each
    // run reads all rows into a new list, which is empty for an empty table.
    return createFlow(__db, false, arrayOf("QuickAccess")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<QuickAccessRoomLocalEntity> = mutableListOf()
        while (_stmt.step()) {
          _result.add(readEntity(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun `get`(id: Int): Flow<QuickAccessRoomLocalEntity> {
    // IS acts like = here because the bound id is never NULL.
    val _sql: String = "SELECT * FROM QuickAccess WHERE id IS ?"
    return createFlow(__db, false, arrayOf("QuickAccess")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        // Only the first matching row is read; when no row has this id, error() throws
        // IllegalStateException, which ends the flow with that exception instead of emitting null.
        if (_stmt.step()) {
          readEntity(_stmt)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.dorsafen.talrezo.multiservices.infrastructure.database.quickaccess.QuickAccessRoomLocalEntity>.")
        }
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Column indexes are looked up by name, so the SELECT * column order does not matter, and a
   * missing column throws. isFavorite is true for any nonzero value, e.g. 1 gives true and 0 gives
   * false.
   */
  private fun readEntity(_stmt: SQLiteStatement): QuickAccessRoomLocalEntity {
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
    val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
    val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
    val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
    val _tmpType: String? = if (_stmt.isNull(_columnIndexOfType)) null else _stmt.getText(_columnIndexOfType)
    return QuickAccessRoomLocalEntity(
      _stmt.getLong(_columnIndexOfId).toInt(),
      _tmpType,
      _stmt.getText(_columnIndexOfName),
      _stmt.getText(_columnIndexOfDescription),
      _stmt.getLong(_columnIndexOfOrder).toInt(),
      _stmt.getLong(_columnIndexOfIsFavorite).toInt() != 0
    )
  }

  public companion object {
    /**
     * The entity needs no type converters, so the list is empty.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
