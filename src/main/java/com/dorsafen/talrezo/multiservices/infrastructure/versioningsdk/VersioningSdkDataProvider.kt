/*
 * Fetches the version status for the injected app and release ids and relaxes the result in debug
 * builds. The map step forces isUpToDate to true, and the catch step turns a 404 NetworkException
 * into an up-to-date status. Release builds pass values and errors through unchanged.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.versioningsdk

import com.dorsafen.talrezo.multiservices.infrastructure.di.IsDebug
import com.dorsafen.talrezo.multiservices.infrastructure.di.ReleaseId
import com.dorsafen.talrezo.multiservices.infrastructure.di.AppId
import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.commons.versioning.application.IVersioningApi
import com.dorsafen.commons.versioning.domain.model.VersionStatus
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class VersioningSdkDataProvider @Inject constructor(
    private val versioningApi: Lazy<IVersioningApi>,
    @AppId private val appId: String,
    @ReleaseId private val releaseId: String,
    @IsDebug private val isDebug: Boolean
) {
    fun checkVersionStatus(): Flow<VersionStatus> {
        // Because the API is wrapped in Lazy, it is not created until the first call here.
        return versioningApi.get()
            .checkVersionStatus(appId = appId, releaseId = releaseId)
            // Debug builds always report the version as compatible
            .mapIfDebug { versionStatus ->
                versionStatus.copy(isUpToDate = true)
            }
            // Debug builds treat an unknown release (404) as compatible
            .catchIfDebug { e ->
                if (e !is NetworkException || e.code != 404) {
                    // Even in debug builds, any failure other than a 404 network error still
                    // reaches the collector.
                    throw e
                }

                // This value is emitted by catch, downstream of mapIfDebug, so isUpToDate must be
                // set here directly.
                emit(
                    VersionStatus(
                        isUpToDate = true,
                        latestVersion = releaseId
                    )
                )
            }
    }

    /**
     * crossinline is needed because action is invoked inside the lambda passed to catch.
     */
    private inline fun <T> Flow<T>.catchIfDebug(
        crossinline action: suspend FlowCollector<T>.(Throwable) -> Unit
    ) = catch { e ->
        if (!isDebug) {
            // Outside debug builds, rethrowing keeps catch from swallowing the error.
            throw e
        }

        action(e)
    }

    private inline fun <T> Flow<T>.mapIfDebug(
        crossinline transform: suspend (T) -> T
    ) = map { value ->
        if (isDebug) {
            transform(value)
        } else {
            value
        }
    }
}
