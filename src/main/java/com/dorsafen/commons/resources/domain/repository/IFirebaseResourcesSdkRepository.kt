/*
 * Contract over remote config values: a flow of updated key sets, a suspending fetch-and-activate
 * returning a Boolean, and synchronous typed reads by key.
 */
package com.dorsafen.commons.resources.domain.repository

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import kotlinx.coroutines.flow.Flow

interface IFirebaseResourcesSdkRepository {
    fun getUpdatedKeys(): Flow<Set<String>>
    suspend fun fetchAndActivate(): Boolean
    fun getAll(): Map<String, FirebaseRemoteConfigValue>
    fun getBoolean(key: String): Boolean
    fun getDouble(key: String): Double
    fun getLong(key: String): Long
    fun getString(key: String): String
}
