/*
 * Renders the general notification settings screen: a row that opens parking settings, then
 * switches for traffic alerts, charging-ended notices and scooter notifications. Each switch shows
 * its stored preference only while notification permission is granted. Turning a switch on without
 * permission sets the shared checkPermissionOnToggle flag instead of saving anything, which leaves
 * it to the caller to ask for permission. Every other toggle sends a copy of the whole preference
 * model, with one nested field changed, to onUpdateNotificationsPreferences.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.notifications.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import com.dorsafen.commons.core.presentation.compose.modifiers.bottomBorder
import com.dorsafen.commons.core.presentation.compose.text.buildStyledSpanAnnotatedString
import com.dorsafen.talrezo.multiservices.domain.notifications.model.NotificationsPreferenceModel
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.primary600
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.serviceCooltraColor
import com.dorsafen.talrezo.uitoolkit.theme.serviceEchargingDarkColor
import com.dorsafen.talrezo.uitoolkit.theme.serviceTrafficDarkColor
import com.dorsafen.talrezo.uitoolkit.ui.buttonitem.GenericButtonItem
import com.dorsafen.talrezo.uitoolkit.ui.switch_.CustomSwitch
import com.dorsafen.talrezo.uitoolkit.ui.switch_.theme.CustomSwitchTheme
import com.dorsafen.talrezo.uitoolkit.ui.switch_.theme.default

/**
 * The same tag is attached to the underlined span when the description is built and used to look
 * it up on click, so the two uses must keep matching.
 */
private const val ALERTS_TAG = "ALERTS_TAG"

/**
 * Holds no preference state of its own: what the switches show comes from
 * currentNotificationsConfig and hasPermission, so a toggle only shows its new value once the
 * caller passes back an updated config.
 */
@Composable
fun NotificationsGeneralConfigsContent(
    paddingValues: PaddingValues,
    hasPermission: Boolean,
    checkPermissionOnToggle: MutableState<Boolean>,
    currentNotificationsConfig: NotificationsPreferenceModel,
    onParkingClicked: () -> Unit,
    onUpdateNotificationsPreferences: (NotificationsPreferenceModel) -> Unit,
) {
    val context = LocalContext.current

    // The description text is styled so that the spanText part appears underlined in the primary
    // color and is tagged with ALERTS_TAG, which makes that span the clickable part of the traffic
    // switch description.
    val titleString = buildStyledSpanAnnotatedString(
        text = stringResource(id = R.string.notifications_services_traffic_alerts_description_spannable),
        spanText = stringResource(id = R.string.notifications_services_traffic_alerts_description),
        spanStyle = SpanStyle(
            color = TalreZoTheme.colorScheme.primary600,
            textDecoration = TextDecoration.Underline,
        ),
        identifierTag = ALERTS_TAG
    )

    // Padding is applied before verticalScroll, so the caller's insets stay fixed around the
    // scrolling area rather than scrolling with the rows.
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A plain navigation row; the click goes straight to the caller, and the bottom border
        // matches the dividers under the switches below.
        GenericButtonItem(
            modifier = Modifier.bottomBorder(
                strokeWidth = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.secondaryLight300
            ),
            content = {
                Text(text = stringResource(id = R.string.notifications_services_preferences_my_parkings_label))
            },
            onClickAction = onParkingClicked,
        )

        // The three switches share one pattern, differing only in icon, texts, icon color and
        // which nested preference field they read and write.
        CustomSwitch(
            modifier = Modifier
                .bottomBorder(
                    strokeWidth = TalreZoTheme.borderDimensions.borderM,
                    color = TalreZoTheme.colorScheme.secondaryLight300
                )
                .padding(
                    horizontal = TalreZoTheme.paddingDimensions.default,
                    vertical = TalreZoTheme.spacingDimensions.spacingLevel06
                ),
            icon = TalreZoTheme.icons.alertWorks.size32,
            title = stringResource(id = R.string.notifications_services_traffic_alerts_label),
            checked = currentNotificationsConfig.trafficNotificationsPreferenceModel.trafficAlerts && hasPermission,
            onToggle = remember(
                hasPermission,
                checkPermissionOnToggle,
                onUpdateNotificationsPreferences,
                currentNotificationsConfig
            ) {
                {
                    // Only enabling is blocked without permission; turning a switch off always
                    // saves. Example: trafficAlerts is true but hasPermission is false, so the
                    // switch shows off; tapping it gives it = true and only raises the permission
                    // flag, with no update sent.
                    if (it && !hasPermission) {
                        // The flag is a MutableState owned by the caller; setting it to true is
                        // the only signal sent here, and nothing in this composable sets it back
                        // to false.
                        checkPermissionOnToggle.value = true
                    } else {
                        // Copying both levels keeps the electric and scooter settings as they are.
                        // For example, switching traffic off with permission granted sends the
                        // current model with only trafficAlerts set to false.
                        onUpdateNotificationsPreferences(
                            currentNotificationsConfig.copy(
                                trafficNotificationsPreferenceModel = currentNotificationsConfig.trafficNotificationsPreferenceModel.copy(
                                    trafficAlerts = it
                                )
                            )
                        )
                    }
                }
            },
            theme = CustomSwitchTheme.default.copy(
                iconColor = TalreZoTheme.colorScheme.serviceTrafficDarkColor,
            ),
            annotatedDescription = titleString,
            onAnnotatedStringClick = remember(titleString) {
                { offset ->
                    titleString.getStringAnnotations(
                        tag = ALERTS_TAG,
                        start = offset,
                        end = offset
                    ).firstOrNull()
                }
            },
        )

        // The remember keys include currentNotificationsConfig, so the lambda is rebuilt whenever
        // the config changes and never copies a stale model that would undo another switch's
        // change.
        CustomSwitch(
            modifier = Modifier
                .bottomBorder(
                    strokeWidth = TalreZoTheme.borderDimensions.borderM,
                    color = TalreZoTheme.colorScheme.secondaryLight300
                )
                .padding(
                    horizontal = TalreZoTheme.paddingDimensions.default,
                    vertical = TalreZoTheme.spacingDimensions.spacingLevel06
                ),
            icon = TalreZoTheme.icons.eCharging.size32,
            title = stringResource(id = R.string.notifications_services_electric_label),
            description = stringResource(id = R.string.notifications_services_electric_description),
            checked = currentNotificationsConfig.electricNotificationsPreferenceModel.chargingEnded && hasPermission,
            onToggle = remember(
                hasPermission,
                checkPermissionOnToggle,
                onUpdateNotificationsPreferences,
                currentNotificationsConfig
            ) {
                {
                    // Same rule as the traffic switch: with permission missing, turning on only
                    // raises the flag, while turning off saves chargingEnded = false.
                    if (it && !hasPermission) {
                        checkPermissionOnToggle.value = true
                    } else {
                        // Only chargingEnded changes; the traffic and scooter preferences in the
                        // sent model are the ones currently passed in.
                        onUpdateNotificationsPreferences(
                            currentNotificationsConfig.copy(
                                electricNotificationsPreferenceModel = currentNotificationsConfig.electricNotificationsPreferenceModel.copy(
                                    chargingEnded = it
                                )
                            )
                        )
                    }
                }
            },
            theme = CustomSwitchTheme.default.copy(
                iconColor = TalreZoTheme.colorScheme.serviceEchargingDarkColor,
            ),
        )

        // Reads and writes the enabled field of cooltraNotificationsPreferenceModel; the switch
        // shows off whenever permission is missing, whatever that field holds.
        CustomSwitch(
            modifier = Modifier
                .bottomBorder(
                    strokeWidth = TalreZoTheme.borderDimensions.borderM,
                    color = TalreZoTheme.colorScheme.secondaryLight300
                )
                .padding(
                    horizontal = TalreZoTheme.paddingDimensions.default,
                    vertical = TalreZoTheme.spacingDimensions.spacingLevel06
                ),
            icon = TalreZoTheme.icons.scooter.size32,
            title = stringResource(id = R.string.notifications_services_electric_scooters_label),
            description = stringResource(id = R.string.notifications_services_electric_scooters_description),
            checked = currentNotificationsConfig.cooltraNotificationsPreferenceModel.enabled && hasPermission,
            onToggle = remember(
                hasPermission,
                checkPermissionOnToggle,
                onUpdateNotificationsPreferences,
                currentNotificationsConfig
            ) {
                {
                    // Same permission check as the switches above; the stored enabled value does
                    // not change while a permission request is pending.
                    if (it && !hasPermission) {
                        checkPermissionOnToggle.value = true
                    } else {
                        // Sends the full model with only enabled replaced, so the other two
                        // categories keep the values they had when this lambda was last built.
                        onUpdateNotificationsPreferences(
                            currentNotificationsConfig.copy(
                                cooltraNotificationsPreferenceModel = currentNotificationsConfig.cooltraNotificationsPreferenceModel.copy(
                                    enabled = it
                                )
                            )
                        )
                    }
                }
            },
            theme = CustomSwitchTheme.default.copy(
                iconColor = TalreZoTheme.colorScheme.serviceCooltraColor,
            ),
        )
    }
}
