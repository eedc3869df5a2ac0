/*
 * Backs TypesDao with SQL on the type table, whose rows hold an id and three optional text fields:
 * icon, name and voiceName. One insert adapter, built in init, serves both the single insert and
 * the array insert. get and getAll share the same row-to-entity mapping: get stops after one row,
 * while getAll collects every row. All work runs through performSuspending on the database given
 * to the constructor, with reads marked read-only and writes run inside a transaction.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.TypeRoomEntity
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class TypesDao_Impl(
  __db: RoomDatabase,
) : TypesDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfTypeRoomEntity: EntityInsertAdapter<TypeRoomEntity>

  init {
    this.__db = __db
    // Every insert reuses this adapter. Positions 1 to 4 follow the column list in createQuery, so
    // a new column needs both a new placeholder and a new bind call at the matching position.
    this.__insertAdapterOfTypeRoomEntity = object : EntityInsertAdapter<TypeRoomEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `TypeRoomEntity` (`id`,`icon`,`name`,`voiceName`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: TypeRoomEntity) {
        // The id is bound as text with no null check, while each of the three later fields binds
        // NULL when absent. For an entity with icon null and name set, position 2 gets NULL and
        // position 3 gets the name.
        statement.bindText(1, entity.id)
        val _tmpIcon: String? = entity.icon
        if (_tmpIcon == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpIcon)
        }
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpName)
        }
        val _tmpVoiceName: String? = entity.voiceName
        if (_tmpVoiceName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpVoiceName)
        }
      }
    }
  }

  public override suspend fun insert(typeRoomEntity: TypeRoomEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTypeRoomEntity.insert(_connection, typeRoomEntity)
  }

  /**
   * The whole array goes through one adapter call inside one transaction. If any item fails, the
   * transaction does not commit, so no partial batch is kept.
   */
  public override suspend fun insertAll(typeRoomEntity: Array<TypeRoomEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTypeRoomEntity.insert(_connection, typeRoomEntity)
  }

  public override suspend fun get(id: String): TypeRoomEntity? {
    val _sql: String = "SELECT * FROM typeRoomEntity WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The single placeholder in the query takes index 1.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfVoiceName: Int = getColumnIndexOrThrow(_stmt, "voiceName")
        // With no row for the id, step() returns false and null is returned. Otherwise only the
        // first row is mapped.
        val _result: TypeRoomEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpIcon: String?
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpVoiceName: String?
          if (_stmt.isNull(_columnIndexOfVoiceName)) {
            _tmpVoiceName = null
          } else {
            _tmpVoiceName = _stmt.getText(_columnIndexOfVoiceName)
          }
          _result = TypeRoomEntity(_tmpId,_tmpIcon,_tmpName,_tmpVoiceName)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAll(): List<TypeRoomEntity> {
    val _sql: String = "SELECT * FROM typeRoomEntity"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are resolved once, before the loop, and reused for every row.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfVoiceName: Int = getColumnIndexOrThrow(_stmt, "voiceName")
        // An empty table yields an empty list, never null.
        val _result: MutableList<TypeRoomEntity> = mutableListOf()
        // Each step() moves to the next row until it returns false, so the list keeps the order in
        // which the query returns the rows.
        while (_stmt.step()) {
          val _item: TypeRoomEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpIcon: String?
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpVoiceName: String?
          if (_stmt.isNull(_columnIndexOfVoiceName)) {
            _tmpVoiceName = null
          } else {
            _tmpVoiceName = _stmt.getText(_columnIndexOfVoiceName)
          }
          _item = TypeRoomEntity(_tmpId,_tmpIcon,_tmpName,_tmpVoiceName)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed even if mapping a row throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM typeRoomEntity"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step() runs the DELETE, which removes every row.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because these plain text columns need no converter class.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
