/*
 * Models certificate content as either an error message or a score paired with the theme used to
 * display it.
 */
package com.dorsafen.talrezo.uitoolkit.ui.certificate

import com.dorsafen.talrezo.uitoolkit.ui.certificate.theme.CertificateTheme

sealed class CertificateDataType {
    data class Error(val message: String): CertificateDataType()
    data class Score(
        val score: CertificateScore,
        val theme: CertificateTheme
    ): CertificateDataType()
}
