/*
 * Exposes remote preference operations for one system context as cold flows. Each method wraps a
 * single call on the lazily resolved service in a flow builder, converts the response with one of
 * three mappers, and passes failures through mapThrowable with the network throwable mapper.
 * Nothing is requested until a collector subscribes, and each new collection repeats the request.
 * The two read paths that take an id or a page also handle a mapped NetworkException with code 404
 * inside catchIfNotUnauthorizedException, returning an empty result instead of failing.
 */
package com.dorsafen.talrezo.preferencessdk.infrastructure.remote.provider

import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.commons.core.domain.extension.catchIfNotUnauthorizedException
import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.infrastructure.mapThrowable
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.PreferenceEntity
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.PreferenceId
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.SystemContext
import com.dorsafen.talrezo.preferencessdk.infrastructure.common.PreferencesNetworkThrowableMapper
import com.dorsafen.talrezo.preferencessdk.infrastructure.remote.api.SystemContextsService
import com.dorsafen.talrezo.preferencessdk.infrastructure.remote.mapper.PreferenceModelPageEntityMapper
import com.dorsafen.talrezo.preferencessdk.infrastructure.remote.mapper.PreferencesMapper
import com.dorsafen.talrezo.preferencessdk.infrastructure.remote.mapper.UserPreferencesMapper

import dagger.Lazy

import java.net.HttpURLConnection

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * Holds no state of its own besides the injected collaborators. The service arrives as a dagger
 * Lazy and is only resolved by get() inside a flow body, so resolution is deferred until the first
 * collection.
 */
internal class SystemContextsRemoteDataProvider @Inject constructor(
    private val systemContextsService: Lazy<SystemContextsService>,
    private val userPreferencesMapper: UserPreferencesMapper,
    private val preferenceMapper: PreferencesMapper,
    private val preferenceModelPageEntityMapper: PreferenceModelPageEntityMapper,
    private val preferencesNetworkThrowableMapper: PreferencesNetworkThrowableMapper
) {

    fun getPreferences(systemContext: SystemContext): Flow<List<PreferenceEntity>> {
        // The request runs inside the flow body, so an error thrown here reaches mapThrowable just
        // as a mapping error would.
        return flow { emit(this@SystemContextsRemoteDataProvider.systemContextsService.get().getUserPreferences(systemContext.value)) }
            .map { data -> userPreferencesMapper.mapToPreferenceEntity(systemContext, data) }
            .mapThrowable(preferencesNetworkThrowableMapper)
    }

    fun createPreferences(
        systemContext: SystemContext,
        preferences: List<PreferenceEntity>
    ): Flow<List<PreferenceEntity>> {
        return flow {
            // The entities are mapped to request data inside the flow, so a failure in this
            // mapping is also converted by mapThrowable rather than thrown to the caller of
            // createPreferences.
            val data = userPreferencesMapper.mapToUserPreferenceRequestData(preferences)
            emit(this@SystemContextsRemoteDataProvider.systemContextsService.get().createUserPreferences(systemContext.value, data))
        }
            .map { data -> userPreferencesMapper.mapToPreferenceEntity(systemContext, data) }
            .mapThrowable(preferencesNetworkThrowableMapper)
    }

    fun updatePreferences(
        systemContext: SystemContext,
        preferences: List<PreferenceEntity>
    ): Flow<List<PreferenceEntity>> {
        return flow {
            // The response is mapped back with the same mapper as the read path, so callers
            // receive the entities as the server returned them.
            val data = userPreferencesMapper.mapToUserPreferenceRequestData(preferences)
            emit(this@SystemContextsRemoteDataProvider.systemContextsService.get().updateUserPreferences(systemContext.value, data))
        }
            .map { data -> userPreferencesMapper.mapToPreferenceEntity(systemContext, data) }
            .mapThrowable(preferencesNetworkThrowableMapper)
    }

    fun deletePreferences(systemContext: SystemContext): Flow<Unit> {
        return flow {
            // The service result is discarded. Only completion without an exception signals
            // success.
            this@SystemContextsRemoteDataProvider.systemContextsService.get().deleteUserPreferences(systemContext.value)

            // Emits exactly one Unit so collectors can react to completion with a value.
            emit(Unit)
        }
            .mapThrowable(preferencesNetworkThrowableMapper)
    }

    fun getPreferences(
        systemContext: SystemContext,
        page: Int,
        size: Int,
    ): Flow<PageEntity<List<PreferenceEntity>>> {
        // Page and size are passed through unchanged, with no local validation or clamping.
        return flow {
            emit(systemContextsService.get().getPreferences(systemContext.value, page, size))
        }
            .map { preferenceModelPageEntityMapper.mapPage(systemContext, it) }
            .mapThrowable(preferencesNetworkThrowableMapper)
            .catchIfNotUnauthorizedException { throwable ->
                when (throwable) {
                    is NetworkException if throwable.code == HttpURLConnection.HTTP_NOT_FOUND -> {
                        // For example, a 404 on page 3 yields size 0, empty items and null
                        // totalCount, version and headers, rather than an error. Because
                        // mapThrowable runs first, this check sees the mapped exception.
                        val emptyEntity = PageEntity(
                            totalCount = null,
                            size = 0,
                            version = null,
                            additionalHeaders = null,
                            items = emptyList<PreferenceEntity>()
                        )
                        emit(emptyEntity)
                    }

                    else -> throw throwable
                }
            }
    }

    /**
     * A null response body and a 404 both produce null, so a caller cannot tell them apart.
     */
    fun getPreference(
        systemContext: SystemContext,
        preferenceId: PreferenceId,
    ): Flow<PreferenceEntity?> {
        return flow {
            emit(systemContextsService.get().getPreferenceById(systemContext.value, preferenceId.value))
        }
            .map { data ->
                data?.let { preferenceMapper.mapToPreferenceEntity(systemContext, data) }
            }
            .mapThrowable(preferencesNetworkThrowableMapper)
            .catchIfNotUnauthorizedException { throwable ->
                when (throwable) {
                    is NetworkException if throwable.code == HttpURLConnection.HTTP_NOT_FOUND -> {
                        // Any other exception, including a NetworkException with a different code,
                        // is rethrown by the else branch.
                        emit(null)
                    }

                    else -> throw throwable
                }
            }
    }

    fun updatePreference(
        preferenceEntity: PreferenceEntity,
    ): Flow<PreferenceEntity> {
        // mapNotNull drops a null mapping result, so the flow can complete without emitting
        // anything even though its type is non-null.
        return flow {
            // Request data is built from the whole entity, while the system context and id also go
            // into the path arguments below.
            val request = preferenceMapper.mapToPreferenceUpdateRequestData(preferenceEntity)
            emit(systemContextsService.get().patchPreferenceById(
                systemContextId = preferenceEntity.systemContext.value,
                preferenceId = preferenceEntity.preferenceId.value,
                requestData =  request
            ))
        }.mapNotNull { data -> preferenceMapper.mapToPreferenceEntity(
            preferenceEntity.systemContext,
            data
        ) }
            .mapThrowable(preferencesNetworkThrowableMapper)
    }

    fun deletePreference(
        systemContext: SystemContext,
        preferenceId: PreferenceId,
    ): Flow<Unit> {
        return flow {
            systemContextsService.get().deletePreferenceById(
                systemContextId = systemContext.value,
                preferenceId = preferenceId.value,
            )
            // As in deletePreferences, the service result is ignored and a single Unit marks
            // success.
            emit(Unit)
        }.mapThrowable(preferencesNetworkThrowableMapper)
    }
}
