/*
 * Module-internal holder that exposes one VersioningRepositoryImpl through a read-only property.
 */
package versioning.di

import versioning.data.repository.VersioningRepositoryImpl

internal class VersioningRepositoryHolder(val versioningRepository: VersioningRepositoryImpl)
