package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.personal

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dorsafen.commons.core.presentation.compose.modifiers.bottomBorder
import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.AdditiveStatus
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ModalityAction
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ServiceStatus
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ServiceAdhesionModel
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.extensions.mapToDigitalServiceColor
import com.dorsafen.talrezo.multiservices.presentation.extensions.mapToDigitalServiceIcon
import com.dorsafen.talrezo.multiservices.presentation.extensions.mapToDigitalServiceString
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.personal.model.PrimaryDigitalServiceUiModel
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.titleExtraSmall
import com.dorsafen.talrezo.uitoolkit.ui.alerts.Alert
import com.dorsafen.talrezo.uitoolkit.ui.alerts.theme.AlertTheme
import com.dorsafen.talrezo.uitoolkit.ui.alerts.theme.secondaryInformative
import com.dorsafen.talrezo.uitoolkit.ui.alerts.theme.secondarySuccess
import com.dorsafen.talrezo.uitoolkit.ui.button.DefaultButtonStyles
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer05
import com.dorsafen.talrezo.uitoolkit.ui.switch_.CustomSwitch
import com.dorsafen.talrezo.uitoolkit.ui.switch_.theme.CustomSwitchTheme
import com.dorsafen.talrezo.uitoolkit.ui.switch_.theme.default

@Composable
private fun ServicesSection(
    disabled: Boolean,
    hasPendingChange: Boolean,
    status: AdditiveStatus?,
    primaryDigitalServices: List<PrimaryDigitalServiceUiModel>,
    serviceAdhesions: List<ServiceAdhesionModel>?,
    onActivateService: (String, Int, Boolean) -> Unit,
    onDeactivateService: (Int) -> Unit,
    cancelAdditive: () -> Unit,
    onJoinService: (Int) -> Unit,
    onChangeModality: () -> Unit,
    navigateToPaymentMethodEdition: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .topBorder(
                TalreZoTheme.borderDimensions.borderM,
                TalreZoTheme.colorScheme.secondaryLight300
            )
            .padding(TalreZoTheme.paddingDimensions.default)
    ) {
        Text(
            text = stringResource(R.string.digital_services_services_label),
            style = TalreZoTheme.typography.titleExtraSmall
        )
        Text(
            text = stringResource(R.string.digital_services_services_description),
            style = TalreZoTheme.typography.textRegularS,
            color = TalreZoTheme.colorScheme.secondaryDark100
        )
        // A null status, or any status other than pending or confirmed, shows no alert.
        when (status) {
            AdditiveStatus.PENDING -> {
                VerticalSpacer05()
                Alert(
                    title = stringResource(R.string.digital_services_pending_additive_title),
                    description = stringResource(R.string.digital_services_pending_additive_description),
                    type = AlertTheme.secondaryInformative
                )
            }
            // Only a confirmed additive can be cancelled from here, through the alert's action
            // button.
            AdditiveStatus.CONFIRMED -> {
                VerticalSpacer05()
                Alert(
                    title = stringResource(R.string.digital_services_active_additive_title),
                    description = stringResource(R.string.digital_services_active_additive_description),
                    actionText = stringResource(R.string.digital_services_active_additive_button_text),
                    onActionButtonClick = cancelAdditive,
                    type = AlertTheme.secondarySuccess
                )
            }

            else -> {}
        }
    }
    // These rows are emitted after the header Column, not inside it, so they take the caller's
    // layout and not the header's border or padding.
    primaryDigitalServices.forEachIndexed { index, serviceUiModel ->
        for (service in serviceUiModel.services) {
            // Only the first adhesion with the same service type counts. A null adhesion list or
            // no match gives a null action, which falls through to the plain switch branch.
            val modalityAction =
                serviceAdhesions?.firstOrNull { it.serviceTypeId == service.serviceTypeId }
                    ?.modalityAction
            val isActive = service.status == ServiceStatus.ACTIVE

            // A pending modality action replaces the switch with an action button
            when (modalityAction) {
                // UPDATE and DISABLE both replace the switch with a join button, whatever the
                // service type.
                ModalityAction.UPDATE,
                ModalityAction.DISABLE -> {
                    ActionSwitch(
                        disabled,
                        service,
                        isActive,
                        stringResource(R.string.digital_services_join_label),
                        DefaultButtonStyles.textPadding,
                        remember(onJoinService, service) {
                            { onJoinService(service.serviceTypeId) }
                        }
                    )
                }

                ModalityAction.ENABLE -> {
                    val label: String
                    val values: PaddingValues
                    val onClick: () -> Unit
                    // With an ENABLE action, transports and cooltra still get a join button. Every
                    // other type gets the change-modality button with wider horizontal padding.
                    if (service.serviceTypeId != DigitalServiceType.TRANSPORTS.id &&
                        service.serviceTypeId != DigitalServiceType.COOLTRA.id
                    ) {
                        label = stringResource(R.string.digital_services_change_modality_button_label)
                        values = PaddingValues(horizontal = TalreZoTheme.spacingDimensions.spacingLevel04)
                        onClick = remember(onChangeModality) {
                            { onChangeModality() }
                        }
                    } else {
                        label = stringResource(R.string.digital_services_join_label)
                        values = DefaultButtonStyles.textPadding
                        onClick = remember(onJoinService, service) {
                            { onJoinService(service.serviceTypeId) }
                        }
                    }
                    ActionSwitch(disabled, service, isActive, label, values, onClick)
                }

                else -> {
                    // Locked services cannot be toggled even when the whole section is enabled.
                    val isSwitchDisabled = disabled || service.locked
                    // Exclusive-or of active and locked: a locked service shows the opposite of
                    // its current status. Active and unlocked gives true, active and locked gives
                    // false, inactive and locked gives true.
                    val isHighlighted = isActive && !service.locked || !isActive && service.locked
                    val icon = service.serviceTypeId.mapToDigitalServiceIcon().size24
                    val color = service.serviceTypeId.mapToDigitalServiceColor(isHighlighted)
                    // An empty name falls back to the string mapped from the service type.
                    val serviceName = service.name.ifEmpty {
                        service.serviceTypeId.mapToDigitalServiceString()
                    }
                    val serviceTypeId = service.serviceTypeId

                    // Transports always gets its own switch here, regardless of the group's
                    // mobility modality flag.
                    if (serviceTypeId == DigitalServiceType.TRANSPORTS.id) {
                        TransportsSwitch(
                            icon,
                            color,
                            serviceName,
                            isActive,
                            remember(onJoinService, serviceTypeId) {
                                { onJoinService(serviceTypeId) }
                            }
                        )
                    } else if (serviceTypeId == DigitalServiceType.COOLTRA.id &&
                        !serviceUiModel.isMobilityModalityActive
                    ) {
                        // Cooltra without an active mobility modality shows a join action instead
                        // of a toggle, always labelled inactive.
                        CustomSwitch(
                            modifier = Modifier
                                .bottomBorder(
                                    TalreZoTheme.borderDimensions.borderM,
                                    TalreZoTheme.colorScheme.secondaryLight300
                                )
                                .padding(
                                    vertical = TalreZoTheme.spacingDimensions.spacingLevel06,
                                    horizontal = TalreZoTheme.paddingDimensions.default
                                ),
                            icon = icon,
                            title = serviceName,
                            actionText = stringResource(R.string.digital_services_join_label),
                            subtitle = stringResource(R.string.digital_services_inactive_label),
                            showAction = true,
                            onClick = remember(onJoinService, serviceTypeId) {
                                { onJoinService(serviceTypeId) }
                            },
                            theme = CustomSwitchTheme.default.copy(color)
                        )
                    } else {
                        CustomSwitch(
                            modifier = Modifier
                                .bottomBorder(
                                    TalreZoTheme.borderDimensions.borderM,
                                    TalreZoTheme.colorScheme.secondaryLight300
                                )
                                .padding(
                                    vertical = TalreZoTheme.spacingDimensions.spacingLevel06,
                                    horizontal = TalreZoTheme.paddingDimensions.default
                                ),
                            enabled = !isSwitchDisabled,
                            icon = icon,
                            title = serviceName,
                            checked = isHighlighted,
                            subtitle = stringResource(
                                when {
                                    // Locked is checked before active, so a locked service always
                                    // reads as pending whatever its status.
                                    service.locked -> R.string.pending
                                    isActive -> R.string.digital_services_active_label
                                    else -> R.string.digital_services_inactive_label
                                }
                            ),
                            theme = CustomSwitchTheme.default.copy(color),
                            onCheckedChange = remember(
                                service,
                                onDeactivateService,
                                serviceTypeId,
                                onActivateService,
                                serviceName
                            ) {
                                { isChecked: Boolean ->
                                    if (isChecked) {
                                        // This branch only runs when isChecked is true, so the
                                        // third argument is always true.
                                        onActivateService(service.serviceId, serviceTypeId, isChecked)
                                    } else {
                                        // Deactivation is keyed by service type only, not by
                                        // service id.
                                        onDeactivateService(serviceTypeId)
                                    }
                                }
                            }
                        )
                    }
                }
            }
        }

        // Payment method editing is offered only when the group allows it, the section is enabled
        // and no change is pending.
        ServicePaymentMethod(
            serviceUiModel.paymentMethod,
            serviceUiModel.allowEditPaymentMethod && !disabled && !hasPendingChange,
            navigateToPaymentMethodEdition
        )

        // A divider goes only between groups, never after the last one. An empty list draws no
        // rows and no dividers.
        if (index < primaryDigitalServices.lastIndex) {
            HorizontalDivider(
                thickness = TalreZoTheme.spacingDimensions.spacingLevel07,
                color = TalreZoTheme.colorScheme.secondaryLight100
            )
        }
    }
}
