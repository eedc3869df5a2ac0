/*
 * Declares the Room database holding the single ActiveServices table at schema version 3 and
 * exposes its one DAO. Its companion supplies migrations that add serviceTypeId (version 2) and
 * metadata (version 3) to older databases.
 */
package com.dorsafen.talrezo.linksdk.infrastructure.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dorsafen.talrezo.linksdk.infrastructure.database.activities.LinkActivitiesDao
import com.dorsafen.talrezo.linksdk.infrastructure.database.model.ActiveServicesEntity

@Database(
    entities = [ActiveServicesEntity::class],
    version = 3
)
abstract class LinkDatabase: RoomDatabase() {
    abstract fun LinkActivitiesDao(): LinkActivitiesDao

    companion object {
        val MIGRATION1To2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // The column is NOT NULL, so it needs a default; every existing row receives 476.
                db.execSQL("ALTER TABLE ActiveServices ADD COLUMN 'serviceTypeId' INTEGER NOT NULL DEFAULT 476")
            }
        }

        /**
         * Takes a version-1 database to version 3 in one step by running the same two statements
         * as MIGRATION1To2 followed by MIGRATION2To3, so either path ends with the same columns.
         */
        val MIGRATION1To3 = object : Migration(1, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE ActiveServices ADD COLUMN 'serviceTypeId' INTEGER NOT NULL DEFAULT 476")
                db.execSQL("ALTER TABLE ActiveServices ADD COLUMN 'metadata' TEXT")
            }
        }

        val MIGRATION2To3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE ActiveServices ADD COLUMN 'metadata' TEXT")
            }
        }
    }
}
