/*
 * Pairs a pattern string with certificates in a Serializable data class.
 */
package com.dorsafen.commons.core.domain.network

import java.io.Serializable
import java.security.cert.Certificate

data class SslConfiguration(
    val sslPattern: String,
    val sslCertificates: List<Certificate>
) : Serializable
