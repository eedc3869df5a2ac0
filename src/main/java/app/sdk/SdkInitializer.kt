package app.sdk

import versioning.di.VersioningSdkRepositoryHolder

/**
 * SDK initializer.
 */
internal class SdkInitializer(
    val versioningSdkRepositoryHolder: VersioningSdkRepositoryHolder
)
