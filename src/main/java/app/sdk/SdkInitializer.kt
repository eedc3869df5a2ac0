package app.sdk

import versioning.di.VersioningSdkRepositoryHolder

/**
 * SDK initializer.
 */
internal class SdkInitializer(
    val initializeSdkUseCase: VersioningSdkRepositoryHolder
)
