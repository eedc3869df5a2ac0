package versioning.domain.repository

/**
 * The versioning repository; its implementation exposes the remote data provider.
 */
interface VersioningRepository
