/*
 * Reports whether the device is rooted, using RootedDataProvider for the check and the injected
 * debug flag to silence that check in debug builds.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.repository

import com.dorsafen.talrezo.multiservices.infrastructure.di.IsDebug
import com.dorsafen.talrezo.multiservices.domain.security.IDeviceRootedRepository
import com.dorsafen.talrezo.multiservices.infrastructure.security.RootedDataProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DeviceRootedRepository @Inject constructor(
    private val rootedDataProvider: RootedDataProvider,
    @IsDebug private val isDebug: Boolean
): IDeviceRootedRepository {

    override fun isDeviceRooted(): Flow<Boolean> {
        return rootedDataProvider.isDeviceRooted()
            .map { !isDebug && it }
    }
}
