/*
 * Immutable, Serializable value holder that bundles two certificate lists with one pattern string;
 * equality compares all three fields.
 */
package com.dorsafen.talrezo.multiservices.domain.resources.model

import java.io.Serializable
import java.security.cert.Certificate

data class CertificatesResourcesEntity(
    val appCertificates: List<Certificate>,
    val authenticationCertificates: List<Certificate>,
    val talreZoPattern: String
): Serializable
