/*
 * Supplies the standard TransactionCardTheme by mapping each card slot to a TalreZoTheme
 * color-scheme or typography token. The file-level JvmName fixes the JVM class name to
 * TransactionCardThemeKt for Java callers. The value comes from a composable getter, so it can
 * only be read during composition. Each read builds a new instance from the token values that are
 * current at that point.
 */
@file:JvmName("TransactionCardThemeKt")

package com.dorsafen.talrezo.uitoolkit.ui.transactioncard.theme

import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight100
import com.dorsafen.talrezo.uitoolkit.theme.bodyXSRegular
import com.dorsafen.talrezo.uitoolkit.theme.textMediumS
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.titleExtraLarge

/**
 * Built from TalreZoTheme tokens, so the card follows whatever color scheme and typography the
 * surrounding TalreZoTheme provides.
 */
val TransactionCardTheme.Companion.default: TransactionCardTheme
    /**
     * Several slots share tokens. Description, entry/exit point and value text all use
     * secondaryDark400, while date and payment status description use secondaryDark200. The
     * payment status style reuses textMediumS, like the entry/exit point.
     */
    @Composable get() = TransactionCardTheme(
        containerColor = TalreZoTheme.colorScheme.secondaryLight100,
        serviceNameTextStyle = TalreZoTheme.typography.bodyXSRegular,
        serviceNameTextColor = TalreZoTheme.colorScheme.secondaryDark100,
        descriptionTextStyle = TalreZoTheme.typography.titleSmall,
        descriptionTextColor = TalreZoTheme.colorScheme.secondaryDark400,
        entryAndExitPointTextStyle = TalreZoTheme.typography.textMediumS,
        entryAndExitPointTextColor = TalreZoTheme.colorScheme.secondaryDark400,
        valueTextStyle = TalreZoTheme.typography.titleExtraLarge,
        valueTextColor = TalreZoTheme.colorScheme.secondaryDark400,
        entryAndExitDateTextStyle = TalreZoTheme.typography.textRegularS,
        entryAndExitDateTextColor = TalreZoTheme.colorScheme.secondaryDark200,
        paymentStatusTextStyle = TalreZoTheme.typography.textMediumS,
        paymentStatusDescriptionTextStyle = TalreZoTheme.typography.textRegularS,
        paymentStatusDescriptionTextColor = TalreZoTheme.colorScheme.secondaryDark200,
    )
