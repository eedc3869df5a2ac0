/*
 * Module-internal holder that exposes one VersioningSdkRepositoryImpl through a read-only
 * property.
 */
package versioning.di

import versioning.data.repository.VersioningSdkRepositoryImpl

internal class VersioningSdkRepositoryHolder(val versioningSdkRepository: VersioningSdkRepositoryImpl)
