/*
 * Screen state: Data carrying the current NFC status, or NfcUnavailable when the device reports
 * none.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.scan.prepare

import com.dorsafen.commons.core.presentation.nfc.NfcStatus

sealed class PrepareScanCardUiState {
    data class Data(
        val nfcStatus: NfcStatus = NfcStatus.NONE
    ) : PrepareScanCardUiState()

    data object NfcUnavailable : PrepareScanCardUiState()
}
