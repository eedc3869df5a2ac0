/*
 * Defines the SDK's Room database: nine entity tables, the converters that let Room store complex
 * fields in columns, and four DAOs through which callers reach the data. Room generates the
 * implementation of the abstract class. A database file still at version 1 can reach version 2
 * only if MIGRATION1To2 is registered on the Room builder.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dorsafen.talrezo.coresdk.infrastructure.database.accountmanagement.AccountManagementDao
import com.dorsafen.talrezo.coresdk.infrastructure.database.accountmanagement.model.AccountProfilesSummaryEntity
import com.dorsafen.talrezo.coresdk.infrastructure.database.accountmanagement.model.AccountSummaryEntity
import com.dorsafen.talrezo.coresdk.infrastructure.database.converter.AddressTypeConverter
import com.dorsafen.talrezo.coresdk.infrastructure.database.converter.AvailableProfileModelTypeConverter
import com.dorsafen.talrezo.coresdk.infrastructure.database.converter.FeatureConverter
import com.dorsafen.talrezo.coresdk.infrastructure.database.converter.InformationItemConverter
import com.dorsafen.talrezo.coresdk.infrastructure.database.converter.LocationDetailsConverter
import com.dorsafen.talrezo.coresdk.infrastructure.database.converter.ProfileSummaryTypeConverter
import com.dorsafen.talrezo.coresdk.infrastructure.database.converter.ServiceAdhesionTypeConverter
import com.dorsafen.talrezo.coresdk.infrastructure.database.location.LocationCatalogDao
import com.dorsafen.talrezo.coresdk.infrastructure.database.location.model.LocationSummaryEntity
import com.dorsafen.talrezo.coresdk.infrastructure.database.lookup.model.CategoryEntity
import com.dorsafen.talrezo.coresdk.infrastructure.database.lookup.model.ModalityTypeEntity
import com.dorsafen.talrezo.coresdk.infrastructure.database.lookup.model.ServiceTypeAdditionalInformationEntity
import com.dorsafen.talrezo.coresdk.infrastructure.database.lookup.model.ServiceTypeEntity
import com.dorsafen.talrezo.coresdk.infrastructure.database.lookup.model.VehicleClassEntity
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.dao.LookupCatalogDao
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.dao.ServiceCatalogDao
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.model.entity.DigitalServiceEntity

/**
 * Raising version requires a Migration that ends at the new number; Room checks the stored schema
 * against what these entities describe.
 */
@Database(
    entities = [
        LocationSummaryEntity::class,
        DigitalServiceEntity::class,
        ServiceTypeAdditionalInformationEntity::class,
        CategoryEntity::class,
        ServiceTypeEntity::class,
        ModalityTypeEntity::class,
        VehicleClassEntity::class,
        AccountSummaryEntity::class,
        AccountProfilesSummaryEntity::class
    ],
    version = 2
)
/**
 * Converters listed here apply to the whole database, so any entity field of these types is stored
 * and read through them.
 */
@TypeConverters(
    value = [
        AddressTypeConverter::class,
        FeatureConverter::class,
        LocationDetailsConverter::class,
        AvailableProfileModelTypeConverter::class,
        InformationItemConverter::class,
        ProfileSummaryTypeConverter::class,
        ServiceAdhesionTypeConverter::class
    ]
)
/**
 * Each abstract method returns a DAO bound to this database instance.
 */
abstract class CoreDatabase : RoomDatabase() {
    abstract fun accountManagementDao(): AccountManagementDao
    abstract fun locationCatalogDao(): LocationCatalogDao
    abstract fun serviceCatalogDao(): ServiceCatalogDao
    abstract fun serviceLookupCatalogDao(): LookupCatalogDao

    companion object {
        /**
         * Runs only when the stored version is 1. It adds the two account tables and leaves every
         * existing table untouched.
         */
        val MIGRATION1To2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Column names, types, nullability and primary key must match AccountSummaryEntity
                // exactly, or Room's schema validation after migrating fails.
                db.execSQL(
                    """CREATE TABLE IF NOT EXISTS `AccountSummary` (`email` TEXT NOT NULL, `accountType` TEXT NOT NULL, `name` TEXT NOT NULL, `phoneNumber` TEXT, `tin` TEXT, PRIMARY KEY(`email`))"""
                )
                // Mirrors AccountProfilesSummaryEntity: id is the non-null integer key and both
                // payload columns are nullable TEXT.
                db.execSQL(
                    """CREATE TABLE IF NOT EXISTS `AccountProfilesSummary` (`id` INTEGER NOT NULL, `profileSummaries` TEXT, `serviceAdhesion` TEXT, PRIMARY KEY(`id`))"""
                )
                // Creates Room's bookkeeping table if it is missing; IF NOT EXISTS keeps this
                // harmless when the table is already there.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // The stored identity hash must equal the one Room computed for the version 2
                // schema, or opening the database fails its integrity check.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '732f8c7127e375dcc28547dd74d55e97')")
            }
        }
    }
}
