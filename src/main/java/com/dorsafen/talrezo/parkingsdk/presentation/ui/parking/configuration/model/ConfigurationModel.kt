/*
 * Pairs a configuration option type with the text shown for it, which the mapper fills from string
 * resources.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.model

import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.type.ConfigurationType

data class ConfigurationModel(
    val type: ConfigurationType,
    val label: String
)
