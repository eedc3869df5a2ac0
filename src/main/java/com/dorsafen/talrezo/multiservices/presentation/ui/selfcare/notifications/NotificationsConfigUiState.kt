/*
 * Models the notifications settings screen as either an Error state or a Data state. Data holds
 * the user's notification preferences, the loading and snackbar flags, whether exact alarms may be
 * scheduled, and a stack of config view types with its size. When no preferences are given, every
 * toggle is on and the short-duration ending times list is empty. The stack has no default, so
 * each caller must supply it.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.notifications

import com.dorsafen.talrezo.multiservices.domain.notifications.model.NotificationsPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.cooltra.notifications.CooltraNotificationsPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.notifications.ElectricNotificationsPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking.onstreet.OnStreetNotificationsPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.notifications.TrafficNotificationsPreferenceModel

sealed class NotificationsConfigUiState {

    /**
     * Carries no fields, so the stack and preferences are lost once the state switches to Error.
     */
    data object Error : NotificationsConfigUiState()

    /**
     * configViewTypeStackSize is stored rather than computed, so it can drift from the list's
     * count. The add and pop extensions recompute it on each stack change.
     */
    data class Data(
        val notificationsPreferenceModel: NotificationsPreferenceModel = NotificationsPreferenceModel(
            parkingNotificationsPreferenceModel = OnStreetNotificationsPreferenceModel(
                shortDurationEnding = true,
                shortDurationEndingTime = listOf(),
                shortDurationEnded = true,
                passEnding = true
            ),
            electricNotificationsPreferenceModel = ElectricNotificationsPreferenceModel(
                chargingEnded = true
            ),
            trafficNotificationsPreferenceModel = TrafficNotificationsPreferenceModel(
                trafficAlerts = true
            ),
            cooltraNotificationsPreferenceModel = CooltraNotificationsPreferenceModel(
                enabled = true
            )
        ),
        val isLoading: Boolean = false,
        val showSnackBarError: Boolean = false,
        val canScheduleExactAlarms: Boolean = false,
        val configViewTypeStack: List<NotificationsConfigViewType>,
        val configViewTypeStackSize: Int
    ) : NotificationsConfigUiState()

}
