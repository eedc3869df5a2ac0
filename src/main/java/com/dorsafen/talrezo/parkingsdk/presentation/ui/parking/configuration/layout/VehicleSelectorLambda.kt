/*
 * Supplies the trailing edit icon shown beside the vehicle selector as a reusable composable
 * value.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.layout

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

import com.dorsafen.talrezo.uitoolkit.ui.information.label.DefaultInformationLabelStyles

/**
 * A null contentDescription marks the icon as decorative, so accessibility services skip it.
 */
internal val vehicleSelectorLambda: @Composable () -> Unit = {
    Icon(
        imageVector = DefaultInformationLabelStyles.defaultEditIcon,
        tint = DefaultInformationLabelStyles.defaultEditIconColor,
        contentDescription = null
    )
}
