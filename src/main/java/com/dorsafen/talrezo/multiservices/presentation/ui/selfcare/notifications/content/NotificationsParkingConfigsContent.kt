/*
 * Renders a scrollable list of parking notification settings and turns each user change into a new
 * NotificationsPreferenceModel passed to onUpdateNotificationsPreferences. The public composable
 * draws a header and the pass-ending and parking-ended switches. It hands the ending-soon switch
 * and its three minute checkboxes to ParkingEndingPreference, which edits only the parking
 * sub-model; the public composable then wraps that sub-model back into a full config copy. No
 * control changes currentNotificationsConfig, so the caller must feed each emitted model back in
 * before the UI moves. isEnabled masks every checked state and gates every update, and any switch
 * turned on raises the caller-owned checkPermissionOnToggle flag.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.notifications.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource

import com.dorsafen.commons.core.presentation.compose.modifiers.bottomBorder
import com.dorsafen.talrezo.multiservices.domain.notifications.model.NotificationsPreferenceModel
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking.onstreet.OnStreetNotificationsPreferenceModel
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.serviceEchargingDarkColor
import com.dorsafen.talrezo.uitoolkit.theme.serviceParksColor
import com.dorsafen.talrezo.uitoolkit.theme.textRegularL
import com.dorsafen.talrezo.uitoolkit.ui.checkbox.CustomCheckBox
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer03
import com.dorsafen.talrezo.uitoolkit.ui.switch_.CustomSwitch
import com.dorsafen.talrezo.uitoolkit.ui.switch_.theme.CustomSwitchTheme
import com.dorsafen.talrezo.uitoolkit.ui.switch_.theme.default

/**
 * When isEnabled is false, every control renders unchecked and every change is dropped, but the
 * stored preferences are left as they are. checkPermissionOnToggle is only ever set to true here
 * and never reset, so clearing it is up to the caller.
 */
@Composable
internal fun NotificationsParkingConfigsContent(
    paddingValues: PaddingValues,
    isEnabled: Boolean,
    checkPermissionOnToggle: MutableState<Boolean>,
    currentNotificationsConfig: NotificationsPreferenceModel,
    onUpdateNotificationsPreferences: (updatedNotificationsPreference: NotificationsPreferenceModel) -> Unit
) {
    // Scrolls vertically inside the padding the caller supplies, so the switch list stays
    // reachable on short screens.
    Column(
        modifier = Modifier
            .padding(paddingValues = paddingValues)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CategoryHeader(
            icon = TalreZoTheme.icons.parking.size32,
            color = TalreZoTheme.colorScheme.serviceParksColor,
            label = stringResource(id = R.string.notifications_services_parking_label)
        )

        // The lambda lifts the edited OnStreetNotificationsPreferenceModel into a copy of the
        // whole config, so every other section of currentNotificationsConfig is carried over
        // unchanged.
        ParkingEndingPreference(
            model = currentNotificationsConfig.parkingNotificationsPreferenceModel,
            isEnabled = isEnabled,
            checkPermissionOnToggle = checkPermissionOnToggle,
            onUpdate = { updateConfig ->
                onUpdateNotificationsPreferences(
                    currentNotificationsConfig.copy(
                        parkingNotificationsPreferenceModel = updateConfig
                    )
                )
            }
        )

        // The stored flag is ANDed with isEnabled. A stored true therefore shows as off while
        // disabled and reappears once enabled, because the model itself is not touched.
        CustomSwitch(
            modifier = Modifier.padding(
                horizontal = TalreZoTheme.paddingDimensions.default,
                vertical = TalreZoTheme.spacingDimensions.spacingLevel06
            ),
            checked = currentNotificationsConfig.parkingNotificationsPreferenceModel.passEnding && isEnabled,
            title = stringResource(id = R.string.notifications_parking_pass_ending_label),
            onToggle = { newValue ->
                if (newValue) {
                    // Runs before the isEnabled check, so switching on while disabled still raises
                    // the permission flag even though no update is sent. Switching off never
                    // touches the flag.
                    checkPermissionOnToggle.value = true
                }

                if (isEnabled) {
                    // Only passEnding changes; shortDurationEnding, its minute list and
                    // shortDurationEnded are copied from the current model.
                    onUpdateNotificationsPreferences(
                        currentNotificationsConfig.copy(
                            parkingNotificationsPreferenceModel = currentNotificationsConfig
                                .parkingNotificationsPreferenceModel.copy(
                                    passEnding = newValue
                                )
                        )
                    )
                }
            },
            theme = CustomSwitchTheme.default.copy(
                iconColor = TalreZoTheme.colorScheme.serviceEchargingDarkColor
            )
        )

        // The thick divider separates the ending-soon and pass-ending group above from the
        // parking-ended switch below.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = TalreZoTheme.spacingDimensions.spacingLevel07,
            color = TalreZoTheme.colorScheme.secondaryLight300
        )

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
            checked = currentNotificationsConfig.parkingNotificationsPreferenceModel.shortDurationEnded && isEnabled,
            title = stringResource(id = R.string.notifications_parking_ended_label),
            description = stringResource(
                id = R.string.notifications_parking_lot_parking_ended_description_label
            ),
            onToggle = { newValue ->
                if (newValue) {
                    checkPermissionOnToggle.value = true
                }

                if (isEnabled) {
                    // Only shortDurationEnded changes; every other field of the parking sub-model
                    // is carried over by copy.
                    onUpdateNotificationsPreferences(
                        currentNotificationsConfig.copy(
                            parkingNotificationsPreferenceModel = currentNotificationsConfig
                                .parkingNotificationsPreferenceModel.copy(
                                    shortDurationEnded = newValue
                                )
                        )
                    )
                }
            },
            theme = CustomSwitchTheme.default.copy(
                iconColor = TalreZoTheme.colorScheme.serviceEchargingDarkColor
            )
        )
    }
}

/**
 * Draws a full-width band with a tinted icon and a label. The icon has a null contentDescription,
 * so accessibility services announce only the label text.
 */
@Composable
private fun CategoryHeader(
    icon: ImageVector,
    color: Color,
    label: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = TalreZoTheme.colorScheme.secondaryLight200
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The Box supplies the padding, and the inner Row centres the icon and text vertically
        // against each other.
        Box(
            modifier = Modifier.padding(
                horizontal = TalreZoTheme.paddingDimensions.default,
                vertical = TalreZoTheme.spacingDimensions.spacingLevel06
            ),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    tint = color
                )

                HorizontalSpacer03()

                Text(
                    text = label,
                    style = TalreZoTheme.typography.textRegularL
                )
            }
        }
    }
}

/**
 * Keeps shortDurationEnding and shortDurationEndingTime consistent in both directions. The switch
 * fills or clears the minute list, and each checkbox recomputes the switch from whether the list
 * is empty.
 */
@Composable
private fun ParkingEndingPreference(
    model: OnStreetNotificationsPreferenceModel,
    isEnabled: Boolean,
    checkPermissionOnToggle: MutableState<Boolean>,
    onUpdate: (OnStreetNotificationsPreferenceModel) -> Unit
) {
    // The bottom border and bottom padding visually close this group before the pass-ending switch
    // that follows.
    Column(
        modifier = Modifier
            .bottomBorder(
                strokeWidth = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.secondaryLight300
            )
            .padding(bottom = TalreZoTheme.spacingDimensions.spacingLevel06),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CustomSwitch(
            modifier = Modifier.padding(
                horizontal = TalreZoTheme.paddingDimensions.default,
                vertical = TalreZoTheme.spacingDimensions.spacingLevel06
            ),
            checked = model.shortDurationEnding && isEnabled,
            title = stringResource(id = R.string.notifications_parking_ending_label),
            onToggle = { newValue ->
                if (newValue) {
                    // Set regardless of isEnabled, the same way as the other switches; switching
                    // off leaves the flag alone.
                    checkPermissionOnToggle.value = true
                }

                if (isEnabled) {
                    // Switching on selects all three lead times, giving a list of 5, 10 and 15;
                    // switching off empties the list. This way the checkboxes never show a
                    // selection while the switch is off, and vice versa.
                    onUpdate(
                        model.copy(
                            shortDurationEnding = newValue,
                            shortDurationEndingTime =
                                if (newValue) {
                                    listOf(5L, 10L, 15L)
                                } else {
                                    emptyList()
                                }
                        )
                    )
                }
            },
            theme = CustomSwitchTheme.default.copy(
                iconColor = TalreZoTheme.colorScheme.serviceEchargingDarkColor
            )
        )

        // Unlike the switches, the checkboxes do not set checkPermissionOnToggle. Like the
        // switches, they report a change only while isEnabled is true.
        CustomCheckBox(
            modifier = Modifier.padding(horizontal = TalreZoTheme.paddingDimensions.default),
            isChecked = model.shortDurationEndingTime.contains(5L) && isEnabled,
            title = stringResource(id = R.string.notifications_parking_five_minutes_label),
            onCheckedChange = { newValue ->
                if (isEnabled) {
                    // Each checkbox sends its own minute value; for example, a list of 5, 10 and
                    // 15 with 5 unchecked becomes 10 and 15, and the switch stays on.
                    onUpdate(
                        updateShortDurationEndingTimeList(
                            onStreetConfig = model,
                            isChecked = newValue,
                            minutes = 5
                        )
                    )
                }
            }
        )

        // The literal is 10L because the list holds Long values, the same as the 5L and 15L
        // checks.
        CustomCheckBox(
            modifier = Modifier.padding(horizontal = TalreZoTheme.paddingDimensions.default),
            isChecked = model.shortDurationEndingTime.contains(10L) && isEnabled,
            title = stringResource(id = R.string.notifications_parking_ten_minutes_label),
            onCheckedChange = { newValue ->
                if (isEnabled) {
                    // For example, a list holding only 10 becomes empty when 10 is unchecked, and
                    // the helper then turns shortDurationEnding off.
                    onUpdate(
                        updateShortDurationEndingTimeList(
                            onStreetConfig = model,
                            isChecked = newValue,
                            minutes = 10
                        )
                    )
                }
            }
        )

        CustomCheckBox(
            modifier = Modifier.padding(horizontal = TalreZoTheme.paddingDimensions.default),
            isChecked = model.shortDurationEndingTime.contains(15L) && isEnabled,
            title = stringResource(id = R.string.notifications_parking_fifteen_minutes_label),
            onCheckedChange = { newValue ->
                if (isEnabled) {
                    // Checking 15 while the list is empty gives a list holding only 15, and the
                    // helper turns shortDurationEnding on, so the switch follows the checkbox.
                    onUpdate(
                        updateShortDurationEndingTimeList(
                            onStreetConfig = model,
                            isChecked = newValue,
                            minutes = 15
                        )
                    )
                }
            }
        )
    }
}

/**
 * Pure helper that builds a new model and never changes onStreetConfig. The minutes argument is
 * added to or removed from the lead-time list, depending on isChecked.
 */
private fun updateShortDurationEndingTimeList(
    onStreetConfig: OnStreetNotificationsPreferenceModel,
    isChecked: Boolean,
    minutes: Long
): OnStreetNotificationsPreferenceModel {
    // List plus appends at the end without checking whether the value is already there, so order
    // follows click order. For example, a list holding 10 becomes 10 then 5 after checking 5.
    val list = if (isChecked) {
        onStreetConfig.shortDurationEndingTime + minutes
    } else {
        // List minus removes only the first matching element and returns the list unchanged when
        // the value is absent.
        onStreetConfig.shortDurationEndingTime - minutes
    }

    // shortDurationEnding is derived from the resulting list rather than taken from the caller. An
    // empty list always switches it off, and any entry switches it on.
    return onStreetConfig.copy(
        shortDurationEnding = list.isNotEmpty(),
        shortDurationEndingTime = list
    )
}
