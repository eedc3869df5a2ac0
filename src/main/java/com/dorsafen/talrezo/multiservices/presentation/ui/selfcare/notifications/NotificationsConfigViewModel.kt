/*
 * Holds the notification settings screen state in one StateFlow and drives it from three use
 * cases. On creation it starts two independent coroutines: one tracks whether exact alarms can be
 * scheduled, and the other loads saved preferences cache-first. Every change goes through
 * updateState. Each coroutine derives its next state from currentState when a value arrives, so it
 * builds on the latest state.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.multiservices.domain.notifications.model.NotificationsPreferenceModel
import com.dorsafen.talrezo.multiservices.domain.notifications.usecase.GetNotificationsPreferencesUseCase
import com.dorsafen.talrezo.multiservices.domain.notifications.usecase.UpdateNotificationsPreferencesUseCase
import com.dorsafen.talrezo.parkingsdk.domain.alarm.usecase.CanScheduleExactAlarmsUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class NotificationsConfigViewModel @Inject constructor(
    private val getNotificationsPreferencesUseCase: GetNotificationsPreferencesUseCase,
    private val updateNotificationsPreferencesUseCase: UpdateNotificationsPreferencesUseCase,
    private val canScheduleExactAlarmsUseCase: CanScheduleExactAlarmsUseCase
) : ViewModel() {
    /**
     * Starts as Data, not loading, with GENERAL as the only stack entry, so the general view can
     * render before any use case answers; a stack size of 1 matches the one-entry list.
     */
    private val _notificationsUiStateFlow = MutableStateFlow<NotificationsConfigUiState>(
        NotificationsConfigUiState.Data(
            showSnackBarError = false,
            isLoading = false,
            canScheduleExactAlarms = false,
            configViewTypeStack = arrayListOf(NotificationsConfigViewType.GENERAL),
            configViewTypeStackSize = 1
        )
    )

    val notificationsUiStateFlow: StateFlow<NotificationsConfigUiState> =
        _notificationsUiStateFlow.asStateFlow()

    val currentState: NotificationsConfigUiState
        get() = _notificationsUiStateFlow.value

    fun updateState(state: NotificationsConfigUiState) {
        _notificationsUiStateFlow.value = state
    }

    /**
     * Both calls launch separate coroutines, so the order of these lines does not decide which
     * result lands first.
     */
    init {
        checkAlarmPermissions()
        getNotificationsPreferences()
    }

    fun checkAlarmPermissions() {
        viewModelScope.launch {
            canScheduleExactAlarmsUseCase.execute()
                .collect { canScheduleExactAlarms ->
                    updateState(
                        currentState.updateCanScheduleExactAlarms(canScheduleExactAlarms)
                    )
                }
        }
    }

    private fun getNotificationsPreferences() {
        viewModelScope.launch {
            getNotificationsPreferencesUseCase.execute(CacheMode.CACHE_FIRST_MODE)
                .catch {
                    // Any failure while loading replaces the whole state with Error, which carries
                    // no stack or alarm flag.
                    updateState(
                        NotificationsConfigUiState.Error
                    )
                }
                .collect { notificationsPreferences ->
                    updateState(
                        currentState.updateNotificationsPreferences(notificationsPreferences)
                    )
                }
        }
    }

    fun updateNotificationsPreferences(notificationsPreferenceModel: NotificationsPreferenceModel) {
        // Updates are ignored while in Error. The check runs once, before launching, so the state
        // may change before the call finishes.
        if (currentState is NotificationsConfigUiState.Data) {
            viewModelScope.launch {
                // firstOrNull takes only the first result and stops collecting; success leaves the
                // state untouched, and failure marks the snackbar error.
                updateNotificationsPreferencesUseCase.execute(notificationsPreferenceModel)
                    .catch {
                        updateState(currentState.showSnackBarError())
                    }
                    .firstOrNull()
            }
        }
    }

    /**
     * Pushes onto the view stack held in the state; navigateBack pops it.
     */
    fun navigateTo(configViewType: NotificationsConfigViewType) {
        updateState(currentState.add(configViewType = configViewType))
    }

    fun navigateBack() {
        updateState(currentState.pop())
    }
}
