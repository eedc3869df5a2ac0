/*
 * Contract for SDK startup; its initialize accepts a nullable configuration.
 */
package com.dorsafen.commons.resources.domain.repository

import com.dorsafen.commons.resources.domain.model.RemoteConfigConfiguration

interface IResourcesSdkRepository {
    fun initialize(remoteConfigConfiguration: RemoteConfigConfiguration?)
}
