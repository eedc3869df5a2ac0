/*
 * Maps an NFC status onto the screen state: UNAVAILABLE switches to NfcUnavailable, and any other
 * status replaces nfcStatus in the existing Data.
 */
@file:JvmName("PrepareScanCardUiStateKt")

package com.dorsafen.talrezo.transportssdk.presentation.ui.scan.prepare

import com.dorsafen.commons.core.presentation.nfc.NfcStatus

internal fun PrepareScanCardUiState.setNfcStatus(status: NfcStatus): PrepareScanCardUiState {
    return when (status) {
        NfcStatus.UNAVAILABLE -> PrepareScanCardUiState.NfcUnavailable
        else -> (this as PrepareScanCardUiState.Data).copy(nfcStatus = status)
    }
}
