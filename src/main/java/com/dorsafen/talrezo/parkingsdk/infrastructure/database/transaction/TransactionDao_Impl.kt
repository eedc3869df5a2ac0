package com.dorsafen.talrezo.parkingsdk.infrastructure.database.transaction

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.PassTransactionEntityConverter
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.SessionTransactionEntityConverter
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.model.ParkingTransactionEntity
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.model.PassTransactionEntity
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.model.SessionTransactionEntity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("ktlint:standard:max-line-length", "ktlint:standard:filename", "ktlint:standard:function-naming", "ktlint:standard:property-naming", "ktlint:standard:trailing-comma-on-declaration-site", "ktlint:standard:trailing-comma-on-call-site", "ktlint:standard:wrapping")
internal class TransactionDao_Impl(
  __db: RoomDatabase,
) : TransactionDao {
  private val __db: RoomDatabase

  private val __sessionTransactionEntityConverter: Lazy<SessionTransactionEntityConverter>

  private val __passTransactionEntityConverter: Lazy<PassTransactionEntityConverter>

  private val __insertAdapterOfParkingTransactionEntity: EntityInsertAdapter<ParkingTransactionEntity>

  private val __deleteAdapterOfParkingTransactionEntity: EntityDeleteOrUpdateAdapter<ParkingTransactionEntity>

  private val __updateAdapterOfParkingTransactionEntity: EntityDeleteOrUpdateAdapter<ParkingTransactionEntity>

  init {
    this.__db = __db
    this.__sessionTransactionEntityConverter = lazy {
    	__db.getTypeConverter(SessionTransactionEntityConverter::class)
    	?: error("Required value was null.")
    }
    this.__passTransactionEntityConverter = lazy {
    	__db.getTypeConverter(PassTransactionEntityConverter::class)
    	?: error("Required value was null.")
    }
    this.__insertAdapterOfParkingTransactionEntity = object : EntityInsertAdapter<ParkingTransactionEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `ParkingTransaction` (`id`,`transactionType`,`session`,`pass`,`terminated`,`endDate`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ParkingTransactionEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.transactionType)
        val _tmp: String? =
            __sessionTransactionEntityConverter().sessionTransactionEntityToJson(entity.session)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp)
        }
        val _tmp_1: String? = __passTransactionEntityConverter().passTransactionEntityToJson(entity.pass)
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmp_1)
        }
        val _tmp_2: Int = if (entity.terminated) 1 else 0
        statement.bindLong(5, _tmp_2.toLong())
        val _tmpEndDate: Long? = entity.endDate
        if (_tmpEndDate == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpEndDate)
        }
      }
    }
    this.__deleteAdapterOfParkingTransactionEntity = object : EntityDeleteOrUpdateAdapter<ParkingTransactionEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `ParkingTransaction` WHERE `id` = ? AND `transactionType` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ParkingTransactionEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.transactionType)
      }
    }
    this.__updateAdapterOfParkingTransactionEntity = object : EntityDeleteOrUpdateAdapter<ParkingTransactionEntity>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `ParkingTransaction` SET `id` = ?,`transactionType` = ?,`session` = ?,`pass` = ?,`terminated` = ?,`endDate` = ? WHERE `id` = ? AND `transactionType` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ParkingTransactionEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.transactionType)
        val _tmp: String? =
            __sessionTransactionEntityConverter().sessionTransactionEntityToJson(entity.session)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp)
        }
        val _tmp_1: String? = __passTransactionEntityConverter().passTransactionEntityToJson(entity.pass)
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmp_1)
        }
        val _tmp_2: Int = if (entity.terminated) 1 else 0
        statement.bindLong(5, _tmp_2.toLong())
        val _tmpEndDate: Long? = entity.endDate
        if (_tmpEndDate == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpEndDate)
        }
        statement.bindLong(7, entity.id)
        statement.bindText(8, entity.transactionType)
      }
    }
  }

  public override suspend fun insert(vararg transaction: ParkingTransactionEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfParkingTransactionEntity.insert(_connection, transaction)
  }

  public override suspend fun update(transaction: ParkingTransactionEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfParkingTransactionEntity.handle(_connection, transaction)
  }

  public override suspend fun delete(transaction: ParkingTransactionEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfParkingTransactionEntity.handle(_connection, transaction)
  }

  public override fun getAll(): Flow<List<ParkingTransactionEntity>> {
    val _sql: String = "SELECT * FROM ParkingTransaction"
    return createFlow(__db, false, arrayOf("ParkingTransaction")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTransactionType: Int = getColumnIndexOrThrow(_stmt, "transactionType")
        val _columnIndexOfSession: Int = getColumnIndexOrThrow(_stmt, "session")
        val _columnIndexOfPass: Int = getColumnIndexOrThrow(_stmt, "pass")
        val _columnIndexOfTerminated: Int = getColumnIndexOrThrow(_stmt, "terminated")
        val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
        val _result: MutableList<ParkingTransactionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ParkingTransactionEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTransactionType: String
          _tmpTransactionType = _stmt.getText(_columnIndexOfTransactionType)
          val _tmpSession: SessionTransactionEntity?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfSession)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfSession)
          }
          _tmpSession = __sessionTransactionEntityConverter().jsonToSessionTransactionEntity(_tmp)
          val _tmpPass: PassTransactionEntity?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfPass)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfPass)
          }
          _tmpPass = __passTransactionEntityConverter().jsonToPassTransactionEntity(_tmp_1)
          val _tmpTerminated: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfTerminated).toInt()
          _tmpTerminated = _tmp_2 != 0
          val _tmpEndDate: Long?
          if (_stmt.isNull(_columnIndexOfEndDate)) {
            _tmpEndDate = null
          } else {
            _tmpEndDate = _stmt.getLong(_columnIndexOfEndDate)
          }
          _item =
              ParkingTransactionEntity(_tmpId,_tmpTransactionType,_tmpSession,_tmpPass,_tmpTerminated,_tmpEndDate)
          _result.add(_item)
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAllActiveSessions(): Flow<List<ParkingTransactionEntity>> {
    val _sql: String = "SELECT * FROM ParkingTransaction WHERE isParkingSession = 1 AND status = 'ACTIVE' AND (expirationInstant IS NOT NULL AND expirationInstant > strftime('%s', 'now') * 1000 OR expirationInstant IS NULL)"
    return createFlow(__db, false, arrayOf("ParkingTransaction")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTransactionType: Int = getColumnIndexOrThrow(_stmt, "transactionType")
        val _columnIndexOfSession: Int = getColumnIndexOrThrow(_stmt, "session")
        val _columnIndexOfPass: Int = getColumnIndexOrThrow(_stmt, "pass")
        val _columnIndexOfTerminated: Int = getColumnIndexOrThrow(_stmt, "terminated")
        val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
        val _result: MutableList<ParkingTransactionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ParkingTransactionEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTransactionType: String
          _tmpTransactionType = _stmt.getText(_columnIndexOfTransactionType)
          val _tmpSession: SessionTransactionEntity?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfSession)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfSession)
          }
          _tmpSession = __sessionTransactionEntityConverter().jsonToSessionTransactionEntity(_tmp)
          val _tmpPass: PassTransactionEntity?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfPass)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfPass)
          }
          _tmpPass = __passTransactionEntityConverter().jsonToPassTransactionEntity(_tmp_1)
          val _tmpTerminated: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfTerminated).toInt()
          _tmpTerminated = _tmp_2 != 0
          val _tmpEndDate: Long?
          if (_stmt.isNull(_columnIndexOfEndDate)) {
            _tmpEndDate = null
          } else {
            _tmpEndDate = _stmt.getLong(_columnIndexOfEndDate)
          }
          _item =
              ParkingTransactionEntity(_tmpId,_tmpTransactionType,_tmpSession,_tmpPass,_tmpTerminated,_tmpEndDate)
          _result.add(_item)
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAllActivePasses(): Flow<List<ParkingTransactionEntity>> {
    val _sql: String = "SELECT * FROM ParkingTransaction WHERE isParkingSession = 0 AND status = 'ACTIVE' AND (expirationInstant IS NOT NULL AND expirationInstant > strftime('%s', 'now') * 1000 OR expirationInstant IS NULL)"
    return createFlow(__db, false, arrayOf("ParkingTransaction")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTransactionType: Int = getColumnIndexOrThrow(_stmt, "transactionType")
        val _columnIndexOfSession: Int = getColumnIndexOrThrow(_stmt, "session")
        val _columnIndexOfPass: Int = getColumnIndexOrThrow(_stmt, "pass")
        val _columnIndexOfTerminated: Int = getColumnIndexOrThrow(_stmt, "terminated")
        val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
        val _result: MutableList<ParkingTransactionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ParkingTransactionEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTransactionType: String
          _tmpTransactionType = _stmt.getText(_columnIndexOfTransactionType)
          val _tmpSession: SessionTransactionEntity?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfSession)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfSession)
          }
          _tmpSession = __sessionTransactionEntityConverter().jsonToSessionTransactionEntity(_tmp)
          val _tmpPass: PassTransactionEntity?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfPass)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfPass)
          }
          _tmpPass = __passTransactionEntityConverter().jsonToPassTransactionEntity(_tmp_1)
          val _tmpTerminated: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfTerminated).toInt()
          _tmpTerminated = _tmp_2 != 0
          val _tmpEndDate: Long?
          if (_stmt.isNull(_columnIndexOfEndDate)) {
            _tmpEndDate = null
          } else {
            _tmpEndDate = _stmt.getLong(_columnIndexOfEndDate)
          }
          _item =
              ParkingTransactionEntity(_tmpId,_tmpTransactionType,_tmpSession,_tmpPass,_tmpTerminated,_tmpEndDate)
          _result.add(_item)
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAllTerminated(): Flow<List<ParkingTransactionEntity>> {
    val _sql: String = "SELECT * FROM ParkingTransaction WHERE status = 'TERMINATED' OR (expirationInstant IS NOT NULL AND expirationInstant < strftime('%s', 'now') * 1000)"
    return createFlow(__db, false, arrayOf("ParkingTransaction")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTransactionType: Int = getColumnIndexOrThrow(_stmt, "transactionType")
        val _columnIndexOfSession: Int = getColumnIndexOrThrow(_stmt, "session")
        val _columnIndexOfPass: Int = getColumnIndexOrThrow(_stmt, "pass")
        val _columnIndexOfTerminated: Int = getColumnIndexOrThrow(_stmt, "terminated")
        val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
        val _result: MutableList<ParkingTransactionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ParkingTransactionEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTransactionType: String
          _tmpTransactionType = _stmt.getText(_columnIndexOfTransactionType)
          val _tmpSession: SessionTransactionEntity?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfSession)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfSession)
          }
          _tmpSession = __sessionTransactionEntityConverter().jsonToSessionTransactionEntity(_tmp)
          val _tmpPass: PassTransactionEntity?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfPass)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfPass)
          }
          _tmpPass = __passTransactionEntityConverter().jsonToPassTransactionEntity(_tmp_1)
          val _tmpTerminated: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfTerminated).toInt()
          _tmpTerminated = _tmp_2 != 0
          val _tmpEndDate: Long?
          if (_stmt.isNull(_columnIndexOfEndDate)) {
            _tmpEndDate = null
          } else {
            _tmpEndDate = _stmt.getLong(_columnIndexOfEndDate)
          }
          _item =
              ParkingTransactionEntity(_tmpId,_tmpTransactionType,_tmpSession,_tmpPass,_tmpTerminated,_tmpEndDate)
          _result.add(_item)
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun get(id: Long): Flow<ParkingTransactionEntity> {
    val _sql: String = "SELECT * FROM ParkingTransaction WHERE id = ?"
    return createFlow(__db, false, arrayOf("ParkingTransaction")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTransactionType: Int = getColumnIndexOrThrow(_stmt, "transactionType")
        val _columnIndexOfSession: Int = getColumnIndexOrThrow(_stmt, "session")
        val _columnIndexOfPass: Int = getColumnIndexOrThrow(_stmt, "pass")
        val _columnIndexOfTerminated: Int = getColumnIndexOrThrow(_stmt, "terminated")
        val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
        val _result: ParkingTransactionEntity
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTransactionType: String
          _tmpTransactionType = _stmt.getText(_columnIndexOfTransactionType)
          val _tmpSession: SessionTransactionEntity?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfSession)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfSession)
          }
          _tmpSession = __sessionTransactionEntityConverter().jsonToSessionTransactionEntity(_tmp)
          val _tmpPass: PassTransactionEntity?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfPass)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfPass)
          }
          _tmpPass = __passTransactionEntityConverter().jsonToPassTransactionEntity(_tmp_1)
          val _tmpTerminated: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfTerminated).toInt()
          _tmpTerminated = _tmp_2 != 0
          val _tmpEndDate: Long?
          if (_stmt.isNull(_columnIndexOfEndDate)) {
            _tmpEndDate = null
          } else {
            _tmpEndDate = _stmt.getLong(_columnIndexOfEndDate)
          }
          _result =
              ParkingTransactionEntity(_tmpId,_tmpTransactionType,_tmpSession,_tmpPass,_tmpTerminated,_tmpEndDate)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.dorsafen.talrezo.parkingsdk.infrastructure.database.model.ParkingTransactionEntity>.")
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM ParkingTransaction"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun setAsTerminated(ids: List<Long>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE ParkingTransaction SET status = 'TERMINATED' WHERE id in (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Long in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __sessionTransactionEntityConverter(): SessionTransactionEntityConverter =
      __sessionTransactionEntityConverter.value

  private fun __passTransactionEntityConverter(): PassTransactionEntityConverter =
      __passTransactionEntityConverter.value

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> =
        listOf(SessionTransactionEntityConverter::class, PassTransactionEntityConverter::class)
  }
}
