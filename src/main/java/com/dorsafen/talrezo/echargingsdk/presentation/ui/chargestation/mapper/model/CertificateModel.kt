/*
 * Holds a pair of strings with a CertificateScoreType; as a data class, instances compare by
 * value.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.mapper.model

import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.mapper.CertificateScoreType

data class CertificateModel(
    val info: Pair<String, String>,
    val type: CertificateScoreType
)
