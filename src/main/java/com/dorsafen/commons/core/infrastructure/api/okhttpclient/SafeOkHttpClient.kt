package com.dorsafen.commons.core.infrastructure.api.okhttpclient

import com.dorsafen.commons.core.domain.network.SslConfiguration
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import java.security.cert.X509Certificate

/**
 * An OkHttp client builder that pins the hosts matching the configured pattern to the configured
 * certificates.
 */
class SafeOkHttpClient private constructor(val builder: OkHttpClient.Builder) {
    companion object {
        fun build(sslConfigurationProvider: () -> SslConfiguration): SafeOkHttpClient {
            val sslConfiguration = sslConfigurationProvider()
            val certificatePinner = CertificatePinner.Builder().apply {
                sslConfiguration.sslCertificates.forEach { certificate ->
                    add(sslConfiguration.sslPattern, CertificatePinner.pin(certificate as X509Certificate))
                }
            }.build()
            return SafeOkHttpClient(OkHttpClient.Builder().certificatePinner(certificatePinner))
        }
    }
}
