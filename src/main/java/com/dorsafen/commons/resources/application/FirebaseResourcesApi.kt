/*
 * Exposes remote configuration by handing each read to its own use case, with two behaviours added
 * on top. fetchAndActivate wraps the sync in a flow and translates client errors, and dump turns
 * the cached values into a string of XML entry elements. The class holds only its injected use
 * cases, and nothing here makes callers sync before reading.
 */
package com.dorsafen.commons.resources.application

import com.dorsafen.commons.core.domain.exception.InvalidConnectionException
import com.dorsafen.commons.resources.domain.usecase.firebase.GetAllFirebaseResourcesUseCase
import com.dorsafen.commons.resources.domain.usecase.firebase.GetBooleanFirebaseResourcesUseCase
import com.dorsafen.commons.resources.domain.usecase.firebase.GetDoubleFirebaseResourcesUseCase
import com.dorsafen.commons.resources.domain.usecase.firebase.GetLongFirebaseResourcesUseCase
import com.dorsafen.commons.resources.domain.usecase.firebase.GetStringFirebaseResourcesUseCase
import com.dorsafen.commons.resources.domain.usecase.firebase.GetUpdatedResourcesUseCase
import com.dorsafen.commons.resources.domain.usecase.firebase.SyncFirebaseResourcesUseCase
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class FirebaseResourcesApi (
    private val syncFirebaseResourcesUseCase: SyncFirebaseResourcesUseCase,
    private val getUpdatedResourcesUseCase: GetUpdatedResourcesUseCase,
    private val getAllFirebaseResourcesUseCase: GetAllFirebaseResourcesUseCase,
    private val getBooleanFirebaseResourcesUseCase: GetBooleanFirebaseResourcesUseCase,
    private val getDoubleFirebaseResourcesUseCase: GetDoubleFirebaseResourcesUseCase,
    private val getLongFirebaseResourcesUseCase: GetLongFirebaseResourcesUseCase,
    private val getStringFirebaseResourcesUseCase: GetStringFirebaseResourcesUseCase
): IFirebaseResourcesApi {

    /**
     * The flow is cold: the sync runs each time it is collected and emits one value.
     */
    override fun fetchAndActivate(): Flow<Boolean> = flow {
        val updated = syncFirebaseResourcesUseCase.execute()
        emit(updated)
    }.catch { throwable ->
        if(throwable is FirebaseRemoteConfigClientException) {
            // Only client exceptions become InvalidConnectionException; catch does not rethrow any
            // other throwable, so the flow just completes with no emission.
            throw InvalidConnectionException(throwable.message)
        }
    }

    /**
     * Entries follow getAll's map order; an empty map, or one where every key is ignored, yields
     * an empty string.
     */
    override fun dump(ignoreKeys: List<String>): String {
        // Keys are matched exactly, so with ignoreKeys ["a"] and entries a and b, only b remains.
        val entries = getAll()
            .filterKeys { it !in ignoreKeys }
            .entries

        var xmlContent = ""
        // map runs only for its side effect, appending one element per entry; key b with value 1
        // adds <entry><key>b</key><value>1</value></entry>.
        entries.map { entry ->
           xmlContent += "<entry><key>${entry.key}</key><value>${entry.value.asString()}</value></entry>"
        }
        // No root element wraps the entries, so the result is a run of fragments.
        return xmlContent
    }

    override fun getUpdatedKeys(): Flow<Set<String>> = getUpdatedResourcesUseCase.execute()

    override fun getAll(): Map<String, FirebaseRemoteConfigValue> = getAllFirebaseResourcesUseCase.execute()

    /**
     * Each typed getter leaves the conversion of the stored value to its own use case.
     */
    override fun getBoolean(key: String): Boolean = getBooleanFirebaseResourcesUseCase.execute(key)

    override fun getDouble(key: String): Double = getDoubleFirebaseResourcesUseCase.execute(key)

    override fun getLong(key: String): Long = getLongFirebaseResourcesUseCase.execute(key)

    override fun getString(key: String): String = getStringFirebaseResourcesUseCase.execute(key)
}
