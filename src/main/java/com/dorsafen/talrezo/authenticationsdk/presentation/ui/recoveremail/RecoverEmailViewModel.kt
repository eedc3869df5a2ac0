/*
 * Drives a screen that recovers the email linked to a NIF. The UI validates the NIF first, then
 * calls recoverEmail. recoverEmail makes sure a session exists, asks the recovery use case for the
 * account, and publishes loading, error or result states through one StateFlow. Each new state is
 * built from the current value.
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoveremail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.commons.core.domain.validators.ValidatePortugueseNifUseCase
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.SessionType
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.UserSessionEntity
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.usecase.AnonymousLoginUseCase
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.usecase.GetSessionUseCase
import com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.usecase.RecoverEmailUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class RecoverEmailViewModel @Inject constructor(
    private val getSessionUseCase: GetSessionUseCase,
    private val recoverEmailUseCase: RecoverEmailUseCase,
    private val anonymousLoginUseCase: AnonymousLoginUseCase,
    private val validatePortugueseNifUseCase: ValidatePortugueseNifUseCase
) : ViewModel() {

    /**
     * Starts as Data with its default values; only this class writes to it, while the UI observes
     * the read-only view below.
     */
    private val _recoverEmailUiStateFlow = MutableStateFlow<RecoverEmailUiState>(
        RecoverEmailUiState.Data()
    )

    val recoverEmailUiStateFlow: StateFlow<RecoverEmailUiState> = _recoverEmailUiStateFlow

    private val currentState: RecoverEmailUiState
        get() = _recoverEmailUiStateFlow.value

    private fun updateState(state: RecoverEmailUiState) {
        _recoverEmailUiStateFlow.value = state
    }

    /**
     * Foreign NIFs are checked only by length, 9 to 20 characters inclusive, so 8 characters fails
     * and 20 passes; Portuguese NIFs go to the use case.
     */
    fun validateNif(nif: String, isForeignerNif: Boolean) {
        val isValid = if (isForeignerNif) {
            nif.length in NIF_MAX_LENGTH..FOREIGNER_NIF_MAX_LENGTH
        } else {
            validatePortugueseNifUseCase.execute(nif)
        }

        updateState(currentState.reduce(isValid))
    }

    fun recoverEmail(nif: String, isForeignerNif: Boolean) {
        // onStart shows loading before the session is fetched; catch handles failures from the
        // session or recovery flows, but not from the collect block.
        viewModelScope.launch {
            validateSession()
                .onStart { updateState(currentState.displayLoading()) }
                .flatMapConcat { recoverEmailUseCase.execute(nif, isForeignerNif) }
                .catch {
                    updateState(currentState.displayError())
                    Timber.e(it)
                }
                .collect {
                    // A client with an account gets LOGIN, and a client without one gets
                    // CREATE_ACCOUNT. Any non-client gets JOIN, e.g. accountExists=true with
                    // isClient=false gives JOIN.
                    val emailLinkType = when {
                        it.accountExists && it.isClient -> RecoverEmailViewType.LOGIN
                        it.accountExists.not() && it.isClient -> RecoverEmailViewType.CREATE_ACCOUNT
                        else -> RecoverEmailViewType.JOIN
                    }

                    updateState(currentState.reduce(it.email, emailLinkType))
                }
        }
    }

    // Falls back to an anonymous login when no session exists yet.
    private fun validateSession(): Flow<UserSessionEntity> {
        // flatMapMerge maps each emitted session, so a login started for a null emission can
        // overlap later emissions.
        return getSessionUseCase.execute(SessionType.ANONYMOUS).flatMapMerge {
            if (it == null) {
                anonymousLoginUseCase.execute()
            } else {
                flowOf(it)
            }
        }
    }

    companion object {
        /**
         * Also used as the lower bound for foreign NIF length.
         */
        const val NIF_MAX_LENGTH = 9
        const val FOREIGNER_NIF_MAX_LENGTH = 20
    }
}
