package versioning.di

import versioning.data.repository.VersioningRepositoryImpl

/**
 * Wraps the concrete implementation rather than the interface, exposing
 * versioningRemoteDataProvider.
 */
class VersioningRepositoryHolder(val versioningRepository: VersioningRepositoryImpl)
