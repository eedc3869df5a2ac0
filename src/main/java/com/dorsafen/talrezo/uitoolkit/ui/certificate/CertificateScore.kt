/*
 * Holds a score and its maximum as optional strings, both null unless supplied.
 */
package com.dorsafen.talrezo.uitoolkit.ui.certificate

data class CertificateScore(
    val score: String? = null,
    val maxScore: String? = null
)
