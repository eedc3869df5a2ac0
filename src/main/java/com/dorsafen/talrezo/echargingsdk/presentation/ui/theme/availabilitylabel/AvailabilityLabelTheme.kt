/*
 * Defines one ready-made AvailabilityLabelTheme per availability state as extension properties on
 * its companion. Each pairs a content color from the TalreZoTheme color scheme with a localized
 * label string. The getters are @Composable because both the theme color and stringResource read
 * from the current composition, so they work only inside composable code and build a new theme on
 * each read.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.theme.availabilitylabel

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.dorsafen.talrezo.echargingsdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentGray200Color
import com.dorsafen.talrezo.uitoolkit.theme.contentGreen200Color
import com.dorsafen.talrezo.uitoolkit.theme.contentRed200Color
import com.dorsafen.talrezo.uitoolkit.theme.contentYellow200Color
import com.dorsafen.talrezo.uitoolkit.ui.availabilitylabel.theme.AvailabilityLabelTheme

/**
 * Arguments are positional, color first and label text second, and every getter below uses the
 * same order.
 */
val AvailabilityLabelTheme.Companion.availableLabelTheme: AvailabilityLabelTheme
    @Composable get() = AvailabilityLabelTheme(
        TalreZoTheme.colorScheme.contentGreen200Color,
        stringResource(id = R.string.availability_available_label)
    )

val AvailabilityLabelTheme.Companion.partialAvailableLabelTheme: AvailabilityLabelTheme
    @Composable get() = AvailabilityLabelTheme(
        TalreZoTheme.colorScheme.contentYellow200Color,
        stringResource(id = R.string.availability_partial_available_label)
    )

val AvailabilityLabelTheme.Companion.inUseLabelTheme: AvailabilityLabelTheme
    @Composable get() = AvailabilityLabelTheme(
        TalreZoTheme.colorScheme.contentRed200Color,
        stringResource(id = R.string.availability_in_use_label)
    )

val AvailabilityLabelTheme.Companion.noInformationLabelTheme: AvailabilityLabelTheme
    @Composable get() = AvailabilityLabelTheme(
        TalreZoTheme.colorScheme.contentGray200Color,
        stringResource(id = R.string.availability_no_information_label)
    )

/**
 * Uses the same gray as noInformationLabelTheme, so only the label text tells these two states
 * apart.
 */
val AvailabilityLabelTheme.Companion.futureInstalmentLabelTheme: AvailabilityLabelTheme
    @Composable get() = AvailabilityLabelTheme(
        TalreZoTheme.colorScheme.contentGray200Color,
        stringResource(id = R.string.availability_future_instalment_label)
    )
