/*
 * Keeps the database schema version together with the Room migrations that reach it, returned as
 * an array by buildMigrations.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.di.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DatabaseMigrationSpecs {

    const val VERSION = 2

    private val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Dropping first discards any version 1 ParkingPredictions rows, so the table is
            // rebuilt empty with the new three-column schema.
            db.execSQL("DROP TABLE IF EXISTS `ParkingPredictions`")
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `ParkingPredictions` (" +
                    "`id` TEXT NOT NULL, " +
                    "`parkingType` TEXT NOT NULL, " +
                    "`feature` TEXT NOT NULL, " +
                    "PRIMARY KEY(`id`))"
            )
        }
    }

    fun buildMigrations(): Array<Migration> {
        return listOf(
            MIGRATION_1_2,
        ).toTypedArray()
    }
}
