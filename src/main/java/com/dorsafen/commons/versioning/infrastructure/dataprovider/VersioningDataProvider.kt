/*
 * Fetches the latest release for an app as a cold Flow that emits one VersionStatus per
 * collection, issuing a new request each time. Failures are sent through mapThrowable with the
 * versioning error mapper.
 */
package com.dorsafen.commons.versioning.infrastructure.dataprovider

import com.dorsafen.commons.core.infrastructure.mapThrowable
import com.dorsafen.commons.versioning.domain.model.VersionStatus
import com.dorsafen.commons.versioning.infrastructure.api.VersioningApiService
import com.dorsafen.commons.versioning.infrastructure.api.VersioningNetworkThrowableMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.dorsafen.commons.versioning.infrastructure.mapper.VersionStatusMapper

internal class VersioningDataProvider(
    private val versioningApiService: VersioningApiService,
    private val versioningNetworkThrowableMapper: VersioningNetworkThrowableMapper,
    private val versionStatusMapper: VersionStatusMapper
) {

    internal fun fetchVersionStatus(appId: String, releaseId: String): Flow<VersionStatus> {
        return flow {
            // The operating system segment is always ANDROID. The comparison below is exact string
            // equality, so releaseId 5 against latestReleaseId 7 yields isUpToDate false and
            // latestVersion 7.
            val response = versioningApiService.getReleaseVersion(appId, "ANDROID", releaseId)
            // The checked release is up to date when it matches the latest release
            emit(VersionStatus(releaseId == response.latestReleaseId, response.latestReleaseId))
        }.mapThrowable(versioningNetworkThrowableMapper)
    }
}
