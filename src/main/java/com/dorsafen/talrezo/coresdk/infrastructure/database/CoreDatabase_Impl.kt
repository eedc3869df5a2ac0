/*
 * Implements CoreDatabase on top of Room: it declares nine tables, checks that an opened database
 * file still has exactly the expected columns, and hands out four DAO objects that each receive
 * this database. When opening, Room calls createOpenDelegate. It then runs createAllTables on an
 * empty file and onValidateSchema on an existing or migrated one, and onOpen starts change
 * tracking. The same nine table names appear in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables. Changing one table means editing every list, the
 * matching validation block and the identity hash together.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.database

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

import com.dorsafen.talrezo.coresdk.infrastructure.database.accountmanagement.AccountManagementDao
import com.dorsafen.talrezo.coresdk.infrastructure.database.accountmanagement.AccountManagementDao_Impl
import com.dorsafen.talrezo.coresdk.infrastructure.database.location.LocationCatalogDao
import com.dorsafen.talrezo.coresdk.infrastructure.database.location.LocationCatalogDao_Impl
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.dao.LookupCatalogDao
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.dao.LookupCatalogDao_Impl
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.dao.ServiceCatalogDao
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.dao.ServiceCatalogDao_Impl

import kotlin.reflect.KClass

/**
 * Concrete database class. Each DAO is built lazily from this instance and then shared, so every
 * caller of an accessor works against the same DAO object for the life of the database.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class CoreDatabase_Impl : CoreDatabase() {
  /**
   * Built on the first locationCatalogDao() call, not during construction, so the DAO only ever
   * receives a fully initialised database. Kotlin's default lazy is synchronized, so two threads
   * racing on the first call still get one instance.
   */
  private val _locationCatalogDao: Lazy<LocationCatalogDao> = lazy {
    LocationCatalogDao_Impl(this)
  }

  /**
   * Same lazy, single-instance rule as the location DAO, created on the first serviceCatalogDao()
   * call.
   */
  private val _serviceCatalogDao: Lazy<ServiceCatalogDao> = lazy {
    ServiceCatalogDao_Impl(this)
  }

  /**
   * Backs serviceLookupCatalogDao(); the accessor name differs from this field's name, which
   * matters when searching for usages.
   */
  private val _lookupCatalogDao: Lazy<LookupCatalogDao> = lazy {
    LookupCatalogDao_Impl(this)
  }

  /**
   * Created on the first accountManagementDao() call and reused afterwards.
   */
  private val _accountManagementDao: Lazy<AccountManagementDao> = lazy {
    AccountManagementDao_Impl(this)
  }

  /**
   * Supplies Room with the callbacks that create, drop, open, migrate and validate the schema.
   * Room calls this once while building the database, before any DAO query runs.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Arguments are the schema version (2), the identity hash and a legacy hash. The identity hash
    // must equal the string inserted into room_master_table below. Room compares the stored value
    // with this one when it opens an existing file, so altering a table without updating both
    // breaks opening.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2,
        "732f8c7127e375dcc28547dd74d55e97", "2dd4d8a8e1d11b3ce87a3947810f3168") {
      // Runs only when the file has no schema yet. IF NOT EXISTS makes a repeated run leave
      // existing tables and rows untouched.
      public override fun createAllTables(connection: SQLiteConnection) {
        // locationId is a TEXT primary key, so rows are unique per location id. The NOT NULL flags
        // here must match the third argument of each TableInfo.Column in the locationSummary
        // validation block.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `locationSummary` (`locationId` TEXT NOT NULL, `name` TEXT, `serviceTypeId` INTEGER NOT NULL, `serviceResourceId` INTEGER NOT NULL, `wasRemoved` INTEGER NOT NULL, `address` TEXT, `feature` TEXT, `details` TEXT, PRIMARY KEY(`locationId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DigitalServiceEntity` (`serviceTypeId` INTEGER NOT NULL, `availableProfiles` TEXT, `name` TEXT NOT NULL, PRIMARY KEY(`serviceTypeId`))")
        // id is INTEGER but nullable. Because the column type is exactly INTEGER and it alone
        // forms the primary key, SQLite treats it as the rowid, so inserting a row with null id
        // gets the next free integer assigned rather than storing null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ServiceTypeInformation` (`id` INTEGER, `lead` TEXT, `description` TEXT, `informationTitle` TEXT, `informationItems` TEXT, `informationItemsAdditionalDescription` TEXT, `toggleFavoriteEnabled` INTEGER, `toggleFavoriteText` TEXT, `activationEnabled` INTEGER, `activationUrl` TEXT, `activationText` TEXT, `activationLabel` TEXT, `accessEnabled` INTEGER, `accessUrl` TEXT, `accessLabel` TEXT, `faqEnabled` INTEGER, `faqUrl` TEXT, `showInMap` INTEGER, `showInCatalog` INTEGER, PRIMARY KEY(`id`))")
        // order is back-quoted because ORDER is an SQL keyword; any hand-written query on this
        // column needs the same quoting. id follows the same nullable-rowid rule as
        // ServiceTypeInformation.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`id` INTEGER, `name` TEXT NOT NULL, `order` INTEGER, `primaryColor` TEXT NOT NULL, `secondaryColor` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Unlike Category, id here is NOT NULL, so callers must always supply it. categoryId is a
        // plain nullable integer with no foreign key to Category, so nothing in the schema keeps
        // the two tables consistent.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ServiceType` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `serviceCategory` TEXT NOT NULL, `isComplementary` INTEGER, `categoryId` INTEGER, `order` INTEGER, `isSecondaryAccountShareable` INTEGER, `paymentGroup` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ModalityType` (`id` INTEGER NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `VehicleClasses` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT, PRIMARY KEY(`id`))")
        // Keyed by email text, so at most one row exists per email address, and email can never be
        // null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `AccountSummary` (`email` TEXT NOT NULL, `accountType` TEXT NOT NULL, `name` TEXT NOT NULL, `phoneNumber` TEXT, `tin` TEXT, PRIMARY KEY(`email`))")
        // profileSummaries and serviceAdhesion are single TEXT columns, so any structured data in
        // them is serialised into one string per row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `AccountProfilesSummary` (`id` INTEGER NOT NULL, `profileSummaries` TEXT, `serviceAdhesion` TEXT, PRIMARY KEY(`id`))")
        // Room's bookkeeping table, not an entity, so it is absent from dropAllTables, validation,
        // tracking and clearing.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed id of 42 combined with INSERT OR REPLACE keeps exactly one row, overwritten on
        // each run, holding the same hash passed to the delegate above.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '732f8c7127e375dcc28547dd74d55e97')")
      }

      // Drops only the nine entity tables, leaving room_master_table in place. Room calls this
      // before createAllTables when it rebuilds the file destructively, so every cached row is
      // lost.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `locationSummary`")
        connection.execSQL("DROP TABLE IF EXISTS `DigitalServiceEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `ServiceTypeInformation`")
        connection.execSQL("DROP TABLE IF EXISTS `Category`")
        connection.execSQL("DROP TABLE IF EXISTS `ServiceType`")
        connection.execSQL("DROP TABLE IF EXISTS `ModalityType`")
        connection.execSQL("DROP TABLE IF EXISTS `VehicleClasses`")
        connection.execSQL("DROP TABLE IF EXISTS `AccountSummary`")
        connection.execSQL("DROP TABLE IF EXISTS `AccountProfilesSummary`")
      }

      // Attaches the invalidation tracker to the newly opened connection, so writes to the tables
      // named in createInvalidationTracker can notify observers.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Called before any migration runs. It removes triggers Room uses for full-text tables so a
      // migration can alter tables without them firing.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Nothing needs restoring after a migration, because no full-text tables or views are
      // declared.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks each of the nine tables in turn. It builds the expected TableInfo, reads the actual
      // one from the file with TableInfo.read, and compares them. It returns at the first
      // mismatch, so later tables go unchecked, and the message carries both descriptions. Room
      // treats a false result as a failure to open.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // Column arguments are name, SQL type, notNull, position in the primary key (0 means not
        // part of it), default value, and a created-from flag. For example, locationId maps to
        // TEXT, true, 1 because the DDL says TEXT NOT NULL and it is the only key column.
        val _columnsLocationSummary: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsLocationSummary.put("locationId", TableInfo.Column("locationId", "TEXT", true, 1,
            null, 1))
        _columnsLocationSummary.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
        _columnsLocationSummary.put("serviceTypeId", TableInfo.Column("serviceTypeId", "INTEGER",
            true, 0, null, 1))
        _columnsLocationSummary.put("serviceResourceId", TableInfo.Column("serviceResourceId",
            "INTEGER", true, 0, null, 1))
        _columnsLocationSummary.put("wasRemoved", TableInfo.Column("wasRemoved", "INTEGER", true, 0,
            null, 1))
        _columnsLocationSummary.put("address", TableInfo.Column("address", "TEXT", false, 0, null,
            1))
        _columnsLocationSummary.put("feature", TableInfo.Column("feature", "TEXT", false, 0, null,
            1))
        _columnsLocationSummary.put("details", TableInfo.Column("details", "TEXT", false, 0, null,
            1))
        // Both sets stay empty because the DDL declares no foreign keys or indices for this table;
        // an index added to the DDL must also be added here.
        val _foreignKeysLocationSummary: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLocationSummary: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLocationSummary: TableInfo = TableInfo("locationSummary", _columnsLocationSummary,
            _foreignKeysLocationSummary, _indicesLocationSummary)
        // Reads the table's current columns, keys and indices from the open connection. If the
        // table is missing, the result cannot equal the expected shape, so validation fails.
        val _existingLocationSummary: TableInfo = TableInfo.read(connection, "locationSummary")
        // The message names the table and its entity class, then prints the expected and found
        // shapes, which is the quickest way to see which column drifted.
        if (!_infoLocationSummary.equals(_existingLocationSummary)) {
          return ValidationResult(false,
              "locationSummary(com.dorsafen.talrezo.coresdk.infrastructure.database.location.model.LocationSummaryEntity).\n Expected:\n" +
              _infoLocationSummary + "\n Found:\n" + _existingLocationSummary)
        }
        // Mirrors the DigitalServiceEntity DDL: serviceTypeId is the only key column and is not
        // null, and name is not null while availableProfiles may be null.
        val _columnsDigitalServiceEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsDigitalServiceEntity.put("serviceTypeId", TableInfo.Column("serviceTypeId",
            "INTEGER", true, 1, null, 1))
        _columnsDigitalServiceEntity.put("availableProfiles", TableInfo.Column("availableProfiles",
            "TEXT", false, 0, null, 1))
        _columnsDigitalServiceEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        val _foreignKeysDigitalServiceEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDigitalServiceEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDigitalServiceEntity: TableInfo = TableInfo("DigitalServiceEntity",
            _columnsDigitalServiceEntity, _foreignKeysDigitalServiceEntity,
            _indicesDigitalServiceEntity)
        val _existingDigitalServiceEntity: TableInfo = TableInfo.read(connection,
            "DigitalServiceEntity")
        if (!_infoDigitalServiceEntity.equals(_existingDigitalServiceEntity)) {
          return ValidationResult(false,
              "DigitalServiceEntity(com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.model.entity.DigitalServiceEntity).\n Expected:\n" +
              _infoDigitalServiceEntity + "\n Found:\n" + _existingDigitalServiceEntity)
        }
        val _columnsServiceTypeInformation: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // notNull is false with primary key position 1, matching the nullable INTEGER id in the
        // DDL. Marking it true here without changing the DDL would make every existing file fail
        // validation.
        _columnsServiceTypeInformation.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
            1))
        _columnsServiceTypeInformation.put("lead", TableInfo.Column("lead", "TEXT", false, 0, null,
            1))
        _columnsServiceTypeInformation.put("description", TableInfo.Column("description", "TEXT",
            false, 0, null, 1))
        _columnsServiceTypeInformation.put("informationTitle",
            TableInfo.Column("informationTitle", "TEXT", false, 0, null, 1))
        _columnsServiceTypeInformation.put("informationItems",
            TableInfo.Column("informationItems", "TEXT", false, 0, null, 1))
        // This long column name must match the DDL character for character, since comparison is by
        // exact column name.
        _columnsServiceTypeInformation.put("informationItemsAdditionalDescription",
            TableInfo.Column("informationItemsAdditionalDescription", "TEXT", false, 0, null, 1))
        _columnsServiceTypeInformation.put("toggleFavoriteEnabled",
            TableInfo.Column("toggleFavoriteEnabled", "INTEGER", false, 0, null, 1))
        _columnsServiceTypeInformation.put("toggleFavoriteText",
            TableInfo.Column("toggleFavoriteText", "TEXT", false, 0, null, 1))
        _columnsServiceTypeInformation.put("activationEnabled",
            TableInfo.Column("activationEnabled", "INTEGER", false, 0, null, 1))
        _columnsServiceTypeInformation.put("activationUrl", TableInfo.Column("activationUrl",
            "TEXT", false, 0, null, 1))
        _columnsServiceTypeInformation.put("activationText", TableInfo.Column("activationText",
            "TEXT", false, 0, null, 1))
        _columnsServiceTypeInformation.put("activationLabel", TableInfo.Column("activationLabel",
            "TEXT", false, 0, null, 1))
        _columnsServiceTypeInformation.put("accessEnabled", TableInfo.Column("accessEnabled",
            "INTEGER", false, 0, null, 1))
        _columnsServiceTypeInformation.put("accessUrl", TableInfo.Column("accessUrl", "TEXT", false,
            0, null, 1))
        _columnsServiceTypeInformation.put("accessLabel", TableInfo.Column("accessLabel", "TEXT",
            false, 0, null, 1))
        _columnsServiceTypeInformation.put("faqEnabled", TableInfo.Column("faqEnabled", "INTEGER",
            false, 0, null, 1))
        _columnsServiceTypeInformation.put("faqUrl", TableInfo.Column("faqUrl", "TEXT", false, 0,
            null, 1))
        _columnsServiceTypeInformation.put("showInMap", TableInfo.Column("showInMap", "INTEGER",
            false, 0, null, 1))
        _columnsServiceTypeInformation.put("showInCatalog", TableInfo.Column("showInCatalog",
            "INTEGER", false, 0, null, 1))
        val _foreignKeysServiceTypeInformation: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesServiceTypeInformation: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoServiceTypeInformation: TableInfo = TableInfo("ServiceTypeInformation",
            _columnsServiceTypeInformation, _foreignKeysServiceTypeInformation,
            _indicesServiceTypeInformation)
        val _existingServiceTypeInformation: TableInfo = TableInfo.read(connection,
            "ServiceTypeInformation")
        if (!_infoServiceTypeInformation.equals(_existingServiceTypeInformation)) {
          return ValidationResult(false,
              "ServiceTypeInformation(com.dorsafen.talrezo.coresdk.infrastructure.database.lookup.model.ServiceTypeAdditionalInformationEntity).\n Expected:\n" +
              _infoServiceTypeInformation + "\n Found:\n" + _existingServiceTypeInformation)
        }
        val _columnsCategory: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // Same nullable integer key pattern as ServiceTypeInformation, unlike ServiceType,
        // ModalityType and VehicleClasses, whose ids are declared not null.
        _columnsCategory.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
        _columnsCategory.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        // The map key and column name are the bare word order; quoting appears only in SQL text,
        // not in the names compared here.
        _columnsCategory.put("order", TableInfo.Column("order", "INTEGER", false, 0, null, 1))
        _columnsCategory.put("primaryColor", TableInfo.Column("primaryColor", "TEXT", true, 0, null,
            1))
        _columnsCategory.put("secondaryColor", TableInfo.Column("secondaryColor", "TEXT", true, 0,
            null, 1))
        val _foreignKeysCategory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCategory: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCategory: TableInfo = TableInfo("Category", _columnsCategory,
            _foreignKeysCategory, _indicesCategory)
        val _existingCategory: TableInfo = TableInfo.read(connection, "Category")
        if (!_infoCategory.equals(_existingCategory)) {
          return ValidationResult(false,
              "Category(com.dorsafen.talrezo.coresdk.infrastructure.database.lookup.model.CategoryEntity).\n Expected:\n" +
              _infoCategory + "\n Found:\n" + _existingCategory)
        }
        val _columnsServiceType: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // ServiceType's id is not null here, consistent with its DDL, so the two id styles across
        // lookup tables must not be unified in only one place.
        _columnsServiceType.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsServiceType.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
        _columnsServiceType.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsServiceType.put("serviceCategory", TableInfo.Column("serviceCategory", "TEXT", true,
            0, null, 1))
        _columnsServiceType.put("isComplementary", TableInfo.Column("isComplementary", "INTEGER",
            false, 0, null, 1))
        _columnsServiceType.put("categoryId", TableInfo.Column("categoryId", "INTEGER", false, 0,
            null, 1))
        _columnsServiceType.put("order", TableInfo.Column("order", "INTEGER", false, 0, null, 1))
        _columnsServiceType.put("isSecondaryAccountShareable",
            TableInfo.Column("isSecondaryAccountShareable", "INTEGER", false, 0, null, 1))
        _columnsServiceType.put("paymentGroup", TableInfo.Column("paymentGroup", "INTEGER", false, 0,
            null, 1))
        val _foreignKeysServiceType: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesServiceType: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoServiceType: TableInfo = TableInfo("ServiceType", _columnsServiceType,
            _foreignKeysServiceType, _indicesServiceType)
        val _existingServiceType: TableInfo = TableInfo.read(connection, "ServiceType")
        if (!_infoServiceType.equals(_existingServiceType)) {
          return ValidationResult(false,
              "ServiceType(com.dorsafen.talrezo.coresdk.infrastructure.database.lookup.model.ServiceTypeEntity).\n Expected:\n" +
              _infoServiceType + "\n Found:\n" + _existingServiceType)
        }
        // ModalityType has just two required columns, so any nullable value stored in description
        // would fail at insert time.
        val _columnsModalityType: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsModalityType.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsModalityType.put("description", TableInfo.Column("description", "TEXT", true, 0,
            null, 1))
        val _foreignKeysModalityType: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesModalityType: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoModalityType: TableInfo = TableInfo("ModalityType", _columnsModalityType,
            _foreignKeysModalityType, _indicesModalityType)
        val _existingModalityType: TableInfo = TableInfo.read(connection, "ModalityType")
        if (!_infoModalityType.equals(_existingModalityType)) {
          return ValidationResult(false,
              "ModalityType(com.dorsafen.talrezo.coresdk.infrastructure.database.lookup.model.ModalityTypeEntity).\n Expected:\n" +
              _infoModalityType + "\n Found:\n" + _existingModalityType)
        }
        // VehicleClasses requires title but lets description be null, matching the DDL.
        val _columnsVehicleClasses: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsVehicleClasses.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsVehicleClasses.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsVehicleClasses.put("description", TableInfo.Column("description", "TEXT", false, 0,
            null, 1))
        val _foreignKeysVehicleClasses: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesVehicleClasses: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoVehicleClasses: TableInfo = TableInfo("VehicleClasses", _columnsVehicleClasses,
            _foreignKeysVehicleClasses, _indicesVehicleClasses)
        val _existingVehicleClasses: TableInfo = TableInfo.read(connection, "VehicleClasses")
        if (!_infoVehicleClasses.equals(_existingVehicleClasses)) {
          return ValidationResult(false,
              "VehicleClasses(com.dorsafen.talrezo.coresdk.infrastructure.database.lookup.model.VehicleClassEntity).\n Expected:\n" +
              _infoVehicleClasses + "\n Found:\n" + _existingVehicleClasses)
        }
        val _columnsAccountSummary: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // Validates the email key. Changing the key of AccountSummary changes row identity for
        // every stored account, so both places must move together.
        _columnsAccountSummary.put("email", TableInfo.Column("email", "TEXT", true, 1, null, 1))
        _columnsAccountSummary.put("accountType", TableInfo.Column("accountType", "TEXT", true, 0,
            null, 1))
        _columnsAccountSummary.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsAccountSummary.put("phoneNumber", TableInfo.Column("phoneNumber", "TEXT", false, 0,
            null, 1))
        _columnsAccountSummary.put("tin", TableInfo.Column("tin", "TEXT", false, 0, null, 1))
        val _foreignKeysAccountSummary: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAccountSummary: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAccountSummary: TableInfo = TableInfo("AccountSummary", _columnsAccountSummary,
            _foreignKeysAccountSummary, _indicesAccountSummary)
        val _existingAccountSummary: TableInfo = TableInfo.read(connection, "AccountSummary")
        if (!_infoAccountSummary.equals(_existingAccountSummary)) {
          return ValidationResult(false,
              "AccountSummary(com.dorsafen.talrezo.coresdk.infrastructure.database.accountmanagement.model.AccountSummaryEntity).\n Expected:\n" +
              _infoAccountSummary + "\n Found:\n" + _existingAccountSummary)
        }
        val _columnsAccountProfilesSummary: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // AccountProfilesSummary uses a required integer key, unlike the nullable keys on Category
        // and ServiceTypeInformation.
        _columnsAccountProfilesSummary.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsAccountProfilesSummary.put("profileSummaries",
            TableInfo.Column("profileSummaries", "TEXT", false, 0, null, 1))
        _columnsAccountProfilesSummary.put("serviceAdhesion",
            TableInfo.Column("serviceAdhesion", "TEXT", false, 0, null, 1))
        val _foreignKeysAccountProfilesSummary: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAccountProfilesSummary: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAccountProfilesSummary: TableInfo = TableInfo("AccountProfilesSummary",
            _columnsAccountProfilesSummary, _foreignKeysAccountProfilesSummary,
            _indicesAccountProfilesSummary)
        val _existingAccountProfilesSummary: TableInfo = TableInfo.read(connection,
            "AccountProfilesSummary")
        if (!_infoAccountProfilesSummary.equals(_existingAccountProfilesSummary)) {
          return ValidationResult(false,
              "AccountProfilesSummary(com.dorsafen.talrezo.coresdk.infrastructure.database.accountmanagement.model.AccountProfilesSummaryEntity).\n Expected:\n" +
              _infoAccountProfilesSummary + "\n Found:\n" + _existingAccountProfilesSummary)
        }
        // Reached only when all nine tables matched their expected shapes.
        return ValidationResult(true, null)
      }

      // Nothing is seeded after createAllTables, so every table starts empty on a fresh file.
      public override fun onCreate(connection: SQLiteConnection) {
      }
    }
    return _openDelegate
  }

  /**
   * The shadow table map is empty because there are no full-text tables, and the view map is empty
   * because no views are declared. Observers can watch only the nine names listed here, so a new
   * table missing from this list never triggers change notifications.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "locationSummary",
        "DigitalServiceEntity", "ServiceTypeInformation", "Category", "ServiceType", "ModalityType",
        "VehicleClasses", "AccountSummary", "AccountProfilesSummary")
  }

  /**
   * Deletes the rows of all nine tables but keeps their structure. The false argument tells Room
   * there are no foreign keys to handle, which agrees with the empty foreign key sets in
   * validation.
   */
  public override fun clearAllTables() {
    super.performClear(false, "locationSummary", "DigitalServiceEntity", "ServiceTypeInformation",
        "Category", "ServiceType", "ModalityType", "VehicleClasses", "AccountSummary",
        "AccountProfilesSummary")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports needing. Room uses
   * this to check that the required converter instances were supplied when the database was built.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(LocationCatalogDao::class, LocationCatalogDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ServiceCatalogDao::class, ServiceCatalogDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LookupCatalogDao::class, LookupCatalogDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AccountManagementDao::class, AccountManagementDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Empty because no automatic migration specs are declared.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns no automatic migrations, so moving an older file to version 2 depends only on whatever
   * the database builder was given.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Returns the shared lazy instance; the first call constructs it and later calls return the same
   * object.
   */
  public override fun locationCatalogDao(): LocationCatalogDao = _locationCatalogDao.value

  public override fun serviceCatalogDao(): ServiceCatalogDao = _serviceCatalogDao.value

  /**
   * Exposed as serviceLookupCatalogDao while backed by the lookup catalog field; it shares the
   * same one-instance rule as the other accessors.
   */
  public override
      fun serviceLookupCatalogDao(): LookupCatalogDao = _lookupCatalogDao.value

  /**
   * Returns the one AccountManagementDao instance, creating it on first use.
   */
  public override fun accountManagementDao(): AccountManagementDao = _accountManagementDao.value
}
