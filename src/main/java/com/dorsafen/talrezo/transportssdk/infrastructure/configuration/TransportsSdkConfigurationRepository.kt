/*
 * Implements the domain configuration repository by passing the request to clear all link SDK data
 * straight to LinkProvider and returning its flow unchanged, so collecting it is left to the
 * caller.
 */
package com.dorsafen.talrezo.transportssdk.infrastructure.configuration

import com.dorsafen.talrezo.transportssdk.domain.configuration.repository.ITransportsSdkConfigurationRepository
import com.dorsafen.talrezo.transportssdk.infrastructure.link.provider.LinkProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class TransportsSdkConfigurationRepository @Inject constructor(
    private val linkProvider: LinkProvider,
) : ITransportsSdkConfigurationRepository {
    override fun clearLinkSdkAllData(): Flow<Unit> {
        return linkProvider.clearAllData()
    }
}
