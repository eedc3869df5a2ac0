package versioning.domain.repository

/**
 * The versioning SDK repository; its implementation exposes the versioning server.
 */
interface VersioningSdkRepository
