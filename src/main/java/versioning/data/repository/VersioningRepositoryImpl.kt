/*
 * Versioning repository built on a VersioningDataProvider, which it keeps as a public read-only
 * property.
 */
package versioning.data.repository

import com.dorsafen.commons.versioning.infrastructure.dataprovider.VersioningDataProvider
import versioning.domain.repository.VersioningRepository

internal class VersioningRepositoryImpl(
    val versioningRemoteDataProvider: VersioningDataProvider
) : VersioningRepository {
}
