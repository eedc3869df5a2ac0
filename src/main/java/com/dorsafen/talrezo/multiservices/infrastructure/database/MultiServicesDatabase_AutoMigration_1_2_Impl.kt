/*
 * Upgrades a version-1 database to version 2 by creating the Banners table.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.database

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class MultiServicesDatabase_AutoMigration_1_2_Impl : Migration(1, 2) {
  public override fun migrate(connection: SQLiteConnection) {
    // These column definitions must match the Banners schema that is checked on open, or opening
    // fails after the upgrade.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `Banners` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `priority` TEXT NOT NULL, `balance` TEXT, `prevention` TEXT NOT NULL, `marketing` TEXT NOT NULL)")
  }
}
