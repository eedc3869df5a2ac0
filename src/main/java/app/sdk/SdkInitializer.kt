package app.sdk

import versioning.di.VersioningSdkRepositoryHolder

/**
 * SDK initializer.
 */
class SdkInitializer(
    val initializeSdkUseCase: VersioningSdkRepositoryHolder
)
