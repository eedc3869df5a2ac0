/*
 * Supplies the app-wide Room database for preferences and the DAO taken from it. Both are
 * singletons, so every injection site shares one database instance.
 */
package com.dorsafen.talrezo.preferencessdk.infrastructure.di

import android.content.Context
import androidx.room.Room
import com.dorsafen.talrezo.preferencessdk.infrastructure.database.PreferencesDatabase
import com.dorsafen.talrezo.preferencessdk.infrastructure.database.preferences.PreferencesDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal object PreferencesDatabaseModule {

    @Singleton
    @Provides
    fun provideDatabase(
        @ApplicationContext context: Context
    ): PreferencesDatabase {
        // Building from the application context ties the database to the app's lifetime, and the
        // name PreferencesDatabase fixes the database file it opens on the device.
        return Room.databaseBuilder(
            context.applicationContext,
            PreferencesDatabase::class.java,
            "PreferencesDatabase"
        ).build()
    }

    @Singleton
    @Provides
    fun provideTransactionDao(database: PreferencesDatabase): PreferencesDao {
        return database.preferencesDao()
    }
}
