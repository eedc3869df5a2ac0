/*
 * Converts the PassTransactionEntity column value to Gson JSON text and back, keeping null as SQL
 * NULL in both directions.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.database

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.model.PassTransactionEntity
import com.google.gson.Gson

/**
 * Room cannot construct this converter because it needs a Gson, so an instance must be supplied to
 * the database builder.
 */
@ProvidedTypeConverter
class PassTransactionEntityConverter(private val gson: Gson) {
    @TypeConverter
    fun passTransactionEntityToJson(pass: PassTransactionEntity?): String? {
        if (pass == null) {
            return null
        }
        return gson.toJson(pass)
    }

    @TypeConverter
    fun jsonToPassTransactionEntity(session: String?): PassTransactionEntity? {
        if (session == null) {
            return null
        }
        // Gson builds the PassTransactionEntity by reflection, and malformed JSON makes it throw
        // rather than return null.
        return gson.fromJson(session, PassTransactionEntity::class.java)
    }
}
