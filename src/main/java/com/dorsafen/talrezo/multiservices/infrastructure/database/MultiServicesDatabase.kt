/*
 * Declares the Room database behind two tables, QuickAccess and Banners, and exposes one DAO for
 * each; Room generates the concrete class and its schema checks from these annotations.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.database

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase

import com.dorsafen.talrezo.multiservices.infrastructure.database.banners.BannersDao
import com.dorsafen.talrezo.multiservices.infrastructure.database.banners.BannersRoomLocalEntity
import com.dorsafen.talrezo.multiservices.infrastructure.database.quickaccess.QuickAccessDao
import com.dorsafen.talrezo.multiservices.infrastructure.database.quickaccess.QuickAccessRoomLocalEntity

/**
 * At version 2, an existing version-1 file is upgraded by the auto-migration, which only adds the
 * Banners table and leaves QuickAccess rows in place.
 */
@Database(
    version = 2,
    entities = [
        QuickAccessRoomLocalEntity::class,
        BannersRoomLocalEntity::class
    ],
    autoMigrations = [
        AutoMigration(
            from = 1,
            to = 2
        )
    ]
)
abstract class MultiServicesDatabase : RoomDatabase() {
    abstract fun quickAccessDao(): QuickAccessDao
    abstract fun bannersDao(): BannersDao

    companion object {
        const val DATABASE_NAME = "MultiServicesDatabase"
    }
}
