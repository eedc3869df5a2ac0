/*
 * Adds a fixed set of headers to every outgoing OkHttp request: app identity and keys given at
 * construction, device and OS values from Build, and user, session and language values read from
 * the configurations provider on each call. The connectivity type comes from the held application
 * context, and a Bearer Authorization header is set only when a non-blank session is stored.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.api

import android.content.Context
import android.os.Build

import com.dorsafen.commons.core.infrastructure.system.connectivity.AndroidConnectivityProviderImpl
import com.dorsafen.linkbeyond.sdk.infrastructure.sharedpreferences.dataprovider.LinkBeyondServerConfigurationsDataProvider

import java.io.IOException
import java.lang.ref.WeakReference

import okhttp3.Interceptor
import okhttp3.Response

internal class LinkBeyondServerHeadersInterceptor(
    context: Context,
    private val linkBeyondServerConfigurationsDataProvider: LinkBeyondServerConfigurationsDataProvider,
    private val appId: String,
    private val appVersion: String,
    private val versionCode: String,
    private val versionName: String,
    private val apiKey: String,
    private val merchantId: String
): Interceptor {

    /**
     * Weak reference, so this interceptor does not keep the context alive; once it is cleared, the
     * communications header falls back to UNDEFINED.
     */
    private var contextReference: WeakReference<Context>

    init {
        contextReference = WeakReference(context.applicationContext)
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        // Read on each request rather than once, so a changed user, session or language applies to
        // the next call without rebuilding the client.
        val userId = linkBeyondServerConfigurationsDataProvider.userId
        val session = linkBeyondServerConfigurationsDataProvider.session
        val labelLanguage = linkBeyondServerConfigurationsDataProvider.labelLanguage
        val contentLanguage = linkBeyondServerConfigurationsDataProvider.contentLanguage
        val voiceLanguage = linkBeyondServerConfigurationsDataProvider.voiceLanguage

        // header() replaces any value the caller already set under the same name; each nullable
        // value falls back to the literal UNDEFINED.
        val originalRequest = chain.request().newBuilder()
            .header("Content-Type", "application/json")
            .header("Connection", "close")
            .header("AppId", appId)
            .header("AppVersion", appVersion)
            .header("ApiVersion", "UNDEFINED")
            .header("VersionName", "$versionName($versionCode)")
            .header("APIKey", apiKey)
            .header("Merchant", merchantId)
            .header("LabelLang", labelLanguage ?: "UNDEFINED")
            .header("ContentLang", contentLanguage ?: "UNDEFINED")
            .header("VoiceLang", voiceLanguage ?: "UNDEFINED")
            .header("communications", getCommunicationsHeader())
            .header("device", Build.DEVICE)
            .header("make", Build.MANUFACTURER)
            .header("model", Build.MODEL)
            .header("network", "UNDEFINED")
            .header("osName", "Android")
            .header("osVersion", Build.VERSION.SDK_INT.toString())
            .header("type", "UNDEFINED")
            .header("user", userId ?: "UNDEFINED")
            .header("sdk-version", "4.7.0")

        // A null or blank session removes any Authorization header the caller added, so the
        // request never carries an empty Bearer token.
        if(session.isNullOrBlank()) {
            originalRequest.removeHeader("Authorization")
        } else {
            originalRequest.header("Authorization", "Bearer $session")
        }


        return chain.proceed(originalRequest.build())
    }

    private fun getCommunicationsHeader(): String {
        // The connectivity type is queried again on each request and sent in its toString() form.
        contextReference.get()?.let { context ->
            AndroidConnectivityProviderImpl().getConnectivityType(context).toString().let { communication ->
                return communication
            }
        }

        return "UNDEFINED"
    }

}
