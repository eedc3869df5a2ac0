/*
 * Exposes one public call, clearAllData, which goes through logout and clearUserData to the
 * injected use case and returns whatever its execute returns.
 */
package com.dorsafen.talrezo.transportssdk.application.manager

import com.dorsafen.talrezo.transportssdk.domain.link.ClearLinkSdkAllDataUseCase
import javax.inject.Inject

class TransportsManager @Inject constructor(
    private val clearLinkSdkAllDataUseCase: ClearLinkSdkAllDataUseCase
) {

    private fun logout() = clearUserData()

    private fun clearUserData() = clearLinkSdkAllDataUseCase.execute()

    fun clearAllData() = logout()

}
