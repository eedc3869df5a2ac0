/*
 * Shows a certificate built from an optional CertificateModel. Only the model's type is used to
 * choose the certificate data.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation

import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.extensions.convertToCertificateDataType
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.mapper.model.CertificateModel
import com.dorsafen.talrezo.uitoolkit.ui.certificate.Certificate

internal class CertificateContent(
    private val score: CertificateModel?
) {
    @Composable
    operator fun invoke() {
        // If score is null, score?.type is null too, and convertToCertificateDataType must handle
        // that null.
        Certificate(
            data = (score?.type).convertToCertificateDataType()
        )
    }
}
