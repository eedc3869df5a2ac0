/*
 * Builds the Room parking database once per singleton component and exposes its DAOs as
 * singletons. It also creates the Gson-backed type converters that the database builder registers.
 * The converter providers feed provideDatabase, and every DAO provider in turn needs the database,
 * so Hilt must resolve them in that order. Each DAO is read from the single database instance,
 * which keeps all data access on one Room connection pool.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.di

import android.content.Context
import androidx.room.Room
import com.dorsafen.talrezo.coresdk.infrastructure.database.converter.FeatureConverter
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.ListOfStringConverter
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.ParkingDatabase
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.PassTransactionEntityConverter
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.SessionTransactionEntityConverter
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.parkinghelper.PredictionsDao
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.transaction.TerminatedTransactionDao
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.transaction.TransactionDao
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.vehicle.VehicleDao
import com.dorsafen.talrezo.parkingsdk.infrastructure.di.migration.DatabaseMigrationSpecs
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
        sessionEntityConverter: SessionTransactionEntityConverter,
        passEntityConverter: PassTransactionEntityConverter,
        listOfStringConverter: ListOfStringConverter,
        featureConverter: FeatureConverter,
    ): ParkingDatabase {
        // The singleton database outlives any screen, so it is given the application-wide context
        // rather than whatever Context object was injected.
        val applicationContext = context.applicationContext

        // Room uses the converter instances added here instead of constructing its own, which lets
        // each one carry the injected Gson. The spread operator turns the array from
        // buildMigrations into varargs. No fallback is configured, so if no migration path reaches
        // the current schema version, Room throws when the database is opened.
        return Room.databaseBuilder(
            context = applicationContext,
            klass = ParkingDatabase::class.java,
            name = "ParkingDatabase"
        ).addTypeConverter(sessionEntityConverter)
            .addTypeConverter(passEntityConverter)
            .addTypeConverter(listOfStringConverter)
            .addTypeConverter(featureConverter)
            .addMigrations(*DatabaseMigrationSpecs.buildMigrations())
            .build()
    }


    @Provides
    @Singleton
    fun provideTransactionDao(
        database: ParkingDatabase
    ): TransactionDao =
        database.transactionDao()

    /**
     * Bound under the TerminatedTransactionDao type, although the value comes from the database's
     * transactionCountDao() accessor.
     */
    @Provides
    @Singleton
    fun provideTransactionCountDao(
        database: ParkingDatabase,
    ): TerminatedTransactionDao =
        database.transactionCountDao()

    /**
     * Converters are singletons, so the instance registered in provideDatabase is the same one any
     * other injector of this type receives.
     */
    @Provides
    @Singleton
    fun provideSessionEntityTypeConverter(gson: Gson): SessionTransactionEntityConverter {
        return SessionTransactionEntityConverter(gson = gson)
    }

    @Provides
    @Singleton
    fun providePassEntityTypeConverter(gson: Gson): PassTransactionEntityConverter {
        return PassTransactionEntityConverter(gson = gson)
    }

    @Provides
    @Singleton
    fun provideVehicleDao(
        database: ParkingDatabase,
    ): VehicleDao {
        return database.vehicleDao()
    }

    @Provides
    @Singleton
    fun provideParkingPredictionsDao(
        database: ParkingDatabase,
    ): PredictionsDao {
        return database.predictionsDao()
    }

    /**
     * Built like the other converters, with the shared Gson passed by name.
     */
    @Provides
    @Singleton
    fun provideListOfStringTypeConverter(gson: Gson): ListOfStringConverter {
        return ListOfStringConverter(gson = gson)
    }
}
