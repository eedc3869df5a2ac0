/*
 * Holds the prepare-scan screen state in a StateFlow and keeps it in step with the device's NFC
 * status. On construction it starts collecting the listener's status flow in the ViewModel scope.
 * Before the first change arrives it reads the current status once, and each status then passes
 * through setNfcStatus to produce the next state. Errors from the listener flow are logged, and
 * collection then ends.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.scan.prepare

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import com.dorsafen.commons.core.presentation.nfc.NfcManager
import com.dorsafen.commons.core.presentation.nfc.NfcStatusListener

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class PrepareScanCardViewModel @Inject constructor(
    private val nfcManager: NfcManager,
    private val nfcStatusListener: NfcStatusListener,
) : ViewModel() {

    private val _prepareScanCardUiState = MutableStateFlow<PrepareScanCardUiState>(PrepareScanCardUiState.Data())
    val prepareScanCardUiState: StateFlow<PrepareScanCardUiState>
        get() = _prepareScanCardUiState.asStateFlow()

    init {
        initNfcListener()
    }

    private fun initNfcListener() {
        viewModelScope.launch {
            nfcStatusListener.onNfcStatusChanged()
                .catch { Timber.e(it) }
                .onStart {
                    // Seeds the state from the current status before any change event arrives.
                    updateState(currentState.setNfcStatus(nfcManager.getNfcStatus()))
                }
                .collect {
                    updateState(currentState.setNfcStatus(it))
                }
        }
    }

    private val currentState get() = _prepareScanCardUiState.value

    private fun updateState(state: PrepareScanCardUiState) {
        _prepareScanCardUiState.update { state }
    }
}
