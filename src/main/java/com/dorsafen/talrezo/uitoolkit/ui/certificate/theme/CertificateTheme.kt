/*
 * Defines the icon colour for a certificate and five preset themes taken from the current
 * TalreZoTheme colour scheme. Each preset is a composable extension property on the companion, so
 * it can be read only inside a composition and builds a new theme from the scheme on every read.
 */
package com.dorsafen.talrezo.uitoolkit.ui.certificate.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.primary400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight500
import com.dorsafen.talrezo.uitoolkit.theme.serviceTrafficDarkColor
import com.dorsafen.talrezo.uitoolkit.theme.streetZoneRedColor

data class CertificateTheme (
    val iconColor: Color
) {
    /**
     * The empty companion lets the preset extension properties below be reached as
     * CertificateTheme.none, CertificateTheme.low and so on.
     */
    companion object
}

val CertificateTheme.Companion.none
    @Composable
    get() = CertificateTheme(
        TalreZoTheme.colorScheme.secondaryLight500
    )

val CertificateTheme.Companion.low
    @Composable
    get() = CertificateTheme(
        TalreZoTheme.colorScheme.streetZoneRedColor
    )

val CertificateTheme.Companion.medium
    @Composable
    get() = CertificateTheme(
        TalreZoTheme.colorScheme.serviceTrafficDarkColor
    )

val CertificateTheme.Companion.high
    @Composable
    get() = CertificateTheme(
        TalreZoTheme.colorScheme.primary400
    )

val CertificateTheme.Companion.multiple
    @Composable
    get() = CertificateTheme(
        TalreZoTheme.colorScheme.secondaryDark400
    )
