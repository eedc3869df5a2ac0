/*
 * Implements the configuration repository by passing the data-clearing request straight to
 * LinkProvider and returning the provider's flow unchanged.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.repository

import com.dorsafen.talrezo.cooltrasdk.domain.configuration.repository.ICooltraSdkConfigurationRepository
import com.dorsafen.talrezo.cooltrasdk.infrastructure.link.provider.LinkProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

internal class CooltraSdkConfigurationRepository @Inject constructor(
    private val linkProvider: LinkProvider
) : ICooltraSdkConfigurationRepository {

    override fun clearLinkSdkAllData(): Flow<Unit> {
        // The domain-level name clearLinkSdkAllData maps onto the provider's clearAllData.
        return linkProvider.clearAllData()
    }
}
