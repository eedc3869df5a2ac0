/*
 * Renders one alert as a full-width card followed by a fixed vertical gap, turning the card's edit
 * and delete actions into caller callbacks: edit passes the whole alert, delete passes only its
 * id.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.alert.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dorsafen.talrezo.trafficsdk.domain.modal.alert.TrafficAlertModel
import com.dorsafen.talrezo.trafficsdk.presentation.ui.alert.common.AlertCard
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07

@Composable
internal fun TrafficAlertItem(
    alert: TrafficAlertModel,
    onNavigateToEdit: (TrafficAlertModel) -> Unit,
    onDeleteTrafficAlert: (Long) -> Unit
) {
    AlertCard(
        modifier = Modifier.fillMaxWidth(),
        alert = alert,
        onEdit = { onNavigateToEdit(alert) },
        onDelete = { onDeleteTrafficAlert(alert.id) }
    )
    // The gap follows every card, so the last item in the list also ends with it.
    VerticalSpacer07()
}
