/*
 * Declares how the active scooter service of a profile is fetched and how its updates stream, both
 * as coroutine flows.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.link.repository

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.cooltrasdk.domain.map.model.ActiveScooterModel
import kotlinx.coroutines.flow.Flow

interface IActiveScooterServiceRepository {

    /**
     * The emitted model is nullable here, unlike the updates flow.
     */
    fun getActiveScooterService(
        isSseFallback: Boolean,
        isRetry: Boolean,
        profileId: String,
        cacheMode: CacheMode?
    ): Flow<ActiveScooterModel?>

    fun getActivityScooterUpdates(): Flow<ActiveScooterModel>

}
