/*
 * Gives callers one injected entry point for scooter operations. Each public method hands its
 * arguments straight to one use case and returns that use case's Flow unchanged. Clearing data
 * takes two private steps (clearAllData to logout to clearUserData) before it reaches the
 * clear-data use case.
 */
package com.dorsafen.talrezo.cooltrasdk.application.manager

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.cooltrasdk.domain.configuration.usecase.ClearLinkSdkAllDataUseCase
import com.dorsafen.talrezo.cooltrasdk.domain.map.model.ActiveScooterModel
import com.dorsafen.talrezo.cooltrasdk.domain.map.model.NearMeModel
import com.dorsafen.talrezo.cooltrasdk.domain.map.usecase.GetActiveScooterServiceUseCase
import com.dorsafen.talrezo.cooltrasdk.domain.map.usecase.GetNearByScootersUseCase
import com.dorsafen.talrezo.cooltrasdk.domain.map.usecase.TerminateScooterUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class CooltraManager @Inject constructor(
    private val getNearByScootersUseCase: GetNearByScootersUseCase,
    private val getActiveScooterServiceUseCase: GetActiveScooterServiceUseCase,
    private val terminateScooterUseCase: TerminateScooterUseCase,
    private val clearLinkSdkAllDataUseCase: ClearLinkSdkAllDataUseCase
) {

    fun getNearByScooters(
        latitude: Double,
        longitude: Double,
        radius: Double
    ): Flow<NearMeModel> =
        getNearByScootersUseCase.execute(latitude = latitude, longitude = longitude, radius = radius)

    /**
     * The arguments are passed by name, so they stay matched even if the use case reorders its
     * parameters. The emitted model may be null.
     */
    fun getActiveScooterService(
        isSseFallback: Boolean,
        isRetry: Boolean,
        profileId: String,
        cacheMode: CacheMode,
    ): Flow<ActiveScooterModel?> =
        getActiveScooterServiceUseCase.execute(
            isSseFallback = isSseFallback,
            isRetry = isRetry,
            profileId = profileId,
            cacheMode = cacheMode
        )

    /**
     * The arguments are positional and both are Strings, so swapping activityStepId and profileId
     * here would still compile.
     */
    fun terminateActiveScooter(
        activityStepId: String,
        profileId: String
    ): Flow<Boolean> = terminateScooterUseCase.execute(
        activityStepId,
        profileId
    )

    private fun logout(): Flow<Unit> = clearUserData()

    private fun clearUserData(): Flow<Unit> = clearLinkSdkAllDataUseCase.execute()

    /**
     * This is the only public way into the private logout and clearUserData chain.
     */
    fun clearAllData(): Flow<Unit> = logout()

}
