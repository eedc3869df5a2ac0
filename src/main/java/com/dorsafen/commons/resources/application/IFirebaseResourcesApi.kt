package com.dorsafen.commons.resources.application

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

import kotlinx.coroutines.flow.Flow

/**
 * This is the Remote Config entry point. The typed getters read cached values, and
 * fetchAndActivate refreshes them.
 */
interface IFirebaseResourcesApi {

    /**
     * @return Flow<Boolean>, a flow that emits the result of fetching and activating the remote configuration
     */
    fun fetchAndActivate(): Flow<Boolean>

    /**
     * @param ignoreKeys keys to ignore when building the XML document.
     * Each remaining entry is written as
     *  <entry><key>KEY</key><value>VALUE</value></entry>
     *
     * @return Returns the XML string of the local configuration values.
     */
    fun dump(ignoreKeys: List<String>): String

    /**
     * listens to updated remote config keys
     * @return Flow<Set<String>>, a flow that emits a set of updated keys
     */
    fun getUpdatedKeys(): Flow<Set<String>>

    /**
     * Gets the map of all cached keys and values
     * @return Map<String, FirebaseRemoteConfigValue>, a map of keys and values
     */
    fun getAll(): Map<String, FirebaseRemoteConfigValue>

    /**
     * Gets the boolean value for a given key
     * @param key key of the boolean value
     * @return Return value associated with [key] converted to a boolean value.
     */
    fun getBoolean(key: String): Boolean

    /**
     * Gets the double value for a given key
     * @param key key of the double value
     * @return Return value associated with [key] converted to a double value.
     */
    fun getDouble(key: String): Double

    /**
     * Gets the long value for a given key
     * @param key key of the long value
     * @return Return value associated with [key] converted to a long value.
     */
    fun getLong(key: String): Long

    /**
     * Gets the string value for a given key
     * @param key key of the string value
     * @return Return value associated with [key] converted to a string value.
     */
    fun getString(key: String): String

    companion object {
        /**
         * Builds a new instance of the resources api
         */
        fun getInstance (): IFirebaseResourcesApi {
            // Each call returns a new instance with its own repository, so callers that need one
            // shared instance must keep it themselves.
            return ApplicationDependencies.buildFirebaseResourcesApi()
        }
    }
}
