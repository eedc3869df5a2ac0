/*
 * Shows a Compose tariff selection screen with a header, one radio option for each pairing of
 * tariff type and cycle type from an ElectricDataModel, and a bottom bar with back and continue
 * buttons. ActivationTariffContent holds the selection state. ActivationTariffOptions holds no
 * state: it marks an option by comparing codes with the current ServiceDetailsModel and reports
 * taps back through its callback. On continue, the chosen codes go to the save callback, and any
 * recorded descriptions then go to the logging callback.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.lookupcatalog.model.response.CycleTypeModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.lookupcatalog.model.response.ElectricDataModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.lookupcatalog.model.response.TariffTypeModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.ServiceDetailsModel
import com.dorsafen.talrezo.echargingsdk.presentation.R
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content.common.BottomBarButtons
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.CustomRadioButton
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08

/**
 * This is compared exactly with a cycle description to choose the weekly subtitle; any other
 * description, including null or a different letter case, gets the daily subtitle.
 */
private const val WEEKLY_CYCLE_DESCRIPTION = "Semanal"

@Composable
internal fun ActivationTariffContent(
    energyTariffs: ElectricDataModel,
    initialSelection: ServiceDetailsModel?,
    onSaveTariffSelection: (selection: ServiceDetailsModel) -> Unit,
    onLogSelectedTariff: (groupName: String, subgroupName: String) -> Unit,
    onBackClick: () -> Unit,
) {
    // rememberSaveable keeps the choice across recomposition and configuration changes; seeding it
    // from initialSelection lets an earlier choice start out selected.
    var selectedOption by rememberSaveable { mutableStateOf(initialSelection) }
    // This starts null even when initialSelection is set, so continuing without tapping an option
    // runs only the save callback and skips logging.
    var selectedOptionDescription by rememberSaveable { mutableStateOf<Pair<String, String>?>(null) }

    Surface(modifier = Modifier.fillMaxSize()) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier =
                    Modifier
                        .padding(
                            horizontal = TalreZoTheme.paddingDimensions.default
                        ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                VerticalSpacer08()
                ActivationTariffHeader()
                VerticalSpacer07()
                ActivationTariffOptions(
                    energyTariffs = energyTariffs,
                    selectedService = selectedOption
                ) { tariff, cycle ->
                    val tariffCode = tariff.code
                    val cycleCode = cycle.code
                    // A ServiceDetailsModel needs both codes, so a tap on an option with a missing
                    // code leaves the previous selection in place.
                    if (tariffCode != null && cycleCode != null) {
                        selectedOption = ServiceDetailsModel(
                            tariffTypeCode = tariffCode,
                            cycleTypeCode = cycleCode
                        )
                    }

                    val tariffDescription = tariff.description
                    val cycleDescription = cycle.description
                    // This is set only when both descriptions exist; otherwise the previously
                    // recorded pair stays.
                    if (tariffDescription != null && cycleDescription != null) {
                        selectedOptionDescription = Pair(tariffDescription, cycleDescription)
                    }
                }
            }

            // The weighted spacer takes the remaining height, which pushes the button bar to the
            // bottom of the screen.
            Spacer(modifier = Modifier.weight(1f))

            // Continue stays disabled until some option has been chosen, either by a tap or
            // through initialSelection.
            val isNextEnabled = selectedOption != null
            BottomBarButtons(
                continueButtonEnabled = isNextEnabled,
                onBackButtonClick = onBackClick,
                onContinueButtonClick = {
                    selectedOption?.let { onSaveTariffSelection(it) }
                    selectedOptionDescription?.let {
                        // This runs after the save and uses the descriptions from the last tap
                        // that had both descriptions.
                        onLogSelectedTariff(it.first, it.second)
                    }
                }
            )
        }
    }
}

@Composable
fun ActivationTariffHeader() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.service_activation_tariff_header),
            modifier = Modifier.fillMaxWidth(),
            color = TalreZoTheme.colorScheme.secondaryDark400,
            style = TalreZoTheme.typography.titleSmall
        )
    }
}

@Composable
fun ActivationTariffOptions(
    energyTariffs: ElectricDataModel,
    selectedService: ServiceDetailsModel?,
    onSelectOption: (TariffTypeModel, CycleTypeModel) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(
            space = TalreZoTheme.spacingDimensions.spacingLevel04
        ),
        horizontalAlignment = Alignment.Start
    ) {
        // The nested loops build every tariff-by-cycle combination, so 2 tariffs and 2 cycles give
        // 4 options, such as "OP4 diário" and "OP4 semanal". If either list is null, no options
        // appear.
        energyTariffs.tariffTypes?.forEach { tariffType ->
            energyTariffs.cycleTypes?.forEach { cycleType ->
                val optionText = "${tariffType.description} ${cycleType.description?.lowercase()}"
                // With the preview data, "Semanal" matches and gets the weekly subtitle, while
                // "Diário" gets the daily one.
                val optionSubtitle = if (cycleType.description == WEEKLY_CYCLE_DESCRIPTION) {
                    stringResource(id = R.string.service_activation_tariff_weekly_option_description)
                } else {
                    stringResource(id = R.string.service_activation_tariff_daily_option_description)
                }
                // An option shows as selected only when both its tariff code and its cycle code
                // equal those of the current selection.
                CustomRadioButton(
                    label = optionText,
                    helperText = optionSubtitle,
                    selected = selectedService?.tariffTypeCode == tariffType.code && selectedService?.cycleTypeCode == cycleType.code
                ) {
                    // The raw models are passed on, and the caller decides which fields to keep.
                    onSelectOption(tariffType, cycleType)
                }
            }
        }
    }
}

/**
 * Preview data of two tariffs and two cycles yields four options with nothing preselected, so the
 * continue button starts disabled.
 */
@Composable
private fun PreviewActivation() {
    TalreZoTheme {
        ActivationTariffContent(
            energyTariffs = ElectricDataModel(
                tariffTypes = listOf(
                    TariffTypeModel(
                        description = "OP4",
                        code = 1
                    ),
                    TariffTypeModel(
                        description = "Bi-horário",
                        code = 2
                    )
                ),
                cycleTypes = listOf(
                    CycleTypeModel(
                        description = "Diário",
                        code = 1
                    ),
                    CycleTypeModel(
                        description = "Semanal",
                        code = 2
                    )
                )
            ),
            initialSelection = null,
            onBackClick = {},
            onSaveTariffSelection = {},
            onLogSelectedTariff = { _, _ -> }
        )
    }
}
