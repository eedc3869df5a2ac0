/*
 * Keeps the permission screen's UI state in one StateFlow and changes it as the user answers each
 * permission prompt. At creation it starts a collection that merges the stored record of
 * already-checked permissions with the exact-alarm capability and folds each pair into the state.
 * The screen passes the permissions it still needs to checkPermissionToRequest, which turns them
 * into content types. Each set* callback then records the permission through the use cases and,
 * except setAllPermissionsGranted, calls removeContentType to move the state on. Every state
 * change goes through updateState reading currentState, so each step builds on the latest value.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.permission.screen

import android.os.Build
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import com.dorsafen.talrezo.multiservices.domain.notifications.usecase.EnableGeofenceMessagingUseCase
import com.dorsafen.talrezo.multiservices.domain.notifications.usecase.EnablePushNotificationsUseCase
import com.dorsafen.talrezo.multiservices.domain.parking.usecase.CanScheduleExactAlarmUseCase
import com.dorsafen.talrezo.multiservices.domain.permission.usecase.GetPreviouslyCheckedPermissionUseCase
import com.dorsafen.talrezo.multiservices.domain.permission.usecase.SetCheckedPermissionsUseCase
import com.dorsafen.talrezo.multiservices.domain.permission.usecase.UpdateLocationPermissionStatusUseCase
import com.dorsafen.talrezo.multiservices.presentation.ui.permission.screen.state.PermissionContentType
import com.dorsafen.talrezo.multiservices.presentation.ui.permission.screen.state.PermissionUiState
import com.dorsafen.talrezo.multiservices.presentation.ui.permission.screen.state.removeContentType
import com.dorsafen.talrezo.multiservices.presentation.ui.permission.screen.state.setContentTypes
import com.dorsafen.talrezo.multiservices.presentation.ui.permission.screen.state.updatePermissionState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@HiltViewModel
class PermissionsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getPreviouslyCheckedPermissionUseCase: GetPreviouslyCheckedPermissionUseCase,
    private val canScheduleExactAlarmsUseCase: CanScheduleExactAlarmUseCase,
    private val setCheckedPermissionsUseCase: SetCheckedPermissionsUseCase,
    private val updateLocationPermissionStatusUseCase: UpdateLocationPermissionStatusUseCase,
    private val enablePushNotificationsUseCase: EnablePushNotificationsUseCase,
    private val enableGeofencingMessagingUseCase: EnableGeofenceMessagingUseCase
): ViewModel() {

    /**
     * Starts as Loading until the first combined emission from checkPermissions reaches the state.
     */
    private val _permissionsUiState = MutableStateFlow<PermissionUiState>(PermissionUiState.Loading)
    val permissionUiState: StateFlow<PermissionUiState> = _permissionsUiState.asStateFlow()

    /**
     * A snapshot of the current state, used as the base for every derived state below.
     */
    internal val currentState: PermissionUiState
        get() = _permissionsUiState.value

    /**
     * The only writer of the flow; the extension functions compute the new value and this
     * publishes it.
     */
    internal fun updateState(state: PermissionUiState) {
        _permissionsUiState.value = state
    }

    /**
     * Runs the permission check once per ViewModel instance.
     */
    init {
        checkPermissions()
    }

    private fun checkPermissions() {
        viewModelScope.launch {
            // Fine location is checked on every API level; the list grows with the OS version, so
            // on API 33 it holds three entries, on API 31–32 two, and below 31 only one.
            val permissionsToCheck = mutableListOf(
                "android.permission.ACCESS_FINE_LOCATION"
            )

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                permissionsToCheck += "android.permission.SCHEDULE_EXACT_ALARM"
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissionsToCheck += "android.permission.POST_NOTIFICATIONS"
                }
            }

            // combine emits only after both flows have produced a value, then again on each later
            // change from either one; collection lasts as long as viewModelScope.
            combine(
                getPreviouslyCheckedPermissionUseCase.execute(permissionsToCheck),
                canScheduleExactAlarmsUseCase.execute()
            ) { checkedPermissions, canScheduleExactAlarms ->
                checkedPermissions to canScheduleExactAlarms
            }.collect { (checkedPermissions, canScheduleExactAlarms) ->
                updateState(
                    currentState.updatePermissionState(
                        checkedPermission = checkedPermissions,
                        canScheduleExactAlarms = canScheduleExactAlarms
                    )
                )
            }
        }
    }

    /**
     * Permissions that match no branch are skipped, and fine plus coarse location in one request
     * adds LOCATION twice.
     */
    fun checkPermissionToRequest(permissions: List<String>) {
        val contentTypes = mutableListOf<PermissionContentType>()
        permissions.forEach { permission ->
            when (permission) {
                "android.permission.POST_NOTIFICATIONS" ->
                    contentTypes.add(PermissionContentType.NOTIFICATIONS)

                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION" ->
                    contentTypes.add(PermissionContentType.LOCATION)

                "android.permission.SCHEDULE_EXACT_ALARM" ->
                    contentTypes.add(PermissionContentType.ALARMS)
            }
        }
        // Replaces the content types as a whole rather than adding to the existing ones.
        updateState(currentState.setContentTypes(contentTypes))
    }

    /**
     * Records only fine location as checked, turns on both messaging features, and leaves the
     * content types unchanged.
     */
    fun setAllPermissionsGranted() {
        setCheckedPermissionsUseCase.execute("android.permission.ACCESS_FINE_LOCATION")
        enableGeofencingMessagingUseCase.execute()
        enablePushNotificationsUseCase.execute()
        updateLocationPermissionStatusUseCase.execute(isGranted = true)
    }

    /**
     * Records the permission, turns on push notifications, then moves past the current content
     * type.
     */
    fun setNotificationPermissionChecked() {
        setCheckedPermissionsUseCase.execute("android.permission.POST_NOTIFICATIONS")
        enablePushNotificationsUseCase.execute()
        removeContentType()
    }

    fun setAlarmsPermissionChecked() {
        setCheckedPermissionsUseCase.execute("android.permission.SCHEDULE_EXACT_ALARM")
        removeContentType()
    }

    fun setLocationPermissionGranted() {
        setCheckedPermissionsUseCase.execute("android.permission.ACCESS_FINE_LOCATION")
        enableGeofencingMessagingUseCase.execute()
        updateLocationPermissionStatusUseCase.execute(isGranted = true)
        removeContentType()
    }

    /**
     * Still records the permission as checked, so the stored record shows it was asked even though
     * it was refused.
     */
    fun setLocationPermissionDenied() {
        setCheckedPermissionsUseCase.execute("android.permission.ACCESS_FINE_LOCATION")
        updateLocationPermissionStatusUseCase.execute(isGranted = false)
        removeContentType()
    }

    /**
     * Public so the screen can also skip a content type without recording any permission.
     */
    fun removeContentType() {
        updateState(currentState.removeContentType())
    }
}
