package com.dorsafen.talrezo.multiservices.infrastructure.database.banners

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.dorsafen.talrezo.multiservices.domain.banners.model.LandingPageBannerEntity.BalancesBanner
import com.dorsafen.talrezo.multiservices.domain.banners.model.LandingPageBannerEntity.MarketingBanner
import com.dorsafen.talrezo.multiservices.domain.banners.model.LandingPageBannerEntity.PreventionBanner
import com.dorsafen.talrezo.multiservices.domain.banners.model.PriorityModel
import com.dorsafen.talrezo.multiservices.infrastructure.database.converter.BannersTypeConverter

import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class BannersDao_Impl(
  __db: RoomDatabase,
) : BannersDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfBannersRoomLocalEntity: EntityInsertAdapter<BannersRoomLocalEntity>

  private val __converters: Lazy<BannersTypeConverter> = lazy {
    __db.getTypeConverter<BannersTypeConverter>(BannersTypeConverter::class)
      ?: error("Required value was null.")
  }
  init {
    this.__db = __db
    this.__insertAdapterOfBannersRoomLocalEntity = object : EntityInsertAdapter<BannersRoomLocalEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Banners` (`id`,`date`,`priority`,`balance`,`prevention`,`marketing`) VALUES (nullif(?, 0),?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: BannersRoomLocalEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.date)
        val _tmp: String? = __converters.value.fromListOfPriorityModel(entity.priority)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp)
        }
        val _tmp_1: String? = __converters.value.fromBalanceBannerEntity(entity.balance)
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmp_1)
        }
        val _tmp_2: String? = __converters.value.fromListOfPreventionBanner(entity.prevention)
        if (_tmp_2 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp_2)
        }
        val _tmp_3: String? = __converters.value.fromListOfMarketingBanner(entity.marketing)
        if (_tmp_3 == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmp_3)
        }
      }
    }
  }

  public override suspend fun insert(entity: BannersRoomLocalEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfBannersRoomLocalEntity.insert(_connection, entity)
  }

  public override suspend fun deleteAllAndInsertAll(entity: BannersRoomLocalEntity): Unit = performInTransactionSuspending(__db) {
    super@BannersDao_Impl.deleteAllAndInsertAll(entity)
  }

  public override fun getAll(): Flow<List<BannersRoomLocalEntity>> {
    val _sql: String = "SELECT * FROM Banners"
    return createFlow(__db, false, arrayOf("Banners")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfBalance: Int = getColumnIndexOrThrow(_stmt, "balance")
        val _columnIndexOfPrevention: Int = getColumnIndexOrThrow(_stmt, "prevention")
        val _columnIndexOfMarketing: Int = getColumnIndexOrThrow(_stmt, "marketing")
        val _result: MutableList<BannersRoomLocalEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: BannersRoomLocalEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          val _tmpPriority: List<PriorityModel>
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfPriority)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfPriority)
          }
          val _tmp_1: List<PriorityModel>? = __converters.value.toListOfPriorityModel(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<com.dorsafen.talrezo.multiservices.domain.banners.model.PriorityModel>', but it was NULL.")
          } else {
            _tmpPriority = _tmp_1
          }
          val _tmpBalance: BalancesBanner?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfBalance)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfBalance)
          }
          _tmpBalance = __converters.value.toBalanceBannerEntity(_tmp_2)
          val _tmpPrevention: List<PreventionBanner>
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfPrevention)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfPrevention)
          }
          val _tmp_4: List<PreventionBanner>? = __converters.value.toListOfPreventionBanner(_tmp_3)
          if (_tmp_4 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<com.dorsafen.talrezo.multiservices.domain.banners.model.LandingPageBannerEntity.PreventionBanner>', but it was NULL.")
          } else {
            _tmpPrevention = _tmp_4
          }
          val _tmpMarketing: List<MarketingBanner>
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfMarketing)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfMarketing)
          }
          val _tmp_6: List<MarketingBanner>? = __converters.value.toListOfMarketingBanner(_tmp_5)
          if (_tmp_6 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<com.dorsafen.talrezo.multiservices.domain.banners.model.LandingPageBannerEntity.MarketingBanner>', but it was NULL.")
          } else {
            _tmpMarketing = _tmp_6
          }
          _item = BannersRoomLocalEntity(_tmpId,_tmpDate,_tmpPriority,_tmpBalance,_tmpPrevention,_tmpMarketing)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM Banners"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = listOf(BannersTypeConverter::class)
  }
}
