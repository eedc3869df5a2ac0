/*
 * Implements the read side of the resources repository by forwarding every call to
 * FirebaseRemoteConfigProvider. Fetching, bulk reads and typed reads return the provider's results
 * unchanged, so string values still get its newline conversion. Only the update stream is
 * reshaped.
 */
package com.dorsafen.commons.resources.infrastructure.repository

import com.dorsafen.commons.resources.domain.repository.IFirebaseResourcesSdkRepository
import com.dorsafen.commons.resources.infrastructure.dataprovider.FirebaseRemoteConfigProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class FirebaseResourcesSdkRepository(
    private val firebaseRemoteConfigProvider: FirebaseRemoteConfigProvider
) : IFirebaseResourcesSdkRepository {
    override suspend fun fetchAndActivate(): Boolean {
        return firebaseRemoteConfigProvider.fetchAndActivate()
    }

    override fun getUpdatedKeys(): Flow<Set<String>> {
        return firebaseRemoteConfigProvider
            .updatedKeys()
            .map { it.updatedKeys }
    }

    override fun getAll(): Map<String, FirebaseRemoteConfigValue> {
        return firebaseRemoteConfigProvider.getAll()
    }

    override fun getBoolean(key: String): Boolean {
        return firebaseRemoteConfigProvider.getBoolean(key)
    }

    override fun getDouble(key: String): Double {
        return firebaseRemoteConfigProvider.getDouble(key)
    }

    override fun getLong(key: String): Long {
        return firebaseRemoteConfigProvider.getLong(key)
    }

    override fun getString(key: String): String {
        return firebaseRemoteConfigProvider.getString(key)
    }
}
