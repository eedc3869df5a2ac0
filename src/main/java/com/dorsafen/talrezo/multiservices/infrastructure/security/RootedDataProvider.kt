/*
 * Reports whether the device looks compromised by combining the Crashlytics rooted, debugger and
 * emulator checks with the RootBeer root, cloaking-app and su-binary checks.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.security

import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.scottyab.rootbeer.RootBeer
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class RootedDataProvider @Inject constructor(
    private val rootBeer: RootBeer
) {
    /**
     * The checks run when this is called, not when the flow is collected, and the flow emits that
     * one value.
     */
    fun isDeviceRooted() = flowOf(isRootedByFirebase() || isRootedByRootBeer())

    private fun isRootedByFirebase() =
        CommonUtils.isRooted() || CommonUtils.isDebuggerAttached() || CommonUtils.isEmulator()

    private fun isRootedByRootBeer() = rootBeer.isRooted || rootBeer.detectRootCloakingApps() || rootBeer.checkForSuBinary()
}
