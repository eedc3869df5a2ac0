/*
 * Persists a record carrying two optional endpoint configurations, backend and merchant, flattened
 * into one thirteen-column row of the InfoEndpointRoomEntity table. The insert adapter built in
 * init turns each nested endpoint into a prefixed group of six columns. get reverses that mapping
 * and rebuilds an endpoint only when its group holds some non-null value. insert, get and
 * deleteAll each run inside performSuspending on the same database. One shared converter maps the
 * authentication type to text on write and back on read.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBAuthenticationType
import com.dorsafen.linkbeyond.sdk.infrastructure.database.converters.LBAuthenticationTypeTypeConverter
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.EndpointRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.InfoEndpointRoomEntity

import kotlin.reflect.KClass

@Suppress("ktlint:standard:max-line-length", "implicit_cast_to_any", "REDUNDANT_NULLABLE")
public class InfoEndpointDao_Impl(
  __db: RoomDatabase,
) : InfoEndpointDao {
  /**
   * Database handed in by the constructor; every query here runs against it through
   * performSuspending.
   */
  private val __db: RoomDatabase

  /**
   * Prepared once in init and reused for every insert call; it owns the SQL text and the column
   * binding order.
   */
  private val __insertAdapterOfInfoEndpointRoomEntity: EntityInsertAdapter<InfoEndpointRoomEntity>

  /**
   * Single converter instance used by both the insert binding and get, so authentication values
   * are written and parsed by the same mapping.
   */
  private val __lBAuthenticationTypeTypeConverter: LBAuthenticationTypeTypeConverter =
      LBAuthenticationTypeTypeConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfInfoEndpointRoomEntity = object : EntityInsertAdapter<InfoEndpointRoomEntity>() {
      // OR REPLACE makes a conflicting row be overwritten instead of raising an error. The
      // thirteen placeholders must stay in the order of the bind indexes below: 1 is id, 2 to 7
      // are backend, 8 to 13 are merchant.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `InfoEndpointRoomEntity` (`id`,`backend_authentication`,`backend_key`,`backend_password`,`backend_sslPinning`,`backend_url`,`backend_username`,`merchant_authentication`,`merchant_key`,`merchant_password`,`merchant_sslPinning`,`merchant_url`,`merchant_username`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds by position only, so any change to the column list in createQuery needs the same
      // change here.
      protected override fun bind(statement: SQLiteStatement, entity: InfoEndpointRoomEntity) {
        statement.bindText(1, entity.id)
        val _tmpBackendEndpoint: EndpointRoomEntity? = entity.backendEndpoint
        if (_tmpBackendEndpoint != null) {
          // Authentication is always bound as text when the endpoint exists. That keeps this
          // column group from being all null and lets get tell a present endpoint from an absent
          // one.
          val _tmp: String = __lBAuthenticationTypeTypeConverter.convertFrom(_tmpBackendEndpoint.authentication)
          statement.bindText(2, _tmp)
          val _tmpKey: String? = _tmpBackendEndpoint.key
          if (_tmpKey == null) {
            statement.bindNull(3)
          } else {
            statement.bindText(3, _tmpKey)
          }
          val _tmpPassword: String? = _tmpBackendEndpoint.password
          if (_tmpPassword == null) {
            statement.bindNull(4)
          } else {
            statement.bindText(4, _tmpPassword)
          }
          // Boolean stored as an integer: true becomes 1 and false becomes 0; get reads any
          // non-zero value back as true.
          val _tmp_1: Int = if (_tmpBackendEndpoint.sslPinning) 1 else 0
          statement.bindLong(5, _tmp_1.toLong())
          val _tmpUrl: String? = _tmpBackendEndpoint.url
          if (_tmpUrl == null) {
            statement.bindNull(6)
          } else {
            statement.bindText(6, _tmpUrl)
          }
          val _tmpUsername: String? = _tmpBackendEndpoint.username
          if (_tmpUsername == null) {
            statement.bindNull(7)
          } else {
            statement.bindText(7, _tmpUsername)
          }
        } else {
          // An absent backend endpoint nulls all six backend columns, sslPinning included, which
          // is exactly the pattern get checks for to return a null backendEndpoint.
          statement.bindNull(2)
          statement.bindNull(3)
          statement.bindNull(4)
          statement.bindNull(5)
          statement.bindNull(6)
          statement.bindNull(7)
        }
        // Same mapping as the backend group, shifted to indexes 8 to 13 for the merchant columns.
        val _tmpMerchantEndpoint: EndpointRoomEntity? = entity.merchantEndpoint
        if (_tmpMerchantEndpoint != null) {
          val _tmp_2: String = __lBAuthenticationTypeTypeConverter.convertFrom(_tmpMerchantEndpoint.authentication)
          statement.bindText(8, _tmp_2)
          val _tmpKey_1: String? = _tmpMerchantEndpoint.key
          if (_tmpKey_1 == null) {
            statement.bindNull(9)
          } else {
            statement.bindText(9, _tmpKey_1)
          }
          val _tmpPassword_1: String? = _tmpMerchantEndpoint.password
          if (_tmpPassword_1 == null) {
            statement.bindNull(10)
          } else {
            statement.bindText(10, _tmpPassword_1)
          }
          val _tmp_3: Int = if (_tmpMerchantEndpoint.sslPinning) 1 else 0
          statement.bindLong(11, _tmp_3.toLong())
          val _tmpUrl_1: String? = _tmpMerchantEndpoint.url
          if (_tmpUrl_1 == null) {
            statement.bindNull(12)
          } else {
            statement.bindText(12, _tmpUrl_1)
          }
          val _tmpUsername_1: String? = _tmpMerchantEndpoint.username
          if (_tmpUsername_1 == null) {
            statement.bindNull(13)
          } else {
            statement.bindText(13, _tmpUsername_1)
          }
        } else {
          statement.bindNull(8)
          statement.bindNull(9)
          statement.bindNull(10)
          statement.bindNull(11)
          statement.bindNull(12)
          statement.bindNull(13)
        }
      }
    }
  }

  /**
   * Runs as a write, not read-only, inside a transaction; the adapter prepares its INSERT OR
   * REPLACE on the supplied connection and binds the entity.
   */
  public override suspend fun insert(infoEndpointRoomEntity: InfoEndpointRoomEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfInfoEndpointRoomEntity.insert(_connection, infoEndpointRoomEntity)
  }

  public override suspend fun get(id: String): InfoEndpointRoomEntity? {
    // The unquoted lower-case table name still matches InfoEndpointRoomEntity because SQLite table
    // names are case-insensitive.
    val _sql: String = "SELECT * FROM infoendpointroomentity WHERE id = ?"
    // Read-only and without a transaction; the prepared statement is closed in finally whether
    // mapping succeeds or throws.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Index 1 is the only placeholder, the id in the WHERE clause.
        _stmt.bindText(_argIndex, id)
        // Column positions are looked up by name before stepping, so a result missing any expected
        // column throws here instead of reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBackendAuthentication: Int = getColumnIndexOrThrow(_stmt, "backend_authentication")
        val _columnIndexOfBackendKey: Int = getColumnIndexOrThrow(_stmt, "backend_key")
        val _columnIndexOfBackendPassword: Int = getColumnIndexOrThrow(_stmt, "backend_password")
        val _columnIndexOfBackendSslPinning: Int = getColumnIndexOrThrow(_stmt, "backend_sslPinning")
        val _columnIndexOfBackendUrl: Int = getColumnIndexOrThrow(_stmt, "backend_url")
        val _columnIndexOfBackendUsername: Int = getColumnIndexOrThrow(_stmt, "backend_username")
        val _columnIndexOfMerchantAuthentication: Int = getColumnIndexOrThrow(_stmt, "merchant_authentication")
        val _columnIndexOfMerchantKey: Int = getColumnIndexOrThrow(_stmt, "merchant_key")
        val _columnIndexOfMerchantPassword: Int = getColumnIndexOrThrow(_stmt, "merchant_password")
        val _columnIndexOfMerchantSslPinning: Int = getColumnIndexOrThrow(_stmt, "merchant_sslPinning")
        val _columnIndexOfMerchantUrl: Int = getColumnIndexOrThrow(_stmt, "merchant_url")
        val _columnIndexOfMerchantUsername: Int = getColumnIndexOrThrow(_stmt, "merchant_username")
        // Only the first matching row is read; when step finds no row the result is null rather
        // than an exception.
        val _result: InfoEndpointRoomEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          // The backend endpoint is null only when all six of its columns are null. A row written
          // by insert with a present endpoint always has non-null authentication and sslPinning,
          // so it never takes this branch.
          val _tmpBackendEndpoint: EndpointRoomEntity?
          if (_stmt.isNull(_columnIndexOfBackendAuthentication) && _stmt.isNull(_columnIndexOfBackendKey) && _stmt.isNull(_columnIndexOfBackendPassword) && _stmt.isNull(_columnIndexOfBackendSslPinning) && _stmt.isNull(_columnIndexOfBackendUrl) && _stmt.isNull(_columnIndexOfBackendUsername)) {
            _tmpBackendEndpoint = null
          } else {
            val _tmpAuthentication: LBAuthenticationType
            val _tmp: String
            _tmp = _stmt.getText(_columnIndexOfBackendAuthentication)
            // Column text is turned back into the enum by the same converter instance used on
            // insert.
            _tmpAuthentication = __lBAuthenticationTypeTypeConverter.convertTo(_tmp)
            val _tmpKey: String?
            if (_stmt.isNull(_columnIndexOfBackendKey)) {
              _tmpKey = null
            } else {
              _tmpKey = _stmt.getText(_columnIndexOfBackendKey)
            }
            val _tmpPassword: String?
            if (_stmt.isNull(_columnIndexOfBackendPassword)) {
              _tmpPassword = null
            } else {
              _tmpPassword = _stmt.getText(_columnIndexOfBackendPassword)
            }
            val _tmpSslPinning: Boolean
            val _tmp_1: Int
            // Any non-zero stored value yields true, for example 1 or 2; 0 yields false.
            _tmp_1 = _stmt.getLong(_columnIndexOfBackendSslPinning).toInt()
            _tmpSslPinning = _tmp_1 != 0
            val _tmpUrl: String?
            if (_stmt.isNull(_columnIndexOfBackendUrl)) {
              _tmpUrl = null
            } else {
              _tmpUrl = _stmt.getText(_columnIndexOfBackendUrl)
            }
            val _tmpUsername: String?
            if (_stmt.isNull(_columnIndexOfBackendUsername)) {
              _tmpUsername = null
            } else {
              _tmpUsername = _stmt.getText(_columnIndexOfBackendUsername)
            }
            _tmpBackendEndpoint = EndpointRoomEntity(
              authentication = _tmpAuthentication,
              key = _tmpKey,
              password = _tmpPassword,
              sslPinning = _tmpSslPinning,
              url = _tmpUrl,
              username = _tmpUsername,
            )
          }
          // Mirrors the backend check on the six merchant columns. The two endpoints are decided
          // independently, so one can be null while the other is set.
          val _tmpMerchantEndpoint: EndpointRoomEntity?
          if (_stmt.isNull(_columnIndexOfMerchantAuthentication) && _stmt.isNull(_columnIndexOfMerchantKey) && _stmt.isNull(_columnIndexOfMerchantPassword) && _stmt.isNull(_columnIndexOfMerchantSslPinning) && _stmt.isNull(_columnIndexOfMerchantUrl) && _stmt.isNull(_columnIndexOfMerchantUsername)) {
            _tmpMerchantEndpoint = null
          } else {
            val _tmpAuthentication_1: LBAuthenticationType
            val _tmp_2: String
            _tmp_2 = _stmt.getText(_columnIndexOfMerchantAuthentication)
            _tmpAuthentication_1 = __lBAuthenticationTypeTypeConverter.convertTo(_tmp_2)
            val _tmpKey_1: String?
            if (_stmt.isNull(_columnIndexOfMerchantKey)) {
              _tmpKey_1 = null
            } else {
              _tmpKey_1 = _stmt.getText(_columnIndexOfMerchantKey)
            }
            val _tmpPassword_1: String?
            if (_stmt.isNull(_columnIndexOfMerchantPassword)) {
              _tmpPassword_1 = null
            } else {
              _tmpPassword_1 = _stmt.getText(_columnIndexOfMerchantPassword)
            }
            val _tmpSslPinning_1: Boolean
            val _tmp_3: Int
            _tmp_3 = _stmt.getLong(_columnIndexOfMerchantSslPinning).toInt()
            _tmpSslPinning_1 = _tmp_3 != 0
            val _tmpUrl_1: String?
            if (_stmt.isNull(_columnIndexOfMerchantUrl)) {
              _tmpUrl_1 = null
            } else {
              _tmpUrl_1 = _stmt.getText(_columnIndexOfMerchantUrl)
            }
            val _tmpUsername_1: String?
            if (_stmt.isNull(_columnIndexOfMerchantUsername)) {
              _tmpUsername_1 = null
            } else {
              _tmpUsername_1 = _stmt.getText(_columnIndexOfMerchantUsername)
            }
            _tmpMerchantEndpoint = EndpointRoomEntity(
              authentication = _tmpAuthentication_1,
              key = _tmpKey_1,
              password = _tmpPassword_1,
              sslPinning = _tmpSslPinning_1,
              url = _tmpUrl_1,
              username = _tmpUsername_1,
            )
          }
          // id is read with getText and no null check, so every stored row is expected to hold a
          // value there.
          _result = InfoEndpointRoomEntity(
            id = _tmpId,
            backendEndpoint = _tmpBackendEndpoint,
            merchantEndpoint = _tmpMerchantEndpoint,
          )
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears every row with a single step of the DELETE inside a write transaction; on an empty
   * table it simply deletes nothing.
   */
  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM infoendpointroomentity"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because the converter this class uses is created directly in its
     * field, not supplied from outside.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
