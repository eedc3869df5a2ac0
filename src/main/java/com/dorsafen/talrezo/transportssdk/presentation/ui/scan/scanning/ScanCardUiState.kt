/*
 * Lists the states the scan screen can be in: idle, a failure carrying its throwable, or a card
 * response to open.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.scan.scanning

import com.dorsafen.talrezo.tipsdk.models.request.data.MessReadResponse

internal sealed class ScanCardUiState {
    data object Data: ScanCardUiState()
    data class Error(val throwable: Throwable): ScanCardUiState()
    data class NavigateToCardDetails(val messReadResponse: MessReadResponse): ScanCardUiState()
}
