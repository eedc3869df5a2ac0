/*
 * Stores and reads voice settings as single rows of the VoiceRoomEntity table through Room's
 * SQLite driver API. Each string list is serialized to text by one shared list converter, the four
 * enum-typed settings have one converter each, and the nested credentials object is spread over
 * the last ten columns of the row. insert binds all 42 columns in the fixed order of its INSERT
 * statement, get rebuilds an entity from the first row matching an id, and deleteAll empties the
 * table. All three suspend and run their SQL through performSuspending on the database passed to
 * the constructor; the converter instances are created once per DAO and reused for every row.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBVoiceNlu
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBVoiceProsody
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBVoiceTTS
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBVoiceType
import com.dorsafen.linkbeyond.sdk.infrastructure.database.converters.LBVoiceNluTypeConverter
import com.dorsafen.linkbeyond.sdk.infrastructure.database.converters.LBVoiceProsodyTypeConverter
import com.dorsafen.linkbeyond.sdk.infrastructure.database.converters.LBVoiceTTSTypeConverter
import com.dorsafen.linkbeyond.sdk.infrastructure.database.converters.LBVoiceTypeTypeConverter
import com.dorsafen.linkbeyond.sdk.infrastructure.database.converters.StringListTypeConverter
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.DialogFlowCredentialsRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.VoiceRoomEntity

import kotlin.reflect.KClass

/**
 * The suppressions cover the underscore-prefixed names and the constructor parameter that has the
 * same name as the field it is copied into.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_NULLABLE")
class VoiceDao_Impl(
    __db: RoomDatabase,
  ) : VoiceDao {
  /**
   * Assigned once in init; every method hands it to performSuspending, which supplies the
   * connection its SQL runs on.
   */
  private val __db: RoomDatabase

  /**
   * Used for 28 of the 42 columns: list to text when binding in insert, and text to list when
   * reading in get, so both directions must keep the same text format.
   */
  private val __stringListTypeConverter: StringListTypeConverter = StringListTypeConverter()

  /**
   * The enum converters each serve one column: listType, nlu, prosody and tts.
   */
  private val __lBVoiceTypeTypeConverter: LBVoiceTypeTypeConverter = LBVoiceTypeTypeConverter()

  private val __lBVoiceNluTypeConverter: LBVoiceNluTypeConverter = LBVoiceNluTypeConverter()

  private val __lBVoiceProsodyTypeConverter: LBVoiceProsodyTypeConverter = LBVoiceProsodyTypeConverter()

  private val __lBVoiceTTSTypeConverter: LBVoiceTTSTypeConverter = LBVoiceTTSTypeConverter()

  /**
   * Built once in init and reused by every insert call; it holds the SQL text and the binding
   * logic for one entity.
   */
  private val __insertAdapterOfVoiceRoomEntity: EntityInsertAdapter<VoiceRoomEntity>
  init {
    this.__db = __db
    // Assigned after __db because the adapter's bind body reads the converter fields, which are
    // already initialised by their declarations above.
    this.__insertAdapterOfVoiceRoomEntity = object : EntityInsertAdapter<VoiceRoomEntity>() {
      // OR REPLACE means a row that conflicts with an existing one on a unique key such as id is
      // overwritten instead of failing. The 42 placeholders follow the listed column order, and
      // bind below must use the same 1-based positions: for example listType is the 15th name, so
      // it is bound at index 15.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `VoiceRoomEntity` (`id`,`abortList`,`activationList`,`andList`,`cardList`,`firstLocationList`,`groupList`,`hourList`,`hoursList`,`invalidList`,`kmList`,`kmsList`,`lastLocationList`,`listEmptyList`,`listType`,`locationList`,`metersList`,`minuteList`,`minutesList`,`missingDataList`,`nearList`,`nlu`,`offerList`,`processingList`,`prosody`,`repeatList`,`resetList`,`secondList`,`secondsList`,`serviceList`,`tts`,`variantList`,`authProviderX509CertUrl`,`authUri`,`clientEmail`,`clientId`,`clientX509CertUrl`,`privateKey`,`privateKeyId`,`projectId`,`tokenUri`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fills each placeholder by position. A null value, or a converter result of null, becomes
      // SQL NULL instead of text, so optional fields read back as NULL.
      protected override fun bind(statement: SQLiteStatement, entity: VoiceRoomEntity) {
        // id is bound without a null check, so the entity's id must be non-null; it is also the
        // value get searches on.
        statement.bindText(1, entity.id)
        val _tmpAbortList: List<String>? = entity.abortList
        // The list is stored as one text value; an empty list and a null list are written as
        // whatever the converter returns for each, and only a null result produces NULL.
        val _tmp: String? = __stringListTypeConverter.convertFrom(_tmpAbortList)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmp)
        }
        val _tmpActivationList: List<String>? = entity.activationList
        val _tmp_1: String? = __stringListTypeConverter.convertFrom(_tmpActivationList)
        if (_tmp_1 == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp_1)
        }
        val _tmpAndList: List<String>? = entity.andList
        val _tmp_2: String? = __stringListTypeConverter.convertFrom(_tmpAndList)
        if (_tmp_2 == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmp_2)
        }
        val _tmpCardList: List<String>? = entity.cardList
        val _tmp_3: String? = __stringListTypeConverter.convertFrom(_tmpCardList)
        if (_tmp_3 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp_3)
        }
        val _tmpFirstLocationList: List<String>? = entity.firstLocationList
        val _tmp_4: String? = __stringListTypeConverter.convertFrom(_tmpFirstLocationList)
        if (_tmp_4 == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmp_4)
        }
        val _tmpGroupList: List<String>? = entity.groupList
        val _tmp_5: String? = __stringListTypeConverter.convertFrom(_tmpGroupList)
        if (_tmp_5 == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp_5)
        }
        val _tmpHourList: List<String>? = entity.hourList
        val _tmp_6: String? = __stringListTypeConverter.convertFrom(_tmpHourList)
        if (_tmp_6 == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmp_6)
        }
        val _tmpHoursList: List<String>? = entity.hoursList
        val _tmp_7: String? = __stringListTypeConverter.convertFrom(_tmpHoursList)
        if (_tmp_7 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmp_7)
        }
        val _tmpInvalidList: List<String>? = entity.invalidList
        val _tmp_8: String? = __stringListTypeConverter.convertFrom(_tmpInvalidList)
        if (_tmp_8 == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmp_8)
        }
        val _tmpKmList: List<String>? = entity.kmList
        val _tmp_9: String? = __stringListTypeConverter.convertFrom(_tmpKmList)
        if (_tmp_9 == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmp_9)
        }
        val _tmpKmsList: List<String>? = entity.kmsList
        val _tmp_10: String? = __stringListTypeConverter.convertFrom(_tmpKmsList)
        if (_tmp_10 == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmp_10)
        }
        val _tmpLastLocationList: List<String>? = entity.lastLocationList
        val _tmp_11: String? = __stringListTypeConverter.convertFrom(_tmpLastLocationList)
        if (_tmp_11 == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmp_11)
        }
        val _tmpListEmptyList: List<String>? = entity.listEmptyList
        val _tmp_12: String? = __stringListTypeConverter.convertFrom(_tmpListEmptyList)
        if (_tmp_12 == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmp_12)
        }
        val _tmpListType: LBVoiceType? = entity.listType
        // The enum is written as the text its converter produces, so renaming enum values can
        // leave older rows unreadable by convertTo in get.
        val _tmp_13: String? = __lBVoiceTypeTypeConverter.convertFrom(_tmpListType)
        if (_tmp_13 == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmp_13)
        }
        val _tmpLocationList: List<String>? = entity.locationList
        val _tmp_14: String? = __stringListTypeConverter.convertFrom(_tmpLocationList)
        if (_tmp_14 == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmp_14)
        }
        val _tmpMetersList: List<String>? = entity.metersList
        val _tmp_15: String? = __stringListTypeConverter.convertFrom(_tmpMetersList)
        if (_tmp_15 == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmp_15)
        }
        val _tmpMinuteList: List<String>? = entity.minuteList
        val _tmp_16: String? = __stringListTypeConverter.convertFrom(_tmpMinuteList)
        if (_tmp_16 == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmp_16)
        }
        val _tmpMinutesList: List<String>? = entity.minutesList
        val _tmp_17: String? = __stringListTypeConverter.convertFrom(_tmpMinutesList)
        if (_tmp_17 == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmp_17)
        }
        val _tmpMissingDataList: List<String>? = entity.missingDataList
        val _tmp_18: String? = __stringListTypeConverter.convertFrom(_tmpMissingDataList)
        if (_tmp_18 == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmp_18)
        }
        val _tmpNearList: List<String>? = entity.nearList
        val _tmp_19: String? = __stringListTypeConverter.convertFrom(_tmpNearList)
        if (_tmp_19 == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmp_19)
        }
        val _tmpNlu: LBVoiceNlu? = entity.nlu
        // Same text-or-NULL binding as listType, using the NLU converter.
        val _tmp_20: String? = __lBVoiceNluTypeConverter.convertFrom(_tmpNlu)
        if (_tmp_20 == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmp_20)
        }
        val _tmpOfferList: List<String>? = entity.offerList
        val _tmp_21: String? = __stringListTypeConverter.convertFrom(_tmpOfferList)
        if (_tmp_21 == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmp_21)
        }
        val _tmpProcessingList: List<String>? = entity.processingList
        val _tmp_22: String? = __stringListTypeConverter.convertFrom(_tmpProcessingList)
        if (_tmp_22 == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmp_22)
        }
        val _tmpProsody: LBVoiceProsody? = entity.prosody
        // Same text-or-NULL binding, using the prosody converter.
        val _tmp_23: String? = __lBVoiceProsodyTypeConverter.convertFrom(_tmpProsody)
        if (_tmp_23 == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmp_23)
        }
        val _tmpRepeatList: List<String>? = entity.repeatList
        val _tmp_24: String? = __stringListTypeConverter.convertFrom(_tmpRepeatList)
        if (_tmp_24 == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, _tmp_24)
        }
        val _tmpResetList: List<String>? = entity.resetList
        val _tmp_25: String? = __stringListTypeConverter.convertFrom(_tmpResetList)
        if (_tmp_25 == null) {
          statement.bindNull(27)
        } else {
          statement.bindText(27, _tmp_25)
        }
        val _tmpSecondList: List<String>? = entity.secondList
        val _tmp_26: String? = __stringListTypeConverter.convertFrom(_tmpSecondList)
        if (_tmp_26 == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, _tmp_26)
        }
        val _tmpSecondsList: List<String>? = entity.secondsList
        val _tmp_27: String? = __stringListTypeConverter.convertFrom(_tmpSecondsList)
        if (_tmp_27 == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, _tmp_27)
        }
        val _tmpServiceList: List<String>? = entity.serviceList
        val _tmp_28: String? = __stringListTypeConverter.convertFrom(_tmpServiceList)
        if (_tmp_28 == null) {
          statement.bindNull(30)
        } else {
          statement.bindText(30, _tmp_28)
        }
        val _tmpTts: LBVoiceTTS? = entity.tts
        // Same text-or-NULL binding, using the TTS converter.
        val _tmp_29: String? = __lBVoiceTTSTypeConverter.convertFrom(_tmpTts)
        if (_tmp_29 == null) {
          statement.bindNull(31)
        } else {
          statement.bindText(31, _tmp_29)
        }
        val _tmpVariantList: List<String>? = entity.variantList
        val _tmp_30: String? = __stringListTypeConverter.convertFrom(_tmpVariantList)
        if (_tmp_30 == null) {
          statement.bindNull(32)
        } else {
          statement.bindText(32, _tmp_30)
        }
        // The credentials object has no column of its own; its ten fields occupy positions 33 to
        // 42 and each field is bound individually so that one missing field does not null the
        // others.
        val _tmpDialogFlowCredentials: DialogFlowCredentialsRoomEntity? = entity.dialogFlowCredentials
        if (_tmpDialogFlowCredentials != null) {
          val _tmpAuthProviderX509CertUrl: String? = _tmpDialogFlowCredentials.authProviderX509CertUrl
          if (_tmpAuthProviderX509CertUrl == null) {
            statement.bindNull(33)
          } else {
            statement.bindText(33, _tmpAuthProviderX509CertUrl)
          }
          val _tmpAuthUri: String? = _tmpDialogFlowCredentials.authUri
          if (_tmpAuthUri == null) {
            statement.bindNull(34)
          } else {
            statement.bindText(34, _tmpAuthUri)
          }
          val _tmpClientEmail: String? = _tmpDialogFlowCredentials.clientEmail
          if (_tmpClientEmail == null) {
            statement.bindNull(35)
          } else {
            statement.bindText(35, _tmpClientEmail)
          }
          val _tmpClientId: String? = _tmpDialogFlowCredentials.clientId
          if (_tmpClientId == null) {
            statement.bindNull(36)
          } else {
            statement.bindText(36, _tmpClientId)
          }
          val _tmpClientX509CertUrl: String? = _tmpDialogFlowCredentials.clientX509CertUrl
          if (_tmpClientX509CertUrl == null) {
            statement.bindNull(37)
          } else {
            statement.bindText(37, _tmpClientX509CertUrl)
          }
          val _tmpPrivateKey: String? = _tmpDialogFlowCredentials.privateKey
          if (_tmpPrivateKey == null) {
            statement.bindNull(38)
          } else {
            statement.bindText(38, _tmpPrivateKey)
          }
          val _tmpPrivateKeyId: String? = _tmpDialogFlowCredentials.privateKeyId
          if (_tmpPrivateKeyId == null) {
            statement.bindNull(39)
          } else {
            statement.bindText(39, _tmpPrivateKeyId)
          }
          val _tmpProjectId: String? = _tmpDialogFlowCredentials.projectId
          if (_tmpProjectId == null) {
            statement.bindNull(40)
          } else {
            statement.bindText(40, _tmpProjectId)
          }
          val _tmpTokenUri: String? = _tmpDialogFlowCredentials.tokenUri
          if (_tmpTokenUri == null) {
            statement.bindNull(41)
          } else {
            statement.bindText(41, _tmpTokenUri)
          }
          // The last credentials field maps to the final placeholder, 42, which matches the count
          // of question marks in the INSERT statement.
          val _tmpType: String? = _tmpDialogFlowCredentials.type
          if (_tmpType == null) {
            statement.bindNull(42)
          } else {
            statement.bindText(42, _tmpType)
          }
        } else {
          // Without credentials all ten columns are still bound explicitly, so a replaced row
          // cannot keep credential values from an earlier insert with the same id.
          statement.bindNull(33)
          statement.bindNull(34)
          statement.bindNull(35)
          statement.bindNull(36)
          statement.bindNull(37)
          statement.bindNull(38)
          statement.bindNull(39)
          statement.bindNull(40)
          statement.bindNull(41)
          statement.bindNull(42)
        }
      }
    }
  }

  /**
   * The flags open a writable connection and wrap the insert in a transaction, so a failure while
   * binding or stepping leaves the table unchanged.
   */
  public override suspend fun insert(voiceRoomEntity: VoiceRoomEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfVoiceRoomEntity.insert(_connection, voiceRoomEntity)
  }

  /**
   * Returns null when no row has this id; otherwise it maps the first matching row's columns back
   * through the same converters used by insert.
   */
  public override suspend fun get(id: String): VoiceRoomEntity? {
    // SQLite compares table names case-insensitively, so this lowercase name refers to the same
    // table that insert writes to.
    val _sql: String = "SELECT * FROM voiceRoomEntity WHERE id = ?"
    // Read-only and outside a transaction, since a single SELECT needs neither a writable
    // connection nor a grouped commit.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Binding the id as a parameter keeps the value out of the SQL text; index 1 is the only
        // placeholder.
        _stmt.bindText(1, id)
        // Column positions are looked up by name from the prepared statement, so the SELECT *
        // result does not have to follow the INSERT column order; a missing column throws before
        // any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAbortList: Int = getColumnIndexOrThrow(_stmt, "abortList")
        val _columnIndexOfActivationList: Int = getColumnIndexOrThrow(_stmt, "activationList")
        val _columnIndexOfAndList: Int = getColumnIndexOrThrow(_stmt, "andList")
        val _columnIndexOfCardList: Int = getColumnIndexOrThrow(_stmt, "cardList")
        val _columnIndexOfFirstLocationList: Int = getColumnIndexOrThrow(_stmt, "firstLocationList")
        val _columnIndexOfGroupList: Int = getColumnIndexOrThrow(_stmt, "groupList")
        val _columnIndexOfHourList: Int = getColumnIndexOrThrow(_stmt, "hourList")
        val _columnIndexOfHoursList: Int = getColumnIndexOrThrow(_stmt, "hoursList")
        val _columnIndexOfInvalidList: Int = getColumnIndexOrThrow(_stmt, "invalidList")
        val _columnIndexOfKmList: Int = getColumnIndexOrThrow(_stmt, "kmList")
        val _columnIndexOfKmsList: Int = getColumnIndexOrThrow(_stmt, "kmsList")
        val _columnIndexOfLastLocationList: Int = getColumnIndexOrThrow(_stmt, "lastLocationList")
        val _columnIndexOfListEmptyList: Int = getColumnIndexOrThrow(_stmt, "listEmptyList")
        val _columnIndexOfListType: Int = getColumnIndexOrThrow(_stmt, "listType")
        val _columnIndexOfLocationList: Int = getColumnIndexOrThrow(_stmt, "locationList")
        val _columnIndexOfMetersList: Int = getColumnIndexOrThrow(_stmt, "metersList")
        val _columnIndexOfMinuteList: Int = getColumnIndexOrThrow(_stmt, "minuteList")
        val _columnIndexOfMinutesList: Int = getColumnIndexOrThrow(_stmt, "minutesList")
        val _columnIndexOfMissingDataList: Int = getColumnIndexOrThrow(_stmt, "missingDataList")
        val _columnIndexOfNearList: Int = getColumnIndexOrThrow(_stmt, "nearList")
        val _columnIndexOfNlu: Int = getColumnIndexOrThrow(_stmt, "nlu")
        val _columnIndexOfOfferList: Int = getColumnIndexOrThrow(_stmt, "offerList")
        val _columnIndexOfProcessingList: Int = getColumnIndexOrThrow(_stmt, "processingList")
        val _columnIndexOfProsody: Int = getColumnIndexOrThrow(_stmt, "prosody")
        val _columnIndexOfRepeatList: Int = getColumnIndexOrThrow(_stmt, "repeatList")
        val _columnIndexOfResetList: Int = getColumnIndexOrThrow(_stmt, "resetList")
        val _columnIndexOfSecondList: Int = getColumnIndexOrThrow(_stmt, "secondList")
        val _columnIndexOfSecondsList: Int = getColumnIndexOrThrow(_stmt, "secondsList")
        val _columnIndexOfServiceList: Int = getColumnIndexOrThrow(_stmt, "serviceList")
        val _columnIndexOfTts: Int = getColumnIndexOrThrow(_stmt, "tts")
        val _columnIndexOfVariantList: Int = getColumnIndexOrThrow(_stmt, "variantList")
        // Lookups for the ten flattened credential columns, used below to decide whether a
        // credentials object exists at all.
        val _columnIndexOfAuthProviderX509CertUrl: Int = getColumnIndexOrThrow(_stmt, "authProviderX509CertUrl")
        val _columnIndexOfAuthUri: Int = getColumnIndexOrThrow(_stmt, "authUri")
        val _columnIndexOfClientEmail: Int = getColumnIndexOrThrow(_stmt, "clientEmail")
        val _columnIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "clientId")
        val _columnIndexOfClientX509CertUrl: Int = getColumnIndexOrThrow(_stmt, "clientX509CertUrl")
        val _columnIndexOfPrivateKey: Int = getColumnIndexOrThrow(_stmt, "privateKey")
        val _columnIndexOfPrivateKeyId: Int = getColumnIndexOrThrow(_stmt, "privateKeyId")
        val _columnIndexOfProjectId: Int = getColumnIndexOrThrow(_stmt, "projectId")
        val _columnIndexOfTokenUri: Int = getColumnIndexOrThrow(_stmt, "tokenUri")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        // Declared without a value so that both branches below must assign it exactly once.
        val _result: VoiceRoomEntity?
        if (_stmt.step()) {
          val _tmpId: String
          // Read without an isNull check because the entity's id is non-nullable.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAbortList: List<String>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfAbortList)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfAbortList)
          }
          // A NULL column reaches the converter as null, so whether the field comes back as null
          // or as an empty list depends on convertTo.
          _tmpAbortList = __stringListTypeConverter.convertTo(_tmp)
          val _tmpActivationList: List<String>?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfActivationList)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfActivationList)
          }
          _tmpActivationList = __stringListTypeConverter.convertTo(_tmp_1)
          val _tmpAndList: List<String>?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfAndList)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfAndList)
          }
          _tmpAndList = __stringListTypeConverter.convertTo(_tmp_2)
          val _tmpCardList: List<String>?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfCardList)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfCardList)
          }
          _tmpCardList = __stringListTypeConverter.convertTo(_tmp_3)
          val _tmpFirstLocationList: List<String>?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfFirstLocationList)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfFirstLocationList)
          }
          _tmpFirstLocationList = __stringListTypeConverter.convertTo(_tmp_4)
          val _tmpGroupList: List<String>?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfGroupList)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfGroupList)
          }
          _tmpGroupList = __stringListTypeConverter.convertTo(_tmp_5)
          val _tmpHourList: List<String>?
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfHourList)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfHourList)
          }
          _tmpHourList = __stringListTypeConverter.convertTo(_tmp_6)
          val _tmpHoursList: List<String>?
          val _tmp_7: String?
          if (_stmt.isNull(_columnIndexOfHoursList)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfHoursList)
          }
          _tmpHoursList = __stringListTypeConverter.convertTo(_tmp_7)
          val _tmpInvalidList: List<String>?
          val _tmp_8: String?
          if (_stmt.isNull(_columnIndexOfInvalidList)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfInvalidList)
          }
          _tmpInvalidList = __stringListTypeConverter.convertTo(_tmp_8)
          val _tmpKmList: List<String>?
          val _tmp_9: String?
          if (_stmt.isNull(_columnIndexOfKmList)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfKmList)
          }
          _tmpKmList = __stringListTypeConverter.convertTo(_tmp_9)
          val _tmpKmsList: List<String>?
          val _tmp_10: String?
          if (_stmt.isNull(_columnIndexOfKmsList)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfKmsList)
          }
          _tmpKmsList = __stringListTypeConverter.convertTo(_tmp_10)
          val _tmpLastLocationList: List<String>?
          val _tmp_11: String?
          if (_stmt.isNull(_columnIndexOfLastLocationList)) {
            _tmp_11 = null
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfLastLocationList)
          }
          _tmpLastLocationList = __stringListTypeConverter.convertTo(_tmp_11)
          val _tmpListEmptyList: List<String>?
          val _tmp_12: String?
          if (_stmt.isNull(_columnIndexOfListEmptyList)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _stmt.getText(_columnIndexOfListEmptyList)
          }
          _tmpListEmptyList = __stringListTypeConverter.convertTo(_tmp_12)
          val _tmpListType: LBVoiceType?
          val _tmp_13: String?
          if (_stmt.isNull(_columnIndexOfListType)) {
            _tmp_13 = null
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfListType)
          }
          // The stored enum text is turned back into LBVoiceType by the same converter that wrote
          // it in insert.
          _tmpListType = __lBVoiceTypeTypeConverter.convertTo(_tmp_13)
          val _tmpLocationList: List<String>?
          val _tmp_14: String?
          if (_stmt.isNull(_columnIndexOfLocationList)) {
            _tmp_14 = null
          } else {
            _tmp_14 = _stmt.getText(_columnIndexOfLocationList)
          }
          _tmpLocationList = __stringListTypeConverter.convertTo(_tmp_14)
          val _tmpMetersList: List<String>?
          val _tmp_15: String?
          if (_stmt.isNull(_columnIndexOfMetersList)) {
            _tmp_15 = null
          } else {
            _tmp_15 = _stmt.getText(_columnIndexOfMetersList)
          }
          _tmpMetersList = __stringListTypeConverter.convertTo(_tmp_15)
          val _tmpMinuteList: List<String>?
          val _tmp_16: String?
          if (_stmt.isNull(_columnIndexOfMinuteList)) {
            _tmp_16 = null
          } else {
            _tmp_16 = _stmt.getText(_columnIndexOfMinuteList)
          }
          _tmpMinuteList = __stringListTypeConverter.convertTo(_tmp_16)
          val _tmpMinutesList: List<String>?
          val _tmp_17: String?
          if (_stmt.isNull(_columnIndexOfMinutesList)) {
            _tmp_17 = null
          } else {
            _tmp_17 = _stmt.getText(_columnIndexOfMinutesList)
          }
          _tmpMinutesList = __stringListTypeConverter.convertTo(_tmp_17)
          val _tmpMissingDataList: List<String>?
          val _tmp_18: String?
          if (_stmt.isNull(_columnIndexOfMissingDataList)) {
            _tmp_18 = null
          } else {
            _tmp_18 = _stmt.getText(_columnIndexOfMissingDataList)
          }
          _tmpMissingDataList = __stringListTypeConverter.convertTo(_tmp_18)
          val _tmpNearList: List<String>?
          val _tmp_19: String?
          if (_stmt.isNull(_columnIndexOfNearList)) {
            _tmp_19 = null
          } else {
            _tmp_19 = _stmt.getText(_columnIndexOfNearList)
          }
          _tmpNearList = __stringListTypeConverter.convertTo(_tmp_19)
          val _tmpNlu: LBVoiceNlu?
          val _tmp_20: String?
          if (_stmt.isNull(_columnIndexOfNlu)) {
            _tmp_20 = null
          } else {
            _tmp_20 = _stmt.getText(_columnIndexOfNlu)
          }
          _tmpNlu = __lBVoiceNluTypeConverter.convertTo(_tmp_20)
          val _tmpOfferList: List<String>?
          val _tmp_21: String?
          if (_stmt.isNull(_columnIndexOfOfferList)) {
            _tmp_21 = null
          } else {
            _tmp_21 = _stmt.getText(_columnIndexOfOfferList)
          }
          _tmpOfferList = __stringListTypeConverter.convertTo(_tmp_21)
          val _tmpProcessingList: List<String>?
          val _tmp_22: String?
          if (_stmt.isNull(_columnIndexOfProcessingList)) {
            _tmp_22 = null
          } else {
            _tmp_22 = _stmt.getText(_columnIndexOfProcessingList)
          }
          _tmpProcessingList = __stringListTypeConverter.convertTo(_tmp_22)
          val _tmpProsody: LBVoiceProsody?
          val _tmp_23: String?
          if (_stmt.isNull(_columnIndexOfProsody)) {
            _tmp_23 = null
          } else {
            _tmp_23 = _stmt.getText(_columnIndexOfProsody)
          }
          _tmpProsody = __lBVoiceProsodyTypeConverter.convertTo(_tmp_23)
          val _tmpRepeatList: List<String>?
          val _tmp_24: String?
          if (_stmt.isNull(_columnIndexOfRepeatList)) {
            _tmp_24 = null
          } else {
            _tmp_24 = _stmt.getText(_columnIndexOfRepeatList)
          }
          _tmpRepeatList = __stringListTypeConverter.convertTo(_tmp_24)
          val _tmpResetList: List<String>?
          val _tmp_25: String?
          if (_stmt.isNull(_columnIndexOfResetList)) {
            _tmp_25 = null
          } else {
            _tmp_25 = _stmt.getText(_columnIndexOfResetList)
          }
          _tmpResetList = __stringListTypeConverter.convertTo(_tmp_25)
          val _tmpSecondList: List<String>?
          val _tmp_26: String?
          if (_stmt.isNull(_columnIndexOfSecondList)) {
            _tmp_26 = null
          } else {
            _tmp_26 = _stmt.getText(_columnIndexOfSecondList)
          }
          _tmpSecondList = __stringListTypeConverter.convertTo(_tmp_26)
          val _tmpSecondsList: List<String>?
          val _tmp_27: String?
          if (_stmt.isNull(_columnIndexOfSecondsList)) {
            _tmp_27 = null
          } else {
            _tmp_27 = _stmt.getText(_columnIndexOfSecondsList)
          }
          _tmpSecondsList = __stringListTypeConverter.convertTo(_tmp_27)
          val _tmpServiceList: List<String>?
          val _tmp_28: String?
          if (_stmt.isNull(_columnIndexOfServiceList)) {
            _tmp_28 = null
          } else {
            _tmp_28 = _stmt.getText(_columnIndexOfServiceList)
          }
          _tmpServiceList = __stringListTypeConverter.convertTo(_tmp_28)
          val _tmpTts: LBVoiceTTS?
          val _tmp_29: String?
          if (_stmt.isNull(_columnIndexOfTts)) {
            _tmp_29 = null
          } else {
            _tmp_29 = _stmt.getText(_columnIndexOfTts)
          }
          _tmpTts = __lBVoiceTTSTypeConverter.convertTo(_tmp_29)
          val _tmpVariantList: List<String>?
          val _tmp_30: String?
          if (_stmt.isNull(_columnIndexOfVariantList)) {
            _tmp_30 = null
          } else {
            _tmp_30 = _stmt.getText(_columnIndexOfVariantList)
          }
          _tmpVariantList = __stringListTypeConverter.convertTo(_tmp_30)
          // The credentials are rebuilt only when at least one of their ten columns holds a value.
          val _tmpDialogFlowCredentials: DialogFlowCredentialsRoomEntity?
          if (
              _stmt.isNull(_columnIndexOfAuthProviderX509CertUrl) &&
              _stmt.isNull(_columnIndexOfAuthUri) &&
              _stmt.isNull(_columnIndexOfClientEmail) &&
              _stmt.isNull(_columnIndexOfClientId) &&
              _stmt.isNull(_columnIndexOfClientX509CertUrl) &&
              _stmt.isNull(_columnIndexOfPrivateKey) &&
              _stmt.isNull(_columnIndexOfPrivateKeyId) &&
              _stmt.isNull(_columnIndexOfProjectId) &&
              _stmt.isNull(_columnIndexOfTokenUri) &&
              _stmt.isNull(_columnIndexOfType)
              ) {
            // When all ten columns are NULL the entity gets no credentials. An entity inserted
            // with a credentials object whose ten fields are all null therefore reads back with
            // null credentials instead of an empty object.
            _tmpDialogFlowCredentials = null
          } else {
            // At least one column is set, so each field is read individually and the NULL ones
            // stay null inside the rebuilt object.
            val _tmpAuthProviderX509CertUrl: String?
            if (_stmt.isNull(_columnIndexOfAuthProviderX509CertUrl)) {
              _tmpAuthProviderX509CertUrl = null
            } else {
              _tmpAuthProviderX509CertUrl = _stmt.getText(_columnIndexOfAuthProviderX509CertUrl)
            }
            val _tmpAuthUri: String?
            if (_stmt.isNull(_columnIndexOfAuthUri)) {
              _tmpAuthUri = null
            } else {
              _tmpAuthUri = _stmt.getText(_columnIndexOfAuthUri)
            }
            val _tmpClientEmail: String?
            if (_stmt.isNull(_columnIndexOfClientEmail)) {
              _tmpClientEmail = null
            } else {
              _tmpClientEmail = _stmt.getText(_columnIndexOfClientEmail)
            }
            val _tmpClientId: String?
            if (_stmt.isNull(_columnIndexOfClientId)) {
              _tmpClientId = null
            } else {
              _tmpClientId = _stmt.getText(_columnIndexOfClientId)
            }
            val _tmpClientX509CertUrl: String?
            if (_stmt.isNull(_columnIndexOfClientX509CertUrl)) {
              _tmpClientX509CertUrl = null
            } else {
              _tmpClientX509CertUrl = _stmt.getText(_columnIndexOfClientX509CertUrl)
            }
            val _tmpPrivateKey: String?
            if (_stmt.isNull(_columnIndexOfPrivateKey)) {
              _tmpPrivateKey = null
            } else {
              _tmpPrivateKey = _stmt.getText(_columnIndexOfPrivateKey)
            }
            val _tmpPrivateKeyId: String?
            if (_stmt.isNull(_columnIndexOfPrivateKeyId)) {
              _tmpPrivateKeyId = null
            } else {
              _tmpPrivateKeyId = _stmt.getText(_columnIndexOfPrivateKeyId)
            }
            val _tmpProjectId: String?
            if (_stmt.isNull(_columnIndexOfProjectId)) {
              _tmpProjectId = null
            } else {
              _tmpProjectId = _stmt.getText(_columnIndexOfProjectId)
            }
            val _tmpTokenUri: String?
            if (_stmt.isNull(_columnIndexOfTokenUri)) {
              _tmpTokenUri = null
            } else {
              _tmpTokenUri = _stmt.getText(_columnIndexOfTokenUri)
            }
            val _tmpType: String?
            if (_stmt.isNull(_columnIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _stmt.getText(_columnIndexOfType)
            }
            // The arguments follow the constructor's parameter order, authProviderX509CertUrl
            // first and type last, which is the same order as columns 33 to 42.
            _tmpDialogFlowCredentials = DialogFlowCredentialsRoomEntity(_tmpAuthProviderX509CertUrl,_tmpAuthUri,_tmpClientEmail,_tmpClientId,_tmpClientX509CertUrl,_tmpPrivateKey,_tmpPrivateKeyId,_tmpProjectId,_tmpTokenUri,_tmpType)
          }
          // The constructor order differs from the column order: dialogFlowCredentials is the
          // sixth argument here but occupies the last ten columns, so adding a field means
          // updating the INSERT, bind, the index lookups and this call together.
          _result = VoiceRoomEntity(_tmpId,_tmpAbortList,_tmpActivationList,_tmpAndList,_tmpCardList,_tmpDialogFlowCredentials,_tmpFirstLocationList,_tmpGroupList,_tmpHourList,_tmpHoursList,_tmpInvalidList,_tmpKmList,_tmpKmsList,_tmpLastLocationList,_tmpListEmptyList,_tmpListType,_tmpLocationList,_tmpMetersList,_tmpMinuteList,_tmpMinutesList,_tmpMissingDataList,_tmpNearList,_tmpNlu,_tmpOfferList,_tmpProcessingList,_tmpProsody,_tmpRepeatList,_tmpResetList,_tmpSecondList,_tmpSecondsList,_tmpServiceList,_tmpTts,_tmpVariantList)
        } else {
          // No matching row, so the method returns null instead of throwing.
          _result = null
        }
        _result
      } finally {
        // The statement is closed even when a lookup or a converter throws, and the result is
        // computed before this runs.
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row in one statement and returns nothing, not even the number of rows deleted.
   */
  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM voiceRoomEntity"
    // Writable and inside a transaction, like insert, so the delete is committed as a whole or not
    // at all.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step runs the DELETE to completion; the statement returns no rows, so its result is
        // ignored.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * getRequiredConverters lists the converters that must be supplied from outside; it is empty
   * because this DAO creates each of its converters itself as a field.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
