/*
 * Shows a title above the traffic alert list and, when the caller's flag is set, a notification
 * prompt whose button calls the context's navigateToApplicationDetailsSettings. Nothing is drawn
 * while the paged list holds no items. The prompt's visibility lives in a MutableState owned by
 * the caller, so changing it elsewhere recomposes this header.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.alert.list

import android.content.Context

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems

import com.dorsafen.commons.core.presentation.navigateToApplicationDetailsSettings
import com.dorsafen.talrezo.trafficsdk.domain.modal.alert.TrafficAlertModel
import com.dorsafen.talrezo.trafficsdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.alerts.Alert
import com.dorsafen.talrezo.uitoolkit.ui.alerts.theme.AlertTheme
import com.dorsafen.talrezo.uitoolkit.ui.alerts.theme.secondaryInformative
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.model.PagingModel
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08

@Composable
internal fun TrafficAlertListHeader(
    trafficAlerts: LazyPagingItems<PagingModel<TrafficAlertModel>>,
    showNotificationsAlert: MutableState<Boolean>,
    context: Context
) {
    // itemCount reflects the items the pager currently knows, so with 0 items neither the title
    // nor the prompt appears.
    if (trafficAlerts.itemCount > 0) {
        Text(
            text = stringResource(R.string.alert_traffic_list_header),
            modifier = Modifier.padding(
                top = TalreZoTheme.spacingDimensions.spacingLevel05,
                bottom = TalreZoTheme.spacingDimensions.spacingLevel08
            ),
            color = TalreZoTheme.colorScheme.secondaryDark300,
            style = TalreZoTheme.typography.textRegularS
        )

        // Reading value here subscribes this composable to the state, so setting it to false
        // removes the prompt and its spacer on the next recomposition.
        if (showNotificationsAlert.value) {
            Alert(
                theme = AlertTheme.secondaryInformative.copy(
                    messageStyle = TalreZoTheme.typography.textRegularS
                ),
                description = stringResource(R.string.alert_traffic_alert),
                buttonText = stringResource(R.string.activate),
                onButtonClick = { context.navigateToApplicationDetailsSettings() }
            )
            // This spacer is drawn only together with the prompt, so the title has no extra gap
            // when the prompt is hidden.
            VerticalSpacer08()
        }
    }
}
