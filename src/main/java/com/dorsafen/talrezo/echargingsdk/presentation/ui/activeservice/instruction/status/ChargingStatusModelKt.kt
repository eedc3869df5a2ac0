/*
 * Builds the ChargingStatusModel values for the finalizing and disconnect-car states from string
 * resources and theme icons. The JvmName annotation fixes the Java class name that holds these
 * getters.
 */
@file:JvmName("ChargingStatusModelKt")

package com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.instruction.status

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.dorsafen.talrezo.echargingsdk.presentation.R
import com.dorsafen.talrezo.echargingsdk.presentation.ui.theme.illustrations
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme

/**
 * The getter is composable, so it can only be read during composition. Each read builds a new
 * model.
 */
internal val chargingStatusFinalize
    @Composable get() = ChargingStatusModel(
        title = stringResource(id = R.string.charge_instruction_finalizing),
        illustrationsIcon = TalreZoTheme.icons.illustrations.disconnectSocketInstructions,
        illustrationAlignment = Alignment.CenterStart
    )

/**
 * Matches the finalize model, except that the illustration is aligned to the end instead of the
 * start.
 */
internal val chargingStatusDisconnectCar
    @Composable get() = ChargingStatusModel(
        title = stringResource(id = R.string.charge_instruction_disconnect_car),
        illustrationsIcon = TalreZoTheme.icons.illustrations.disconnectCarInstructions,
        illustrationAlignment = Alignment.CenterEnd
    )
