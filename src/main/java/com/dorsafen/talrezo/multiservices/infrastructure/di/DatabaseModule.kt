/*
 * Builds the app's Room database and hands out its DAOs as singletons. Dependencies run from Gson
 * to BannersTypeConverter to MultiServicesDatabase to each DAO. As a result, one database instance
 * and one converter are shared by every DAO consumer.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di

import android.content.Context

import androidx.room.Room

import com.dorsafen.talrezo.multiservices.infrastructure.database.MultiServicesDatabase
import com.dorsafen.talrezo.multiservices.infrastructure.database.banners.BannersDao
import com.dorsafen.talrezo.multiservices.infrastructure.database.converter.BannersTypeConverter
import com.dorsafen.talrezo.multiservices.infrastructure.database.quickaccess.QuickAccessDao
import com.google.gson.Gson

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
object DatabaseModule {

    @Provides
    @Singleton
    fun provideDatabase(
        @ApplicationContext context: Context,
        bannersTypeConverter: BannersTypeConverter
    ): MultiServicesDatabase {
        // The string is the database file name, so changing it opens a new, empty database instead
        // of the existing one. addTypeConverter registers this injected converter instance, which
        // carries the shared Gson.
        return Room.databaseBuilder(
            context.applicationContext,
            MultiServicesDatabase::class.java, "MultiServicesDatabase"
        ).addTypeConverter(bannersTypeConverter).build()
    }

    @Provides
    @Singleton
    fun provideQuickAccessDao(database: MultiServicesDatabase): QuickAccessDao {
        return database.quickAccessDao()
    }

    @Provides
    @Singleton
    fun provideBannersDao(database: MultiServicesDatabase): BannersDao {
        return database.bannersDao()
    }

    @Provides
    @Singleton
    fun provideBannersTypeConverter(gson: Gson): BannersTypeConverter {
        return BannersTypeConverter(gson)
    }
}
