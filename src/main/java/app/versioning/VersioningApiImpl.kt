/*
 * Implements the versioning API by passing each version-status check through the injected
 * repository holder to its remote data provider, and returns that provider's Flow unchanged.
 */
package app.versioning

import com.dorsafen.commons.versioning.application.IVersioningApi
import com.dorsafen.commons.versioning.domain.model.VersionStatus
import kotlinx.coroutines.flow.Flow
import versioning.di.VersioningRepositoryHolder

internal class VersioningApiImpl(val versioningRepositoryHolder: VersioningRepositoryHolder) : IVersioningApi {

    companion object {}

    override fun checkVersionStatus(appId: String, releaseId: String): Flow<VersionStatus> {
        // No catching or mapping is applied here, so errors from the provider's flow reach the
        // collector as they are.
        return versioningRepositoryHolder.versioningRepository.versioningRemoteDataProvider.fetchVersionStatus(
            appId = appId,
            releaseId = releaseId
        )
    }
}
