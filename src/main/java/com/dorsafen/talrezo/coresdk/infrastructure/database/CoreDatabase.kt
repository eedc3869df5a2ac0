package com.dorsafen.talrezo.coresdk.infrastructure.database

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dorsafen.talrezo.coresdk.infrastructure.database.accountmanagement.AccountManagementDao
import com.dorsafen.talrezo.coresdk.infrastructure.database.location.LocationCatalogDao
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.dao.LookupCatalogDao
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.dao.ServiceCatalogDao

abstract class CoreDatabase : RoomDatabase() {
    abstract fun accountManagementDao(): AccountManagementDao
    abstract fun locationCatalogDao(): LocationCatalogDao
    abstract fun serviceCatalogDao(): ServiceCatalogDao
    abstract fun serviceLookupCatalogDao(): LookupCatalogDao

    companion object {
        /**
         * These tables must match the version 2 entities exactly, since Room checks them after
         * migrating. IF NOT EXISTS lets the steps run harmlessly on tables that already exist.
         */
        val MIGRATION1To2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    """CREATE TABLE IF NOT EXISTS `AccountSummary` (`email` TEXT NOT NULL, `accountType` TEXT NOT NULL, `name` TEXT NOT NULL, `phoneNumber` TEXT, `tin` TEXT, PRIMARY KEY(`email`))"""
                )
                db.execSQL(
                    """CREATE TABLE IF NOT EXISTS `AccountProfilesSummary` (`id` INTEGER NOT NULL, `profileSummaries` TEXT, `serviceAdhesion` TEXT, PRIMARY KEY(`id`))"""
                )
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Room reads its identity hash from row 42. This hash must equal the version 2
                // schema's hash, or Room refuses to open the database.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '732f8c7127e375dcc28547dd74d55e97')")
            }
        }
    }
}
