/*
 * Reads remote configuration through IFirebaseResourcesApi and builds domain entities from it.
 * sync fetches and activates the remote values on the injected dispatcher, and in debug builds it
 * prints a dump after each emission. The getters then read values synchronously by ResourceKey
 * constants. Certificate data arrives as a JSON map, which Gson parses; the map is matched against
 * the hosts of the two injected base URLs and each entry is turned into an X.509 certificate.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.resourcessdk

import com.dorsafen.talrezo.multiservices.infrastructure.di.server.AuthenticationBaseUrl
import com.dorsafen.talrezo.multiservices.infrastructure.di.server.ConvergenceBaseUrl
import com.dorsafen.talrezo.multiservices.infrastructure.di.IsDebug
import com.dorsafen.commons.resources.application.IFirebaseResourcesApi
import com.dorsafen.talrezo.multiservices.domain.resources.model.CertificatesResourcesEntity
import com.dorsafen.talrezo.multiservices.domain.resources.model.CooltraProximityResourcesEntity
import com.dorsafen.talrezo.multiservices.domain.resources.model.ParkingHelperResourcesEntity
import com.dorsafen.talrezo.multiservices.domain.resources.model.SalesForceResourcesEntity
import com.dorsafen.talrezo.multiservices.domain.resources.model.SingularResourcesEntity
import com.dorsafen.talrezo.multiservices.domain.resources.model.WebViewUrlResourcesEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.ByteArrayInputStream
import java.net.URL
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

class ResourcesSdkDataProvider @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    @ConvergenceBaseUrl private val appBaseUrl: String,
    @AuthenticationBaseUrl private val authenticationBaseUrl: String,
    @IsDebug private val isDebug: Boolean,
    private val resourcesApi: IFirebaseResourcesApi,
    private val gson: Gson,
) {

    /**
     * Each emission from fetchAndActivate passes through unchanged. flowOn moves the upstream,
     * including the onEach logging, onto the injected dispatcher.
     */
    fun sync(): Flow<Boolean> =
        resourcesApi.fetchAndActivate()
            .onEach { logRemoteConfigDefaults() }
            .flowOn(dispatcher)

    /**
     * Does nothing unless isDebug is set. In that case it prints the result of dump to standard
     * output.
     */
    private fun logRemoteConfigDefaults() {
        if (isDebug) {
            print(resourcesApi.dump(emptyList()))
        }
    }

    fun getCertificatesEntity(): CertificatesResourcesEntity {
        val appBaseUrlHostname = URL(appBaseUrl).host
        val authenticationBaseUrlHostname = URL(authenticationBaseUrl).host

        // The anonymous TypeToken subclass keeps the generic Map<String, List<String>> type, which
        // erasure would otherwise drop, so Gson builds lists of strings.
        val mapTypeToken = object : TypeToken<Map<String, List<String>>>() {}.type
        val certificatesMap = resourcesApi.getString(ResourceKey.Certificates.CERTIFICATES_MAP_KEY)

        // A blank or whitespace-only value skips Gson entirely and falls through to the else
        // branch.
        if (certificatesMap.isNotBlank()) {
            val certificatesMapEntity = gson.fromJson<Map<String, List<String>>>(
                certificatesMap,
                mapTypeToken
            )

            certificatesMapEntity.let {
                // Both lists come from the same parsed map. A hostname with no entry in the map
                // yields an empty list rather than an error.
                val appCertificateList =
                    getCertificateList(appBaseUrlHostname, certificatesMapEntity)
                val authenticationCertificateList =
                    getCertificateList(authenticationBaseUrlHostname, certificatesMapEntity)

                val certificatePinnerPattern =
                    resourcesApi.getString(ResourceKey.Certificates.PATTERN_KEY)

                return CertificatesResourcesEntity(
                    appCertificateList,
                    authenticationCertificateList,
                    certificatePinnerPattern
                )
            }
        } else {
            // The pinner pattern is still read when no certificates are configured, so it can be
            // used on its own.
            return CertificatesResourcesEntity(
                listOf(),
                listOf(),
                resourcesApi.getString(ResourceKey.Certificates.PATTERN_KEY)

            )
        }
    }

    private fun getCertificateList(
        hostname: String,
        certificateMap: Map<String, List<String>>
    ): List<Certificate> {
        // Each string is converted to bytes and parsed by a new CertificateFactory. One entry that
        // fails to parse throws, and that aborts the whole certificates entity.
        return certificateMap[hostname]?.map {
            val cf = CertificateFactory.getInstance(
                CERTIFICATE_TYPE_ARG
            )
            cf.generateCertificate(it.toByteArray().inputStream())
        } ?: listOf()
    }

    /**
     * Each field is read independently, with no validation or defaults added here.
     */
    fun getSalesForceEntity(): SalesForceResourcesEntity {
        return SalesForceResourcesEntity(
            appId = resourcesApi.getString(key = ResourceKey.SalesForce.APP_ID),
            accessToken = resourcesApi.getString(key = ResourceKey.SalesForce.ACCESS_TOKEN),
            mid = resourcesApi.getString(key = ResourceKey.SalesForce.MID),
            senderId = resourcesApi.getString(key = ResourceKey.SalesForce.SENDER_ID),
            serverUrl = resourcesApi.getString(key = ResourceKey.SalesForce.SERVER_URL)
        )
    }

    fun getSingularEntity(): SingularResourcesEntity {
        return SingularResourcesEntity(
            apiKey = resourcesApi.getString(key = ResourceKey.Singular.API_KEY),
            secret = resourcesApi.getString(key = ResourceKey.Singular.SECRET)
        )
    }

    fun getParkingHelperEntity(): ParkingHelperResourcesEntity {
        return ParkingHelperResourcesEntity(
            zoneCoveredInMeters = resourcesApi.getLong(key = ResourceKey.SettingsParkingHelper.ZONE_COVERED_IN_METERS)
        )
    }

    fun getCooltraProximityEntity(): CooltraProximityResourcesEntity {
        return CooltraProximityResourcesEntity(
            shouldValidateProximity = resourcesApi.getBoolean(key = ResourceKey.SettingsCooltra.PROXIMITY_VALIDATION),
            proximityRadius = resourcesApi.getLong(key = ResourceKey.SettingsCooltra.PROXIMITY_RADIUS)
        )
    }

    fun getUrlsEntity(): WebViewUrlResourcesEntity {
        val websiteBaseUrl =
            resourcesApi.getString(key = ResourceKey.WebViewUrl.WEB_SITE_BASE_URL)
        val accountUrl = websiteBaseUrl + resourcesApi.getString(
            key = ResourceKey.WebViewUrl.TERMS_AND_CONDITIONS_URL
        )

        return WebViewUrlResourcesEntity(
            termsAndConditions = accountUrl,
            talreZoWebsiteBaseUrl = websiteBaseUrl,
            internalDeepLinkUrl = resourcesApi.getString(key = ResourceKey.WebViewUrl.INTERNAL_DEEPLINK_URL),
            cooltraWebChatUrl = resourcesApi.getString(key = ResourceKey.SettingsCooltra.WEB_CHAT)
        )
    }

    /**
     * For example, a value of {"routes": 3600} becomes a map from "routes" to 3600L. The remote
     * JSON alone decides the time unit.
     */
    fun getCacheExpiryTime() : Map<String, Long> {
        val certificatesMap = resourcesApi.getString(ResourceKey.SettingsCache.CACHE_KEY)
        val mapTypeToken = object : TypeToken<Map<String, Long>>() {}.type
        return gson.fromJson(certificatesMap, mapTypeToken)
    }

    companion object {
        /**
         * This is the standard certificate type name passed to CertificateFactory.getInstance in
         * getCertificateList.
         */
        private const val CERTIFICATE_TYPE_ARG = "X.509"
    }
}
