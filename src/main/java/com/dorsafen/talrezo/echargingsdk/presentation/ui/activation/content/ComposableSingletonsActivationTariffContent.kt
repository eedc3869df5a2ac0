/*
 * Holds ready-made composable lambdas for the tariff step, fed an ElectricDataModel whose cycle
 * and tariff type lists are both empty, with no initial selection and do-nothing callbacks.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.lookupcatalog.model.response.ElectricDataModel

internal object ComposableSingletonsActivationTariffContent {
    @JvmField
    val content: @Composable () -> Unit = {
        ActivationTariffContent(
            energyTariffs = ElectricDataModel(
                cycleTypes = emptyList(),
                tariffTypes = emptyList()
            ),
            initialSelection = null,
            onSaveTariffSelection = {},
            onLogSelectedTariff = { _, _ -> },
            onBackClick = {}
        )
    }

    /**
     * Draws the same tariff content inside a Material 3 Surface with its default themed
     * background.
     */
    @JvmField
    val surfaceContent: @Composable () -> Unit = {
        Surface(
            content = content
        )
    }
}
