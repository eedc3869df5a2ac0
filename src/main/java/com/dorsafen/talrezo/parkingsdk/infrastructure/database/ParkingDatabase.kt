/*
 * Declares the Room database that holds parking transactions, terminated transactions, vehicles
 * and parking predictions, and exposes four DAO accessors. Room builds the concrete class. The
 * three listed converters turn list and nested-object columns into JSON text and back.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.model.ParkingPredictionsEntity
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.model.ParkingTransactionEntity
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.model.TerminatedTransactionEntity
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.model.VehicleDetailEntity
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.parkinghelper.PredictionsDao
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.transaction.TerminatedTransactionDao
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.transaction.TransactionDao
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.vehicle.VehicleDao

/**
 * Changing any entity's columns needs a version above 2 and a migration path, because Room checks
 * the stored schema whenever the database is opened.
 */
@Database(
    entities = [
        ParkingTransactionEntity::class,
        TerminatedTransactionEntity::class,
        VehicleDetailEntity::class,
        ParkingPredictionsEntity::class,
    ],
    version = 2
)
@TypeConverters(
    value = [
        PassTransactionEntityConverter::class,
        SessionTransactionEntityConverter::class,
        ListOfStringConverter::class
    ]
)
abstract class ParkingDatabase : RoomDatabase() {
    /**
     * Room's implementation creates each DAO lazily, once, and returns that same instance on later
     * calls.
     */
    abstract fun transactionDao(): TransactionDao
    abstract fun transactionCountDao(): TerminatedTransactionDao
    abstract fun vehicleDao(): VehicleDao
    abstract fun predictionsDao(): PredictionsDao
}
