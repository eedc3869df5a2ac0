/*
 * Passes the configuration options and the shared selection and height states unchanged to
 * ConfigurationSegmentedControl.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.layout.ConfigurationSegmentedControl
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.model.ConfigurationModel
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.type.ConfigurationType

@Composable
internal fun SegmentedControlContent(
    configurationTypes: List<ConfigurationModel>,
    selectedConfigurationType: MutableState<ConfigurationType>,
    segmentedControlHeight: MutableState<Dp>
) {
    // The MutableState objects are handed over as they are, so any write
    // ConfigurationSegmentedControl makes to them reaches every composable that holds the same
    // states.
    ConfigurationSegmentedControl(
        configurationTypes = configurationTypes,
        selectedConfigurationType = selectedConfigurationType,
        segmentedControlHeight = segmentedControlHeight
    )
}
