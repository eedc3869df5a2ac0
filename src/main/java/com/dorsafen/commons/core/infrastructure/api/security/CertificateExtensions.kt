/*
 * Parses an X.509 certificate from a raw Android resource, closing the stream once parsing ends.
 */
package com.dorsafen.commons.core.infrastructure.api.security

import android.content.res.Resources

import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory

fun Resources.getX509Certificate(certificateRes: Int): Certificate? {
    return try {
        openRawResource(certificateRes).use {
            CertificateFactory.getInstance("X.509")
                .generateCertificate(it)
        }
    } catch (e: CertificateException) {
        // Only a parse failure is turned into null; other errors, such as a missing resource id,
        // still propagate to the caller.
        e.printStackTrace()
        null
    }
}
