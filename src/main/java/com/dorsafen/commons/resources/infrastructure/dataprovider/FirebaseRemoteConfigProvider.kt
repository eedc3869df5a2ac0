/*
 * Wraps a FirebaseRemoteConfig instance and gives the repositories setup, fetching, update
 * streaming and typed reads. initialize applies the fetch settings and, when a defaults resource
 * is given, loads and activates those defaults; fetchAndActivate then pulls server values. The
 * typed getters read whatever values are active at call time, so their results depend on which of
 * these calls have completed.
 */
package com.dorsafen.commons.resources.infrastructure.dataprovider

import android.util.Log
import com.dorsafen.commons.resources.domain.model.RemoteConfigConfiguration
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.google.firebase.remoteconfig.configUpdates
import com.google.firebase.remoteconfig.remoteConfigSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.tasks.await

internal class FirebaseRemoteConfigProvider(private val remoteConfig: FirebaseRemoteConfig) {
    internal fun initialize(remoteConfigConfiguration: RemoteConfigConfiguration) {
        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = remoteConfigConfiguration.minimumFetchIntervalInSeconds
        }
        // The settings task is not awaited, so initialize returns before the interval takes
        // effect.
        remoteConfig.setConfigSettingsAsync(configSettings)
        val defaultResourceId = remoteConfigConfiguration.defaultResourceId
        // Without a defaults resource, no defaults are set and nothing is activated here.
        if (defaultResourceId != null) {
            remoteConfig.setDefaultsAsync(defaultResourceId)
            remoteConfig.activate()
                .addOnCompleteListener {
                    Log.d(TAG, "Firebase remote config initialized")
                }
                .addOnFailureListener {
                    Log.e(TAG, "Firebase remote config initialization failed", it)
                }
                .addOnCanceledListener {
                    Log.e(TAG, "Firebase remote config initialization canceled")
                }
        }
    }

    internal suspend fun fetchAndActivate(): Boolean {
        return remoteConfig
            .fetchAndActivate()
            .addOnCompleteListener {
                Log.d(TAG, "Firebase remote config fetched")
            }
            .addOnFailureListener {
                Log.e(TAG, "Firebase remote config fetch failed", it)
            }
            .addOnCanceledListener {
                Log.e(TAG, "Firebase remote config fetch canceled")
            }
            .await()
    }

    internal fun updatedKeys(): Flow<ConfigUpdate> {
        return remoteConfig.configUpdates
    }

    internal fun getAll(): Map<String, FirebaseRemoteConfigValue> {
        return remoteConfig.all
    }

    internal fun getBoolean(key: String): Boolean {
        return remoteConfig.getBoolean(key)
    }

    internal fun getDouble(key: String): Double {
        return remoteConfig.getDouble(key)
    }

    internal fun getLong(key: String): Long {
        return remoteConfig.getLong(key)
    }

    internal fun getString(key: String): String {
        // Turns each two-character backslash-n sequence in the stored value into a real newline,
        // so a value typed as Hi\nthere comes back as two lines.
        return remoteConfig.getString(key)
            .replace("\\n", "\n")
    }

    companion object {
        private const val TAG = "FirebaseRemoteConfig"
    }
}
