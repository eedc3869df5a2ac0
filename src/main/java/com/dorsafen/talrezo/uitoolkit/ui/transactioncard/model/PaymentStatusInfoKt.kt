/*
 * Supplies the status presets on PaymentStatusInfoType's companion, each pairing a 16-size theme
 * icon with a theme content color; JvmName fixes the Java class name that holds these top-level
 * extensions.
 */
@file:JvmName("PaymentStatusInfoKt")

package com.dorsafen.talrezo.uitoolkit.ui.transactioncard.model

import androidx.compose.runtime.Composable

import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentGray300Color
import com.dorsafen.talrezo.uitoolkit.theme.contentGreen300Color
import com.dorsafen.talrezo.uitoolkit.theme.contentRed300Color

val PaymentStatusInfoType.Companion.success: PaymentStatusInfoType
    /**
     * Composable because it reads TalreZoTheme icons and colors, so it can only be read during
     * composition.
     */
    @Composable
    get() = PaymentStatusInfoType(
        icon = TalreZoTheme.icons.check.size16,
        color = TalreZoTheme.colorScheme.contentGreen300Color
    )

val PaymentStatusInfoType.Companion.warning: PaymentStatusInfoType
    /**
     * Like the other presets, each read builds a new object from the theme values current at that
     * point in composition.
     */
    @Composable
    get() = PaymentStatusInfoType(
        icon = TalreZoTheme.icons.clock.size16,
        color = TalreZoTheme.colorScheme.contentRed300Color
    )

/**
 * Uses the same clock icon as warning, so the gray color is all that tells it apart from warning.
 */
val PaymentStatusInfoType.Companion.info: PaymentStatusInfoType
    @Composable
    get() = PaymentStatusInfoType(
        icon = TalreZoTheme.icons.clock.size16,
        color = TalreZoTheme.colorScheme.contentGray300Color
    )
