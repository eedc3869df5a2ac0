/*
 * Stores the SessionTransactionEntity column as Gson JSON text and rebuilds it on read. A null in
 * either direction stays null, so an absent session is kept as SQL NULL.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.database

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.model.SessionTransactionEntity
import com.google.gson.Gson

/**
 * Provided rather than built by Room, since it takes a Gson that the database builder must pass
 * in.
 */
@ProvidedTypeConverter
class SessionTransactionEntityConverter(private val gson: Gson) {
    @TypeConverter
    fun sessionTransactionEntityToJson(session: SessionTransactionEntity?): String? {
        if (session == null) {
            return null
        }
        return gson.toJson(session)
    }

    @TypeConverter
    fun jsonToSessionTransactionEntity(session: String?): SessionTransactionEntity? {
        if (session == null) {
            return null
        }
        // Malformed stored JSON makes Gson throw here instead of yielding null.
        return gson.fromJson(session, SessionTransactionEntity::class.java)
    }
}
