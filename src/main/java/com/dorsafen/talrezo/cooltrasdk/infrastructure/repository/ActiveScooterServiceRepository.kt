/*
 * Exposes active-scooter data to the domain layer by forwarding each call to LinkProvider without
 * changing it. It keeps no state of its own, so any fallback, retry or caching behaviour comes
 * from the provider and from the arguments passed through.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.repository

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.cooltrasdk.domain.link.repository.IActiveScooterServiceRepository
import com.dorsafen.talrezo.cooltrasdk.domain.map.model.ActiveScooterModel
import com.dorsafen.talrezo.cooltrasdk.infrastructure.link.provider.LinkProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

internal class ActiveScooterServiceRepository @Inject constructor(
    private val linkProvider: LinkProvider,
) : IActiveScooterServiceRepository {

    override fun getActiveScooterService(
        isSseFallback: Boolean,
        isRetry: Boolean,
        profileId: String,
        cacheMode: CacheMode?
    ): Flow<ActiveScooterModel?> {
        // All four arguments are passed on in the same order. The flow may emit null, which is
        // passed to callers as is.
        return linkProvider.getActiveScooterService(isSseFallback, isRetry, profileId, cacheMode)
    }

    override fun getActivityScooterUpdates(): Flow<ActiveScooterModel> {
        return linkProvider.getActivityScooterUpdates()
    }
}
