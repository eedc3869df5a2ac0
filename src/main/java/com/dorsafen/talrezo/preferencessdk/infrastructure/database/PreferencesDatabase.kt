/*
 * Declares the Room database behind the preferences store: one Preference table at schema version
 * 1, with the schema exported, reached only through PreferencesDao.
 */
package com.dorsafen.talrezo.preferencessdk.infrastructure.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.dorsafen.talrezo.preferencessdk.infrastructure.database.entity.PreferenceDatabaseEntity
import com.dorsafen.talrezo.preferencessdk.infrastructure.database.preferences.PreferencesDao

@Database(
    entities = [PreferenceDatabaseEntity::class],
    version = 1,
    exportSchema = true
)
internal abstract class PreferencesDatabase : RoomDatabase() {
    abstract fun preferencesDao(): PreferencesDao
}
