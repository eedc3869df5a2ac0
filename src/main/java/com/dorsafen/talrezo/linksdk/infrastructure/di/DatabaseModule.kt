/*
 * Supplies one Room-backed LinkDatabase, its activities DAO and the JSON type converter through
 * Hilt. The chain runs in order: the converter is built from an injected Gson and handed to the
 * database builder. The DAO is then read from the finished database, so each binding depends on
 * the one before it.
 */
package com.dorsafen.talrezo.linksdk.infrastructure.di

import android.content.Context
import androidx.room.Room
import com.dorsafen.talrezo.linksdk.infrastructure.database.LinkDatabase
import com.dorsafen.talrezo.linksdk.infrastructure.database.activities.LinkActivitiesDao
import com.dorsafen.talrezo.linksdk.infrastructure.database.converter.TypeConverter
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
internal object DatabaseModule {

    /**
     * The builder takes the application context, so the singleton does not keep a shorter-lived
     * context. Migrations from 1 to 2, 1 to 3 and 2 to 3 are registered.
     */
    @Provides
    @Singleton
    fun provideDatabase(
        @ApplicationContext context: Context,
        typeConverter: TypeConverter,
    ): LinkDatabase = Room.databaseBuilder(
        context.applicationContext,
        LinkDatabase::class.java,
        "LinkDatabase",
    )
        .addTypeConverter(typeConverter)
        .addMigrations(LinkDatabase.MIGRATION1To2)
        .addMigrations(LinkDatabase.MIGRATION1To3)
        .addMigrations(LinkDatabase.MIGRATION2To3)
        .build()

    @Provides
    @Singleton
    fun provideEChargingActiveServiceDao(database: LinkDatabase): LinkActivitiesDao =
        database.LinkActivitiesDao()

    @Provides
    @Singleton
    fun provideActivityStepTypeConverter(gson: Gson): TypeConverter =
        TypeConverter(gson)
}
