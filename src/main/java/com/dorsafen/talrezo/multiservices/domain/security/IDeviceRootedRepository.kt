/*
 * Declares a source that reports, as a Flow, whether the device is rooted.
 */
package com.dorsafen.talrezo.multiservices.domain.security

import kotlinx.coroutines.flow.Flow

interface IDeviceRootedRepository {

    fun isDeviceRooted(): Flow<Boolean>
}
