/*
 * Models what a station's certificate score can show: nothing (None), a formatted CertificateScore
 * in one of five buckets, or an error message for a single service or a whole station.
 * PinCardUiMapper picks the bucket by score range and uses the Multiple bucket for a min–max
 * range.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.mapper

import com.dorsafen.talrezo.uitoolkit.ui.certificate.CertificateScore

/**
 * Represents the type of the certificate score.
 */
sealed class CertificateScoreType {

    internal data object None : CertificateScoreType()

    internal sealed class Score(open val score: CertificateScore) : CertificateScoreType() {
        internal data class Perfect(override val score: CertificateScore) : Score(score)
        internal data class High(override val score: CertificateScore) : Score(score)
        internal data class Medium(override val score: CertificateScore) : Score(score)
        internal data class Low(override val score: CertificateScore) : Score(score)
        internal data class Multiple(override val score: CertificateScore) : Score(score)
    }

    internal sealed class Error(open val message: String) : CertificateScoreType() {
        internal data class Single(override val message: String) : Error(message)
        internal data class Multiple(override val message: String) : Error(message)
    }
}
