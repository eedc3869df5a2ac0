/*
 * SDK-side versioning repository that keeps a VersioningRetrofit instance as its public read-only
 * server property.
 */
package versioning.data.repository

import com.dorsafen.commons.versioning.infrastructure.api.VersioningRetrofit
import versioning.domain.repository.VersioningSdkRepository

internal class VersioningSdkRepositoryImpl(
    val versioningServer:VersioningRetrofit
):VersioningSdkRepository{

}
