/*
 * Room row for one preference value, keyed by id together with systemContext, so the same id can
 * repeat across contexts.
 */
package com.dorsafen.talrezo.preferencessdk.infrastructure.database.entity

import androidx.room.Entity
import java.io.Serializable

@Entity(tableName = "Preference", primaryKeys = ["id", "systemContext"])
data class PreferenceDatabaseEntity(
    val id: String,
    val systemContext: String,
    val value: String
) : Serializable
