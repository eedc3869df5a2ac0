/*
 * Reports the app's version status by mapping the versioning provider's result into a
 * VersionStatusEntity. A not-found network response is turned into InvalidVersionException.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.repository

import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.talrezo.multiservices.domain.versioning.model.InvalidVersionException
import com.dorsafen.talrezo.multiservices.domain.versioning.model.VersionStatusEntity
import com.dorsafen.talrezo.multiservices.domain.versioning.repository.IVersioningRepository
import com.dorsafen.talrezo.multiservices.infrastructure.mapper.VersioningMapper
import com.dorsafen.talrezo.multiservices.infrastructure.versioningsdk.VersioningSdkDataProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class VersioningRepository @Inject constructor(
    private val versioningSdkDataProvider: VersioningSdkDataProvider,
    private val versioningMapper: VersioningMapper
) : IVersioningRepository {
    override fun checkVersionStatus(): Flow<VersionStatusEntity> =
        versioningSdkDataProvider
            .checkVersionStatus()
            .map { versioningMapper.mapToVersionStatusEntity(it) }
            .catch { e ->
                if (e is NetworkException && (e.code == 404 )) {
                    throw InvalidVersionException()
                } else {
                    throw e
                }
            }
}
