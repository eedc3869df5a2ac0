/*
 * Reports whether device location is enabled by asking the commons location provider with the
 * application context.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.location.provider

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class AndroidLocationProvider @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val androidLocationProvider: com.dorsafen.commons.core.infrastructure.system.location.AndroidLocationProvider,
) {
    /**
     * The check runs once at call time; the flow emits that value and completes, without tracking
     * later changes.
     */
    fun isLocationEnabled(): Flow<Boolean> =
        flowOf(androidLocationProvider.isLocationEnabled(applicationContext))
}
