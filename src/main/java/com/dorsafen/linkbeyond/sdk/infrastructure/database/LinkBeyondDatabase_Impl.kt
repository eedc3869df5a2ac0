/*
 * Binds a Room database to seventeen SQLite tables and seventeen DAO implementations. The open
 * delegate from createOpenDelegate creates or drops the tables and records a schema identity hash.
 * After a migration it checks each live table against an expected column layout and stops at the
 * first table that differs. Each DAO accessor returns one implementation, built lazily, that
 * receives this database instance, so all DAOs run through its connections and invalidation
 * tracker. createInvalidationTracker and clearAllTables name the same seventeen tables, and the
 * converter map tells Room which type converters each DAO requires.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.BootstrapConfigurationDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.BootstrapConfigurationDao_Impl
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.FilterDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.FilterDao_Impl
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.FunctionButtonDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.FunctionButtonDao_Impl
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.InfoEndpointDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.InfoEndpointDao_Impl
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.LabelDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.LabelDao_Impl
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.LanguageConfigurationDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.LanguageConfigurationDao_Impl
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.MerchantDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.MerchantDao_Impl
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.MessageDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.MessageDao_Impl
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.OfflineOperatorInfoDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.OfflineOperatorInfoDao_Impl
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.RegionDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.RegionDao_Impl
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.ReportDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.ReportDao_Impl
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.TermsDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.TermsDao_Impl
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.ThemeDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.ThemeDao_Impl
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.TutorialDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.TutorialDao_Impl
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.TypesDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.TypesDao_Impl
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.VersionDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.VersionDao_Impl
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.VoiceDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.VoiceDao_Impl

import kotlin.reflect.KClass

/**
 * UNCHECKED_CAST and DEPRECATION warnings are silenced for the whole class, so a new unchecked
 * cast or deprecated Room call added anywhere in it will not be reported either.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class LinkBeyondDatabase_Impl : LinkBeyondDatabase() {
  /**
   * Kotlin's lazy defaults to synchronized mode. The first merchantDao() call builds
   * MerchantDao_Impl exactly once, and every later call from any thread gets that same instance.
   * Passing this hands the implementation the database it runs its queries through.
   */
  private val _merchantDao: Lazy<MerchantDao> = lazy {
    MerchantDao_Impl(this)
  }

  /**
   * Nothing is constructed until offlineOperatorInfoDao() is first called, so creating the
   * database builds none of the seventeen DAO implementations up front.
   */
  private val _offlineOperatorInfoDao: Lazy<OfflineOperatorInfoDao> = lazy {
    OfflineOperatorInfoDao_Impl(this)
  }

  private val _languageConfigurationDao: Lazy<LanguageConfigurationDao> = lazy {
    LanguageConfigurationDao_Impl(this)
  }

  /**
   * Backs bootstrapConfigurationDao(); its table, BootstrapConfigurationRoomEntity, holds only an
   * id and four nullable INTEGER date columns.
   */
  private val _bootstrapConfigurationDao: Lazy<BootstrapConfigurationDao> = lazy {
    BootstrapConfigurationDao_Impl(this)
  }

  private val _regionDao: Lazy<RegionDao> = lazy {
    RegionDao_Impl(this)
  }

  private val _versionDao: Lazy<VersionDao> = lazy {
    VersionDao_Impl(this)
  }

  /**
   * Backs infoEndpointDao(), which reads and writes InfoEndpointRoomEntity, the table that pairs
   * backend_ and merchant_ column groups.
   */
  private val _infoEndpointDao: Lazy<InfoEndpointDao> = lazy {
    InfoEndpointDao_Impl(this)
  }

  private val _reportDao: Lazy<ReportDao> = lazy {
    ReportDao_Impl(this)
  }

  private val _tutorialDao: Lazy<TutorialDao> = lazy {
    TutorialDao_Impl(this)
  }

  private val _themeDao: Lazy<ThemeDao> = lazy {
    ThemeDao_Impl(this)
  }

  /**
   * Backs functionButtonDao(). Its table is the only one here keyed by name rather than id, so
   * rows are identified by their name string.
   */
  private val _functionButtonDao: Lazy<FunctionButtonDao> = lazy {
    FunctionButtonDao_Impl(this)
  }

  private val _filterDao: Lazy<FilterDao> = lazy {
    FilterDao_Impl(this)
  }

  /**
   * The interface is TypesDao, but the table it serves is named TypeRoomEntity in the CREATE
   * statement, the validator, the tracker list and clearAllTables. Searching for the DAO's name
   * will not find the table.
   */
  private val _typesDao: Lazy<TypesDao> = lazy {
    TypesDao_Impl(this)
  }

  private val _termsDao: Lazy<TermsDao> = lazy {
    TermsDao_Impl(this)
  }

  private val _messageDao: Lazy<MessageDao> = lazy {
    MessageDao_Impl(this)
  }

  private val _labelDao: Lazy<LabelDao> = lazy {
    LabelDao_Impl(this)
  }

  /**
   * Backs voiceDao(), which serves VoiceRoomEntity, the widest table here with forty-two columns.
   */
  private val _voiceDao: Lazy<VoiceDao> = lazy {
    VoiceDao_Impl(this)
  }

  /**
   * Room calls this while opening the file. The delegate it returns carries schema version 3 and
   * two identity hashes. Room compares the hash stored in room_master_table with them and fails
   * the open when neither matches. A change to any table therefore needs a new version and a new
   * hash here, not just edited SQL.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument is the schema version, which Room compares with the file's user_version
    // to choose between creating, migrating or just opening. The second is the current identity
    // hash and the third an older one Room also accepts.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(3, "8180116edce7e03ad964ca73c35893f2", "8de998da3fd96936993dfce084abd187") {
      // Room runs this for a new file, and again after dropAllTables during a destructive reset.
      // Every statement uses IF NOT EXISTS, so a table that already exists is left with its old
      // columns and rows even if its layout differs from the statement.
      public override fun createAllTables(connection: SQLiteConnection) {
        // Every entity table has one TEXT primary key declared NOT NULL. Related values appear as
        // prefixed columns such as contact_phone and contact_email in the same row, with no
        // separate table or foreign key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MerchantRoomEntity` (`id` TEXT NOT NULL, `name` TEXT, `url` TEXT, `description` TEXT, `logoHome` TEXT, `logoSquare` TEXT, `motherApp` TEXT, `contact_phone` TEXT, `contact_email` TEXT, `contact_assistancePhone` TEXT, `contact_description` TEXT, PRIMARY KEY(`id`))")
        // Five columns. timestamp is a nullable INTEGER, and the list-named columns such as
        // operatorInfoOfflineList are TEXT, so each list occupies a single column of one row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `OfflineOperatorInfoRoomEntity` (`id` TEXT NOT NULL, `kUser` TEXT, `operatorInfoOfflineList` TEXT, `timestamp` INTEGER, `offlineTypeList` TEXT, PRIMARY KEY(`id`))")
        // Unlike most tables here, all three language-list columns are NOT NULL. An insert
        // carrying a null list fails on the constraint instead of storing null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `LanguageConfigurationRoomEntity` (`id` TEXT NOT NULL, `labelLanguageList` TEXT NOT NULL, `contentLanguageList` TEXT NOT NULL, `voiceLanguageList` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // The four date columns are nullable INTEGERs, so a row can exist before any of its dates
        // is known.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `BootstrapConfigurationRoomEntity` (`id` TEXT NOT NULL, `lastAppDate` INTEGER, `lastMessageDate` INTEGER, `lastLabelDate` INTEGER, `lastRegionDate` INTEGER, PRIMARY KEY(`id`))")
        // name is NOT NULL and imageUrl is nullable. A region row without a name is rejected by
        // SQLite.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RegionRoomEntity` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `VersionRoomEntity` (`id` TEXT NOT NULL, `date` INTEGER, `status` TEXT, PRIMARY KEY(`id`))")
        // Thirteen columns: id, then six backend_ columns and six merchant_ columns with the same
        // suffixes in the same order. The two sslPinning columns are INTEGER and the rest are
        // TEXT.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `InfoEndpointRoomEntity` (`id` TEXT NOT NULL, `backend_authentication` TEXT, `backend_key` TEXT, `backend_password` TEXT, `backend_sslPinning` INTEGER, `backend_url` TEXT, `backend_username` TEXT, `merchant_authentication` TEXT, `merchant_key` TEXT, `merchant_password` TEXT, `merchant_sslPinning` INTEGER, `merchant_url` TEXT, `merchant_username` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ReportRoomEntity` (`id` TEXT NOT NULL, `availability` TEXT, `email` TEXT, PRIMARY KEY(`id`))")
        // skipButton and closeButton are NOT NULL while screenList may be null, so a tutorial row
        // can lack screens but not its two button values.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `TutorialRoomEntity` (`id` TEXT NOT NULL, `screenList` TEXT, `skipButton` TEXT NOT NULL, `closeButton` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MessageRoomEntity` (`id` TEXT NOT NULL, `text` TEXT, `timestamp` INTEGER, PRIMARY KEY(`id`))")
        // Twenty-one columns. The six themeColor_ columns are INTEGER, as is themeVehicle_input,
        // and the others are TEXT. The prefixes themeAccount_, themeColor_, font_, themeIcon_ and
        // themeVehicle_ keep each group in this one row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ThemeRoomEntity` (`id` TEXT NOT NULL, `currencyList` TEXT, `skin` TEXT, `themeAccount_display` TEXT, `themeAccount_imageHomeUrl` TEXT, `themeColor_primary_main` INTEGER, `themeColor_primary_contrast` INTEGER, `themeColor_secondary_main` INTEGER, `themeColor_secondary_contrast` INTEGER, `themeColor_disable_main` INTEGER, `themeColor_disable_contrast` INTEGER, `font_primary` TEXT, `font_secondary` TEXT, `themeIcon_clockUrl` TEXT, `themeIcon_assistanceUrl` TEXT, `themeIcon_contactsUrl` TEXT, `themeIcon_definitionsUrl` TEXT, `themeIcon_propertyList` TEXT, `themeVehicle_display` TEXT, `themeVehicle_imageHomeUrl` TEXT, `themeVehicle_input` INTEGER, PRIMARY KEY(`id`))")
        // The only table whose primary key is name. Inserting two buttons with the same name
        // collides on the key rather than adding a second row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `FunctionButtonRoomEntity` (`name` TEXT NOT NULL, `imageUrl` TEXT, `type` TEXT, `url` TEXT, PRIMARY KEY(`name`))")
        // maxOptions is a nullable INTEGER; filterItemList is a single TEXT column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `FilterRoomEntity` (`id` TEXT NOT NULL, `filterItemList` TEXT, `maxOptions` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `TypeRoomEntity` (`id` TEXT NOT NULL, `icon` TEXT, `name` TEXT, `voiceName` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `TermsRoomEntity` (`id` TEXT NOT NULL, `usageUrl` TEXT, `privacyUrl` TEXT, PRIMARY KEY(`id`))")
        // LabelRoomEntity carries its own version (TEXT) and date (INTEGER) next to the
        // keyValueList TEXT column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `LabelRoomEntity` (`id` TEXT NOT NULL, `version` TEXT, `date` INTEGER, `keyValueList` TEXT, PRIMARY KEY(`id`))")
        // Forty-two columns, all TEXT and all nullable except id. The ten columns from
        // authProviderX509CertUrl through type sit unprefixed beside the list columns, so a new
        // column in this table must not reuse one of those names.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `VoiceRoomEntity` (`id` TEXT NOT NULL, `abortList` TEXT, `activationList` TEXT, `andList` TEXT, `cardList` TEXT, `firstLocationList` TEXT, `groupList` TEXT, `hourList` TEXT, `hoursList` TEXT, `invalidList` TEXT, `kmList` TEXT, `kmsList` TEXT, `lastLocationList` TEXT, `listEmptyList` TEXT, `listType` TEXT, `locationList` TEXT, `metersList` TEXT, `minuteList` TEXT, `minutesList` TEXT, `missingDataList` TEXT, `nearList` TEXT, `nlu` TEXT, `offerList` TEXT, `processingList` TEXT, `prosody` TEXT, `repeatList` TEXT, `resetList` TEXT, `secondList` TEXT, `secondsList` TEXT, `serviceList` TEXT, `tts` TEXT, `variantList` TEXT, `authProviderX509CertUrl` TEXT, `authUri` TEXT, `clientEmail` TEXT, `clientId` TEXT, `clientX509CertUrl` TEXT, `privateKey` TEXT, `privateKeyId` TEXT, `projectId` TEXT, `tokenUri` TEXT, `type` TEXT, PRIMARY KEY(`id`))")
        // Room's own bookkeeping table. dropAllTables does not touch it, so a destructive reset
        // keeps it, and the INSERT OR REPLACE below then overwrites its single row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the same string that the delegate receives as its first hash. INSERT OR REPLACE
        // keeps a single row at the fixed id. If this literal and the constructor argument ever
        // differ, the next open reads a hash that matches neither and fails.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8180116edce7e03ad964ca73c35893f2')")
      }

      // Drops all seventeen entity tables with their rows, but not room_master_table. On a
      // destructive fallback Room calls this and then createAllTables. A table created there
      // without a matching DROP here would survive the reset with its old layout and data.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `MerchantRoomEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `OfflineOperatorInfoRoomEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `LanguageConfigurationRoomEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `BootstrapConfigurationRoomEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `RegionRoomEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `VersionRoomEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `InfoEndpointRoomEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `ReportRoomEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `TutorialRoomEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `MessageRoomEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `ThemeRoomEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `FunctionButtonRoomEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `FilterRoomEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `TypeRoomEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `TermsRoomEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `LabelRoomEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `VoiceRoomEntity`")
      }

      // Runs after createAllTables on a new file. It is empty, so a new database starts with no
      // rows in any entity table.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Runs every time the file is opened, after creation or migration have finished.
      public override fun onOpen(connection: SQLiteConnection) {
        // Prepares this connection for the invalidation tracker built in
        // createInvalidationTracker. Without it, observers of the seventeen tables would not learn
        // of writes made through the DAOs.
        internalInitInvalidationTracker(connection)
      }

      // Runs before any migration step touches the file.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Drops the sync triggers Room keeps for full-text-search tables so migrations can alter
        // tables freely. None of the tables declared here is a full-text table, matching the empty
        // shadow-table map in createInvalidationTracker.
        dropFtsSyncTriggers(connection)
      }

      // Nothing is rebuilt after migrating; the schema check in onValidateSchema is what confirms
      // the result.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Room calls this after migrations to confirm the file matches the schema. For each table,
      // in the same order as createAllTables, it builds the expected TableInfo, reads the live one
      // and compares them, returning at the first difference. Tables after the first failure are
      // not checked, so the message names only that one. Room turns a false result into an
      // exception, so a column change needs both an edit here and a migration that produces it.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // The map is keyed by column name. The TableInfo.Column arguments are: name, declared
        // type, NOT NULL flag, primary-key position (1 for the key, 0 otherwise), default value
        // (null means no DEFAULT clause) and a marker that the expectation comes from an entity.
        val _columnsMerchantRoomEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The true flag and position 1 mirror the NOT NULL id and PRIMARY KEY(`id`) in the CREATE
        // statement. If a migrated file left id nullable, the flags would differ and the method
        // would return false right here, naming MerchantRoomEntity.
        _columnsMerchantRoomEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMerchantRoomEntity.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMerchantRoomEntity.put("url", TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMerchantRoomEntity.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMerchantRoomEntity.put("logoHome", TableInfo.Column("logoHome", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMerchantRoomEntity.put("logoSquare", TableInfo.Column("logoSquare", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMerchantRoomEntity.put("motherApp", TableInfo.Column("motherApp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMerchantRoomEntity.put("contact_phone", TableInfo.Column("contact_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMerchantRoomEntity.put("contact_email", TableInfo.Column("contact_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMerchantRoomEntity.put("contact_assistancePhone", TableInfo.Column("contact_assistancePhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMerchantRoomEntity.put("contact_description", TableInfo.Column("contact_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Both sets are empty because the table declares no foreign keys and no indices. An index
        // added to the live table outside these statements can therefore make the comparison fail.
        val _foreignKeysMerchantRoomEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMerchantRoomEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMerchantRoomEntity: TableInfo = TableInfo("MerchantRoomEntity", _columnsMerchantRoomEntity, _foreignKeysMerchantRoomEntity, _indicesMerchantRoomEntity)
        // Reads the table's actual columns, foreign keys and indices through this connection. This
        // is the "Found" side of the comparison and of the failure message.
        val _existingMerchantRoomEntity: TableInfo = TableInfo.read(connection, "MerchantRoomEntity")
        // The two layouts are equal only when name, columns, foreign keys and indices all agree. A
        // column that differs in type, nullability or primary-key position breaks equality; for
        // example, a nullable name in RegionRoomEntity, where true is expected.
        if (!_infoMerchantRoomEntity.equals(_existingMerchantRoomEntity)) {
          // trimMargin strips everything up to each leading |. The message therefore begins at the
          // table name and entity class, followed by "Expected:" with the built layout, then a
          // blank line, "Found:" and the layout read from the file.
          return ValidationResult(false, """
              |MerchantRoomEntity(com.dorsafen.linkbeyond.sdk.infrastructure.database.model.merchant.MerchantRoomEntity).
              | Expected:
              |""".trimMargin() + _infoMerchantRoomEntity + """
              |
              | Found:
              |""".trimMargin() + _existingMerchantRoomEntity)
        }
        // The same five steps repeat for every remaining table: build the expected columns, add
        // empty foreign-key and index sets, read the live table, compare, and return a failure
        // message on the first mismatch.
        val _columnsOfflineOperatorInfoRoomEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsOfflineOperatorInfoRoomEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineOperatorInfoRoomEntity.put("kUser", TableInfo.Column("kUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineOperatorInfoRoomEntity.put("operatorInfoOfflineList", TableInfo.Column("operatorInfoOfflineList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // timestamp is expected as a nullable INTEGER, as created. Marking it NOT NULL here but
        // not in createAllTables would make every file that already exists fail validation.
        _columnsOfflineOperatorInfoRoomEntity.put("timestamp", TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineOperatorInfoRoomEntity.put("offlineTypeList", TableInfo.Column("offlineTypeList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysOfflineOperatorInfoRoomEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesOfflineOperatorInfoRoomEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoOfflineOperatorInfoRoomEntity: TableInfo = TableInfo("OfflineOperatorInfoRoomEntity", _columnsOfflineOperatorInfoRoomEntity, _foreignKeysOfflineOperatorInfoRoomEntity, _indicesOfflineOperatorInfoRoomEntity)
        val _existingOfflineOperatorInfoRoomEntity: TableInfo = TableInfo.read(connection, "OfflineOperatorInfoRoomEntity")
        if (!_infoOfflineOperatorInfoRoomEntity.equals(_existingOfflineOperatorInfoRoomEntity)) {
          return ValidationResult(false, """
              |OfflineOperatorInfoRoomEntity(com.dorsafen.linkbeyond.sdk.infrastructure.database.model.offlineoperator.OfflineOperatorInfoRoomEntity).
              | Expected:
              |""".trimMargin() + _infoOfflineOperatorInfoRoomEntity + """
              |
              | Found:
              |""".trimMargin() + _existingOfflineOperatorInfoRoomEntity)
        }
        // Checked third because createAllTables creates it third. Keeping the two lists in the
        // same order keeps failures reported in creation order.
        val _columnsLanguageConfigurationRoomEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLanguageConfigurationRoomEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // The true third argument here and on the next two lines expects the three list columns to
        // be NOT NULL, unlike the nullable TEXT columns of most other tables.
        _columnsLanguageConfigurationRoomEntity.put("labelLanguageList", TableInfo.Column("labelLanguageList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLanguageConfigurationRoomEntity.put("contentLanguageList", TableInfo.Column("contentLanguageList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLanguageConfigurationRoomEntity.put("voiceLanguageList", TableInfo.Column("voiceLanguageList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLanguageConfigurationRoomEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLanguageConfigurationRoomEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLanguageConfigurationRoomEntity: TableInfo = TableInfo("LanguageConfigurationRoomEntity", _columnsLanguageConfigurationRoomEntity, _foreignKeysLanguageConfigurationRoomEntity, _indicesLanguageConfigurationRoomEntity)
        val _existingLanguageConfigurationRoomEntity: TableInfo = TableInfo.read(connection, "LanguageConfigurationRoomEntity")
        if (!_infoLanguageConfigurationRoomEntity.equals(_existingLanguageConfigurationRoomEntity)) {
          return ValidationResult(false, """
              |LanguageConfigurationRoomEntity(com.dorsafen.linkbeyond.sdk.infrastructure.database.model.language.LanguageConfigurationRoomEntity).
              | Expected:
              |""".trimMargin() + _infoLanguageConfigurationRoomEntity + """
              |
              | Found:
              |""".trimMargin() + _existingLanguageConfigurationRoomEntity)
        }
        // Every column but id is a nullable INTEGER. A migration that adds a fifth date column
        // must add the same entry here, or the live table will have an extra column and fail.
        val _columnsBootstrapConfigurationRoomEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBootstrapConfigurationRoomEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBootstrapConfigurationRoomEntity.put("lastAppDate", TableInfo.Column("lastAppDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBootstrapConfigurationRoomEntity.put("lastMessageDate", TableInfo.Column("lastMessageDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBootstrapConfigurationRoomEntity.put("lastLabelDate", TableInfo.Column("lastLabelDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBootstrapConfigurationRoomEntity.put("lastRegionDate", TableInfo.Column("lastRegionDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBootstrapConfigurationRoomEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBootstrapConfigurationRoomEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBootstrapConfigurationRoomEntity: TableInfo = TableInfo("BootstrapConfigurationRoomEntity", _columnsBootstrapConfigurationRoomEntity, _foreignKeysBootstrapConfigurationRoomEntity, _indicesBootstrapConfigurationRoomEntity)
        val _existingBootstrapConfigurationRoomEntity: TableInfo = TableInfo.read(connection, "BootstrapConfigurationRoomEntity")
        if (!_infoBootstrapConfigurationRoomEntity.equals(_existingBootstrapConfigurationRoomEntity)) {
          return ValidationResult(false, """
              |BootstrapConfigurationRoomEntity(com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.BootstrapConfigurationRoomEntity).
              | Expected:
              |""".trimMargin() + _infoBootstrapConfigurationRoomEntity + """
              |
              | Found:
              |""".trimMargin() + _existingBootstrapConfigurationRoomEntity)
        }
        val _columnsRegionRoomEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRegionRoomEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // name is expected NOT NULL, in line with its CREATE statement. imageUrl on the next line
        // stays nullable.
        _columnsRegionRoomEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRegionRoomEntity.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRegionRoomEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRegionRoomEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRegionRoomEntity: TableInfo = TableInfo("RegionRoomEntity", _columnsRegionRoomEntity, _foreignKeysRegionRoomEntity, _indicesRegionRoomEntity)
        val _existingRegionRoomEntity: TableInfo = TableInfo.read(connection, "RegionRoomEntity")
        if (!_infoRegionRoomEntity.equals(_existingRegionRoomEntity)) {
          return ValidationResult(false, """
              |RegionRoomEntity(com.dorsafen.linkbeyond.sdk.infrastructure.database.model.region.RegionRoomEntity).
              | Expected:
              |""".trimMargin() + _infoRegionRoomEntity + """
              |
              | Found:
              |""".trimMargin() + _existingRegionRoomEntity)
        }
        // Three columns: id, a nullable INTEGER date and a nullable TEXT status.
        val _columnsVersionRoomEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsVersionRoomEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVersionRoomEntity.put("date", TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVersionRoomEntity.put("status", TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVersionRoomEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesVersionRoomEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoVersionRoomEntity: TableInfo = TableInfo("VersionRoomEntity", _columnsVersionRoomEntity, _foreignKeysVersionRoomEntity, _indicesVersionRoomEntity)
        val _existingVersionRoomEntity: TableInfo = TableInfo.read(connection, "VersionRoomEntity")
        if (!_infoVersionRoomEntity.equals(_existingVersionRoomEntity)) {
          return ValidationResult(false, """
              |VersionRoomEntity(com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.VersionRoomEntity).
              | Expected:
              |""".trimMargin() + _infoVersionRoomEntity + """
              |
              | Found:
              |""".trimMargin() + _existingVersionRoomEntity)
        }
        // Validation of the thirteen-column endpoint table; every entry after id is nullable.
        val _columnsInfoEndpointRoomEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsInfoEndpointRoomEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInfoEndpointRoomEntity.put("backend_authentication", TableInfo.Column("backend_authentication", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInfoEndpointRoomEntity.put("backend_key", TableInfo.Column("backend_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInfoEndpointRoomEntity.put("backend_password", TableInfo.Column("backend_password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // backend_sslPinning, and merchant_sslPinning below, are expected as INTEGER while their
        // neighbours are TEXT. Because the map is keyed by name, both the backend_ and merchant_
        // prefixes must match the CREATE statement character for character.
        _columnsInfoEndpointRoomEntity.put("backend_sslPinning", TableInfo.Column("backend_sslPinning", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInfoEndpointRoomEntity.put("backend_url", TableInfo.Column("backend_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInfoEndpointRoomEntity.put("backend_username", TableInfo.Column("backend_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInfoEndpointRoomEntity.put("merchant_authentication", TableInfo.Column("merchant_authentication", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInfoEndpointRoomEntity.put("merchant_key", TableInfo.Column("merchant_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInfoEndpointRoomEntity.put("merchant_password", TableInfo.Column("merchant_password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInfoEndpointRoomEntity.put("merchant_sslPinning", TableInfo.Column("merchant_sslPinning", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInfoEndpointRoomEntity.put("merchant_url", TableInfo.Column("merchant_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInfoEndpointRoomEntity.put("merchant_username", TableInfo.Column("merchant_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysInfoEndpointRoomEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesInfoEndpointRoomEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoInfoEndpointRoomEntity: TableInfo = TableInfo("InfoEndpointRoomEntity", _columnsInfoEndpointRoomEntity, _foreignKeysInfoEndpointRoomEntity, _indicesInfoEndpointRoomEntity)
        val _existingInfoEndpointRoomEntity: TableInfo = TableInfo.read(connection, "InfoEndpointRoomEntity")
        if (!_infoInfoEndpointRoomEntity.equals(_existingInfoEndpointRoomEntity)) {
          return ValidationResult(false, """
              |InfoEndpointRoomEntity(com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.InfoEndpointRoomEntity).
              | Expected:
              |""".trimMargin() + _infoInfoEndpointRoomEntity + """
              |
              | Found:
              |""".trimMargin() + _existingInfoEndpointRoomEntity)
        }
        // Three columns: id plus nullable TEXT availability and email.
        val _columnsReportRoomEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsReportRoomEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReportRoomEntity.put("availability", TableInfo.Column("availability", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReportRoomEntity.put("email", TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysReportRoomEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesReportRoomEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoReportRoomEntity: TableInfo = TableInfo("ReportRoomEntity", _columnsReportRoomEntity, _foreignKeysReportRoomEntity, _indicesReportRoomEntity)
        val _existingReportRoomEntity: TableInfo = TableInfo.read(connection, "ReportRoomEntity")
        if (!_infoReportRoomEntity.equals(_existingReportRoomEntity)) {
          return ValidationResult(false, """
              |ReportRoomEntity(com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.ReportRoomEntity).
              | Expected:
              |""".trimMargin() + _infoReportRoomEntity + """
              |
              | Found:
              |""".trimMargin() + _existingReportRoomEntity)
        }
        val _columnsTutorialRoomEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTutorialRoomEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTutorialRoomEntity.put("screenList", TableInfo.Column("screenList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // skipButton, and closeButton on the next line, carry true for NOT NULL, the only non-key
        // required columns in this table; screenList above stays nullable.
        _columnsTutorialRoomEntity.put("skipButton", TableInfo.Column("skipButton", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTutorialRoomEntity.put("closeButton", TableInfo.Column("closeButton", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTutorialRoomEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTutorialRoomEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTutorialRoomEntity: TableInfo = TableInfo("TutorialRoomEntity", _columnsTutorialRoomEntity, _foreignKeysTutorialRoomEntity, _indicesTutorialRoomEntity)
        val _existingTutorialRoomEntity: TableInfo = TableInfo.read(connection, "TutorialRoomEntity")
        if (!_infoTutorialRoomEntity.equals(_existingTutorialRoomEntity)) {
          return ValidationResult(false, """
              |TutorialRoomEntity(com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.TutorialRoomEntity).
              | Expected:
              |""".trimMargin() + _infoTutorialRoomEntity + """
              |
              | Found:
              |""".trimMargin() + _existingTutorialRoomEntity)
        }
        // Three columns, the same shape as VersionRoomEntity but with text as TEXT and timestamp
        // as INTEGER.
        val _columnsMessageRoomEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMessageRoomEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageRoomEntity.put("text", TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageRoomEntity.put("timestamp", TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMessageRoomEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMessageRoomEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMessageRoomEntity: TableInfo = TableInfo("MessageRoomEntity", _columnsMessageRoomEntity, _foreignKeysMessageRoomEntity, _indicesMessageRoomEntity)
        val _existingMessageRoomEntity: TableInfo = TableInfo.read(connection, "MessageRoomEntity")
        if (!_infoMessageRoomEntity.equals(_existingMessageRoomEntity)) {
          return ValidationResult(false, """
              |MessageRoomEntity(com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.MessageRoomEntity).
              | Expected:
              |""".trimMargin() + _infoMessageRoomEntity + """
              |
              | Found:
              |""".trimMargin() + _existingMessageRoomEntity)
        }
        // Twenty-one expected entries, one per column in the CREATE statement. Dropping a single
        // themeIcon_ or themeColor_ entry would make the map smaller than the live table and fail
        // validation.
        val _columnsThemeRoomEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsThemeRoomEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThemeRoomEntity.put("currencyList", TableInfo.Column("currencyList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThemeRoomEntity.put("skin", TableInfo.Column("skin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThemeRoomEntity.put("themeAccount_display", TableInfo.Column("themeAccount_display", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThemeRoomEntity.put("themeAccount_imageHomeUrl", TableInfo.Column("themeAccount_imageHomeUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The color columns are expected as INTEGER, in agreement with their CREATE types; all six
        // themeColor_ entries are nullable.
        _columnsThemeRoomEntity.put("themeColor_primary_main", TableInfo.Column("themeColor_primary_main", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThemeRoomEntity.put("themeColor_primary_contrast", TableInfo.Column("themeColor_primary_contrast", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThemeRoomEntity.put("themeColor_secondary_main", TableInfo.Column("themeColor_secondary_main", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThemeRoomEntity.put("themeColor_secondary_contrast", TableInfo.Column("themeColor_secondary_contrast", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThemeRoomEntity.put("themeColor_disable_main", TableInfo.Column("themeColor_disable_main", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThemeRoomEntity.put("themeColor_disable_contrast", TableInfo.Column("themeColor_disable_contrast", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThemeRoomEntity.put("font_primary", TableInfo.Column("font_primary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThemeRoomEntity.put("font_secondary", TableInfo.Column("font_secondary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThemeRoomEntity.put("themeIcon_clockUrl", TableInfo.Column("themeIcon_clockUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThemeRoomEntity.put("themeIcon_assistanceUrl", TableInfo.Column("themeIcon_assistanceUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThemeRoomEntity.put("themeIcon_contactsUrl", TableInfo.Column("themeIcon_contactsUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThemeRoomEntity.put("themeIcon_definitionsUrl", TableInfo.Column("themeIcon_definitionsUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThemeRoomEntity.put("themeIcon_propertyList", TableInfo.Column("themeIcon_propertyList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThemeRoomEntity.put("themeVehicle_display", TableInfo.Column("themeVehicle_display", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThemeRoomEntity.put("themeVehicle_imageHomeUrl", TableInfo.Column("themeVehicle_imageHomeUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThemeRoomEntity.put("themeVehicle_input", TableInfo.Column("themeVehicle_input", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysThemeRoomEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesThemeRoomEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoThemeRoomEntity: TableInfo = TableInfo("ThemeRoomEntity", _columnsThemeRoomEntity, _foreignKeysThemeRoomEntity, _indicesThemeRoomEntity)
        val _existingThemeRoomEntity: TableInfo = TableInfo.read(connection, "ThemeRoomEntity")
        if (!_infoThemeRoomEntity.equals(_existingThemeRoomEntity)) {
          return ValidationResult(false, """
              |ThemeRoomEntity(com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.ThemeRoomEntity).
              | Expected:
              |""".trimMargin() + _infoThemeRoomEntity + """
              |
              | Found:
              |""".trimMargin() + _existingThemeRoomEntity)
        }
        // The one table whose key is not id: its key, name, appears here with position 1.
        val _columnsFunctionButtonRoomEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // With name as the primary key and no id column, an id entry added to this map would not
        // match the live table.
        _columnsFunctionButtonRoomEntity.put("name", TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFunctionButtonRoomEntity.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFunctionButtonRoomEntity.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFunctionButtonRoomEntity.put("url", TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFunctionButtonRoomEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFunctionButtonRoomEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFunctionButtonRoomEntity: TableInfo = TableInfo("FunctionButtonRoomEntity", _columnsFunctionButtonRoomEntity, _foreignKeysFunctionButtonRoomEntity, _indicesFunctionButtonRoomEntity)
        val _existingFunctionButtonRoomEntity: TableInfo = TableInfo.read(connection, "FunctionButtonRoomEntity")
        if (!_infoFunctionButtonRoomEntity.equals(_existingFunctionButtonRoomEntity)) {
          return ValidationResult(false, """
              |FunctionButtonRoomEntity(com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.FunctionButtonRoomEntity).
              | Expected:
              |""".trimMargin() + _infoFunctionButtonRoomEntity + """
              |
              | Found:
              |""".trimMargin() + _existingFunctionButtonRoomEntity)
        }
        // maxOptions is expected as a nullable INTEGER, filterItemList as nullable TEXT.
        val _columnsFilterRoomEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFilterRoomEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFilterRoomEntity.put("filterItemList", TableInfo.Column("filterItemList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFilterRoomEntity.put("maxOptions", TableInfo.Column("maxOptions", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFilterRoomEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFilterRoomEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFilterRoomEntity: TableInfo = TableInfo("FilterRoomEntity", _columnsFilterRoomEntity, _foreignKeysFilterRoomEntity, _indicesFilterRoomEntity)
        val _existingFilterRoomEntity: TableInfo = TableInfo.read(connection, "FilterRoomEntity")
        if (!_infoFilterRoomEntity.equals(_existingFilterRoomEntity)) {
          return ValidationResult(false, """
              |FilterRoomEntity(com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.FilterRoomEntity).
              | Expected:
              |""".trimMargin() + _infoFilterRoomEntity + """
              |
              | Found:
              |""".trimMargin() + _existingFilterRoomEntity)
        }
        // Checked under the table name TypeRoomEntity, which is the name TypesDao's table goes by
        // everywhere in this class.
        val _columnsTypeRoomEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTypeRoomEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTypeRoomEntity.put("icon", TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTypeRoomEntity.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTypeRoomEntity.put("voiceName", TableInfo.Column("voiceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTypeRoomEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTypeRoomEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTypeRoomEntity: TableInfo = TableInfo("TypeRoomEntity", _columnsTypeRoomEntity, _foreignKeysTypeRoomEntity, _indicesTypeRoomEntity)
        val _existingTypeRoomEntity: TableInfo = TableInfo.read(connection, "TypeRoomEntity")
        if (!_infoTypeRoomEntity.equals(_existingTypeRoomEntity)) {
          return ValidationResult(false, """
              |TypeRoomEntity(com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.TypeRoomEntity).
              | Expected:
              |""".trimMargin() + _infoTypeRoomEntity + """
              |
              | Found:
              |""".trimMargin() + _existingTypeRoomEntity)
        }
        // Three columns: id plus nullable usageUrl and privacyUrl.
        val _columnsTermsRoomEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTermsRoomEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTermsRoomEntity.put("usageUrl", TableInfo.Column("usageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTermsRoomEntity.put("privacyUrl", TableInfo.Column("privacyUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTermsRoomEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTermsRoomEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTermsRoomEntity: TableInfo = TableInfo("TermsRoomEntity", _columnsTermsRoomEntity, _foreignKeysTermsRoomEntity, _indicesTermsRoomEntity)
        val _existingTermsRoomEntity: TableInfo = TableInfo.read(connection, "TermsRoomEntity")
        if (!_infoTermsRoomEntity.equals(_existingTermsRoomEntity)) {
          return ValidationResult(false, """
              |TermsRoomEntity(com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.TermsRoomEntity).
              | Expected:
              |""".trimMargin() + _infoTermsRoomEntity + """
              |
              | Found:
              |""".trimMargin() + _existingTermsRoomEntity)
        }
        // date is the only INTEGER column here; version and keyValueList are TEXT.
        val _columnsLabelRoomEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLabelRoomEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLabelRoomEntity.put("version", TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLabelRoomEntity.put("date", TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLabelRoomEntity.put("keyValueList", TableInfo.Column("keyValueList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLabelRoomEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLabelRoomEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLabelRoomEntity: TableInfo = TableInfo("LabelRoomEntity", _columnsLabelRoomEntity, _foreignKeysLabelRoomEntity, _indicesLabelRoomEntity)
        val _existingLabelRoomEntity: TableInfo = TableInfo.read(connection, "LabelRoomEntity")
        if (!_infoLabelRoomEntity.equals(_existingLabelRoomEntity)) {
          return ValidationResult(false, """
              |LabelRoomEntity(com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.LabelRoomEntity).
              | Expected:
              |""".trimMargin() + _infoLabelRoomEntity + """
              |
              | Found:
              |""".trimMargin() + _existingLabelRoomEntity)
        }
        // The largest map, with forty-two entries. Each must match the CREATE statement's name and
        // TEXT type, and every entry except id uses false for NOT NULL.
        val _columnsVoiceRoomEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsVoiceRoomEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoiceRoomEntity.put("abortList", TableInfo.Column("abortList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoiceRoomEntity.put("activationList", TableInfo.Column("activationList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoiceRoomEntity.put("andList", TableInfo.Column("andList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoiceRoomEntity.put("cardList", TableInfo.Column("cardList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoiceRoomEntity.put("firstLocationList", TableInfo.Column("firstLocationList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoiceRoomEntity.put("groupList", TableInfo.Column("groupList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoiceRoomEntity.put("hourList", TableInfo.Column("hourList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoiceRoomEntity.put("hoursList", TableInfo.Column("hoursList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoiceRoomEntity.put("invalidList", TableInfo.Column("invalidList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoiceRoomEntity.put("kmList", TableInfo.Column("kmList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoiceRoomEntity.put("kmsList", TableInfo.Column("kmsList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoiceRoomEntity.put("lastLocationList", TableInfo.Column("lastLocationList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoiceRoomEntity.put("listEmptyList", TableInfo.Column("listEmptyList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoiceRoomEntity.put("listType", TableInfo.Column("listType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoiceRoomEntity.put("locationList", TableInfo.Column("locationList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoiceRoomEntity.put("metersList", TableInfo.Column("metersList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoiceRoomEntity.put("minuteList", TableInfo.Column("minuteList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoiceRoomEntity.put("minutesList", TableInfo.Column("minutesList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoiceRoomEntity.put("missingDataList", TableInfo.Column("missingDataList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoiceRoomEntity.put("nearList", TableInfo.Column("nearList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoiceRoomEntity.put("nlu", TableInfo.Column("nlu", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoiceRoomEntity.put("offerList", TableInfo.Column("offerList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoiceRoomEntity.put("processingList", TableInfo.Column("processingList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoiceRoomEntity.put("prosody", TableInfo.Column("prosody", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoiceRoomEntity.put("repeatList", TableInfo.Column("repeatList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoiceRoomEntity.put("resetList", TableInfo.Column("resetList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoiceRoomEntity.put("secondList", TableInfo.Column("secondList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoiceRoomEntity.put("secondsList", TableInfo.Column("secondsList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoiceRoomEntity.put("serviceList", TableInfo.Column("serviceList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoiceRoomEntity.put("tts", TableInfo.Column("tts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoiceRoomEntity.put("variantList", TableInfo.Column("variantList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoiceRoomEntity.put("authProviderX509CertUrl", TableInfo.Column("authProviderX509CertUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoiceRoomEntity.put("authUri", TableInfo.Column("authUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoiceRoomEntity.put("clientEmail", TableInfo.Column("clientEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoiceRoomEntity.put("clientId", TableInfo.Column("clientId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoiceRoomEntity.put("clientX509CertUrl", TableInfo.Column("clientX509CertUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoiceRoomEntity.put("privateKey", TableInfo.Column("privateKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoiceRoomEntity.put("privateKeyId", TableInfo.Column("privateKeyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoiceRoomEntity.put("projectId", TableInfo.Column("projectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoiceRoomEntity.put("tokenUri", TableInfo.Column("tokenUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The last column, type, belongs to VoiceRoomEntity and is unrelated to the TypeRoomEntity
        // table.
        _columnsVoiceRoomEntity.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVoiceRoomEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesVoiceRoomEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoVoiceRoomEntity: TableInfo = TableInfo("VoiceRoomEntity", _columnsVoiceRoomEntity, _foreignKeysVoiceRoomEntity, _indicesVoiceRoomEntity)
        val _existingVoiceRoomEntity: TableInfo = TableInfo.read(connection, "VoiceRoomEntity")
        if (!_infoVoiceRoomEntity.equals(_existingVoiceRoomEntity)) {
          return ValidationResult(false, """
              |VoiceRoomEntity(com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.VoiceRoomEntity).
              | Expected:
              |""".trimMargin() + _infoVoiceRoomEntity + """
              |
              | Found:
              |""".trimMargin() + _existingVoiceRoomEntity)
        }
        // Reached only when all seventeen tables matched; the null message means there is nothing
        // to report.
        return ValidationResult(true, null)
      }
    }
    // One delegate object per call; Room keeps it for the lifetime of the open database.
    return _openDelegate
  }

  /**
   * Both maps are empty: there are no full-text shadow tables and no database views. The seventeen
   * names passed afterwards are the tables whose writes the tracker watches, so a table left out
   * of this list would never notify its observers.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // The table names must match those in the CREATE statements exactly, including TypeRoomEntity
    // for TypesDao.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "MerchantRoomEntity", "OfflineOperatorInfoRoomEntity", "LanguageConfigurationRoomEntity", "BootstrapConfigurationRoomEntity", "RegionRoomEntity", "VersionRoomEntity", "InfoEndpointRoomEntity", "ReportRoomEntity", "TutorialRoomEntity", "MessageRoomEntity", "ThemeRoomEntity", "FunctionButtonRoomEntity", "FilterRoomEntity", "TypeRoomEntity", "TermsRoomEntity", "LabelRoomEntity", "VoiceRoomEntity")
  }

  /**
   * Deletes every row from the seventeen tables but keeps the tables themselves and
   * room_master_table, so the schema and stored identity hash survive. The false argument tells
   * Room that no table here has foreign keys, so no foreign-key handling is needed around the
   * deletes.
   */
  public override fun clearAllTables() {
    // The same table list as the invalidation tracker, so observers of each cleared table are told
    // of the change.
    super.performClear(false, "MerchantRoomEntity", "OfflineOperatorInfoRoomEntity", "LanguageConfigurationRoomEntity", "BootstrapConfigurationRoomEntity", "RegionRoomEntity", "VersionRoomEntity", "InfoEndpointRoomEntity", "ReportRoomEntity", "TutorialRoomEntity", "MessageRoomEntity", "ThemeRoomEntity", "FunctionButtonRoomEntity", "FilterRoomEntity", "TypeRoomEntity", "TermsRoomEntity", "LabelRoomEntity", "VoiceRoomEntity")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports. Room compares
   * these with the converters supplied to its builder, so a required converter that was never
   * supplied stops the database from being built.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    // There is one entry per DAO, seventeen in all, keyed by the interface class rather than the
    // implementation.
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(MerchantDao::class, MerchantDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OfflineOperatorInfoDao::class, OfflineOperatorInfoDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LanguageConfigurationDao::class, LanguageConfigurationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BootstrapConfigurationDao::class, BootstrapConfigurationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RegionDao::class, RegionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(VersionDao::class, VersionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(InfoEndpointDao::class, InfoEndpointDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ReportDao::class, ReportDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TutorialDao::class, TutorialDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ThemeDao::class, ThemeDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FunctionButtonDao::class, FunctionButtonDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FilterDao::class, FilterDao_Impl.getRequiredConverters())
    // Keyed by TypesDao, the interface whose implementation works on TypeRoomEntity.
    _typeConvertersMap.put(TypesDao::class, TypesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TermsDao::class, TermsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MessageDao::class, MessageDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LabelDao::class, LabelDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(VoiceDao::class, VoiceDao_Impl.getRequiredConverters())
    // Returned as built; Room only reads it.
    return _typeConvertersMap
  }

  /**
   * The set is empty, so no AutoMigrationSpec has to be given to the builder for this database.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Builds no automatic migrations, whatever specs are passed in. Moving to another schema version
   * must therefore be covered by Migration objects given to Room or by a destructive fallback, or
   * the open fails.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Returns the one MerchantDao_Impl held by _merchantDao, creating it on the first call and
   * returning the same object afterwards.
   */
  public override fun merchantDao(): MerchantDao = _merchantDao.value

  /**
   * Like every accessor below, it reads its lazy field's value, so the first call on any thread
   * creates the instance and later calls reuse it.
   */
  public override fun offlineOperatorInfoDao(): OfflineOperatorInfoDao = _offlineOperatorInfoDao.value

  public override fun languageConfigurationDao(): LanguageConfigurationDao = _languageConfigurationDao.value

  public override fun bootstrapConfigurationDao(): BootstrapConfigurationDao = _bootstrapConfigurationDao.value

  public override fun regionDao(): RegionDao = _regionDao.value

  public override fun versionDao(): VersionDao = _versionDao.value

  public override fun infoEndpointDao(): InfoEndpointDao = _infoEndpointDao.value

  public override fun reportDao(): ReportDao = _reportDao.value

  public override fun tutorialDao(): TutorialDao = _tutorialDao.value

  public override fun themeDao(): ThemeDao = _themeDao.value

  public override fun functionButtonDao(): FunctionButtonDao = _functionButtonDao.value

  public override fun filterDao(): FilterDao = _filterDao.value

  /**
   * Returns the TypesDao instance, which works on the TypeRoomEntity table.
   */
  public override fun typesDao(): TypesDao = _typesDao.value

  public override fun termsDao(): TermsDao = _termsDao.value

  public override fun messageDao(): MessageDao = _messageDao.value

  public override fun labelDao(): LabelDao = _labelDao.value

  /**
   * The last of the seventeen accessors. Each accessor only returns its lazy DAO; none opens a
   * connection or runs SQL itself.
   */
  public override fun voiceDao(): VoiceDao = _voiceDao.value
}
