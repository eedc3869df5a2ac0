/*
 * Gives Dagger the strings and flags that the SDKs and app modules ask for by qualifier. Each base
 * URL is serverUrl, or authenticationUrl for authentication, plus a fixed path segment. The
 * identity values come from BuildConfig and the private constants. Both URLs are fixed when this
 * object first loads, so a system property set later has no effect. The provider methods rebuild
 * their strings on each call.
 */
package com.dorsafen.talrezo.multiservices.di

import com.dorsafen.talrezo.coresdk.infrastructure.di.CoreSdkLocationsFileName
import com.dorsafen.talrezo.coresdk.infrastructure.di.CoreSdkLocationsVersionFileName
import com.dorsafen.talrezo.linksdk.infrastructure.di.LinkAppId
import com.dorsafen.talrezo.linksdk.infrastructure.di.LinkLanguage
import com.dorsafen.talrezo.linksdk.infrastructure.di.LinkMerchant
import com.dorsafen.talrezo.multiservices.BuildConfig
import com.dorsafen.talrezo.multiservices.infrastructure.di.AppId
import com.dorsafen.talrezo.multiservices.infrastructure.di.IsDebug
import com.dorsafen.talrezo.multiservices.infrastructure.di.LinkBeyondApiKey
import com.dorsafen.talrezo.multiservices.infrastructure.di.LinkBeyondAppId
import com.dorsafen.talrezo.multiservices.infrastructure.di.LinkBeyondAppVersion
import com.dorsafen.talrezo.multiservices.infrastructure.di.LinkBeyondBaseUrl
import com.dorsafen.talrezo.multiservices.infrastructure.di.LinkBeyondLabelId
import com.dorsafen.talrezo.multiservices.infrastructure.di.LinkBeyondLanguage
import com.dorsafen.talrezo.multiservices.infrastructure.di.LinkBeyondMerchant
import com.dorsafen.talrezo.multiservices.infrastructure.di.LinkBeyondVersionCode
import com.dorsafen.talrezo.multiservices.infrastructure.di.LinkBeyondVersionName
import com.dorsafen.talrezo.multiservices.infrastructure.di.ReleaseId
import com.dorsafen.talrezo.multiservices.infrastructure.di.server.AccessManagementBaseUrl
import com.dorsafen.talrezo.multiservices.infrastructure.di.server.AccountManagementBaseUrl
import com.dorsafen.talrezo.multiservices.infrastructure.di.server.AuthenticationBaseUrl
import com.dorsafen.talrezo.multiservices.infrastructure.di.server.ConvergenceBaseUrl
import com.dorsafen.talrezo.multiservices.infrastructure.di.server.ConvergenceDebugMode
import com.dorsafen.talrezo.multiservices.infrastructure.di.server.ConvergenceGeocodeApiKey
import com.dorsafen.talrezo.multiservices.infrastructure.di.server.ConvergenceSSLRequired
import com.dorsafen.talrezo.multiservices.infrastructure.di.server.CoreSdkBaseUrl
import com.dorsafen.talrezo.multiservices.infrastructure.di.server.LinkBaseUrl
import com.dorsafen.talrezo.multiservices.infrastructure.di.server.NotificationsPushBaseUrl
import com.dorsafen.talrezo.multiservices.infrastructure.di.server.ParkingBaseUrl
import com.dorsafen.talrezo.multiservices.infrastructure.di.server.ParkingHelperBaseUrl
import com.dorsafen.talrezo.multiservices.infrastructure.di.server.PreferencesBaseUrl
import com.dorsafen.talrezo.multiservices.infrastructure.di.server.ServiceManagementBaseUrl
import com.dorsafen.talrezo.multiservices.infrastructure.di.server.TrafficBaseUrl
import com.dorsafen.talrezo.multiservices.infrastructure.di.server.TransportsSdkBaseUrl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The build's settings: every server's base URL, the LinkBeyond and Link identities and the
 * release id. The base URLs all hang under one server URL, read once at start from the system
 * property [SERVER_URL_PROPERTY]; unset, it is the stubs/ server on this machine.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppBuildConfigModule {

    /**
     * This is read with System.getProperty, so it must be set before this object first loads to
     * take effect.
     */
    const val SERVER_URL_PROPERTY = "multiservices.server.url"

    /**
     * A value without a trailing slash gets one, so the path segments appended below never run
     * into the host or port. For example, a value ending in 8080 becomes 8080/, and the Link URL
     * then ends in 8080/link/. MultiServicesApplication reads this directly for mapbox/ and here/,
     * so the same rule covers those too.
     */
    val serverUrl: String =
        System.getProperty(SERVER_URL_PROPERTY, "http://localhost:8080/").let { url ->
            if (url.endsWith("/")) url else "$url/"
        }

    /**
     * The authentication server's URL, a host of its own as on a device; unset, [serverUrl]. The
     * session header interceptor holds one of OkHttp's five calls per host while it renews the
     * session, so with five refused calls on the host it shares the renewal would never start.
     */
    const val AUTHENTICATION_URL_PROPERTY = "multiservices.authentication.url"

    /**
     * The fallback is the already normalized serverUrl. This declaration must stay below
     * serverUrl: object properties initialize in declaration order, and from an earlier position
     * it would read serverUrl before it is set.
     */
    private val authenticationUrl: String =
        System.getProperty(AUTHENTICATION_URL_PROPERTY, serverUrl).let { url ->
            if (url.endsWith("/")) url else "$url/"
        }

    /**
     * LANGUAGE feeds both the LinkBeyond and Link language strings. AppModule binds a pt-PT Locale
     * under the same LinkBeyondLanguage qualifier, and Dagger keeps the two apart because it keys
     * bindings by type as well as qualifier.
     */
    private const val LANGUAGE = "pt"
    /**
     * MERCHANT is the LinkBeyond label id, the LinkBeyond merchant and the Link merchant, so
     * changing it changes all three.
     */
    private const val MERCHANT = "multiservices"
    /**
     * VERSION_NAME is also the release id and the LinkBeyond app version, so one edit moves all
     * three. VERSION_CODE is kept as text because its binding is a String.
     */
    private const val VERSION_CODE = "1"
    private const val VERSION_NAME = "1.0.0"

    @Provides
    @ConvergenceBaseUrl
    fun provideConvergenceBaseUrl(): String = serverUrl + "convergence/"

    /**
     * Convergence and the core SDK get the same convergence/ path under two qualifiers. Editing
     * one provider points only that client elsewhere.
     */
    @Provides
    @CoreSdkBaseUrl
    fun provideCoreSdkBaseUrl(): String = serverUrl + "convergence/"

    @Provides
    @AccountManagementBaseUrl
    fun provideAccountManagementBaseUrl(): String = serverUrl + "account-management/"

    @Provides
    @AccessManagementBaseUrl
    fun provideAccessManagementBaseUrl(): String = serverUrl + "access-management/"

    /**
     * This is the only URL built on authenticationUrl. With that property unset, it is serverUrl
     * plus authentication/.
     */
    @Provides
    @AuthenticationBaseUrl
    fun provideAuthenticationBaseUrl(): String = authenticationUrl + "authentication/"

    /**
     * Dagger binds this by the NotificationsPushBaseUrl qualifier and return type; the method name
     * plays no part.
     */
    @Provides
    @NotificationsPushBaseUrl
    fun provideNotificationsBaseUrl(): String = serverUrl + "notifications/"

    @Provides
    @ParkingBaseUrl
    fun provideParkingBaseUrl(): String = serverUrl + "parking/"

    @Provides
    @ParkingHelperBaseUrl
    fun provideParkingHelperBaseUrl(): String = serverUrl + "parking-helper/"

    @Provides
    @PreferencesBaseUrl
    fun providePreferencesBaseUrl(): String = serverUrl + "preferences/"

    @Provides
    @ServiceManagementBaseUrl
    fun provideServiceManagementBaseUrl(): String = serverUrl + "service-management/"

    @Provides
    @TrafficBaseUrl
    fun provideTrafficBaseUrl(): String = serverUrl + "traffic/"

    @Provides
    @TransportsSdkBaseUrl
    fun provideTransportsSdkBaseUrl(): String = serverUrl + "transports/"

    @Provides
    @LinkBaseUrl
    fun provideLinkBaseUrl(): String = serverUrl + "link/"

    @Provides
    @LinkBeyondBaseUrl
    fun provideLinkBeyondBaseUrl(): String = serverUrl + "linkbeyond/"

    /**
     * This is bound under ConvergenceGeocodeApiKey, whatever the method name says.
     */
    @Provides
    @ConvergenceGeocodeApiKey
    fun provideParkingGeocodeApiKey(): String = ""

    @Provides
    @LinkBeyondApiKey
    fun provideLinkBeyondApiKey(): String = ""

    /**
     * LinkBeyondAppId, LinkAppId and AppId all resolve to the same BuildConfig.APPLICATION_ID.
     */
    @Provides
    @LinkBeyondAppId
    fun provideLinkBeyondAppId(): String = BuildConfig.APPLICATION_ID

    @Provides
    @LinkBeyondAppVersion
    fun provideLinkBeyondAppVersion(): String = VERSION_NAME

    @Provides
    @LinkBeyondLabelId
    fun provideLinkBeyondLabelId(): String = MERCHANT

    @Provides
    @LinkBeyondLanguage
    fun provideLinkBeyondLanguage(): String = LANGUAGE

    @Provides
    @LinkBeyondMerchant
    fun provideLinkBeyondMerchant(): String = MERCHANT

    @Provides
    @LinkBeyondVersionCode
    fun provideLinkBeyondVersionCode(): String = VERSION_CODE

    @Provides
    @LinkBeyondVersionName
    fun provideLinkBeyondVersionName(): String = VERSION_NAME

    @Provides
    @LinkAppId
    fun provideLinkAppId(): String = BuildConfig.APPLICATION_ID

    @Provides
    @LinkLanguage
    fun provideLinkLanguage(): String = LANGUAGE

    @Provides
    @LinkMerchant
    fun provideLinkMerchant(): String = MERCHANT

    @Provides
    @AppId
    fun provideAppId(): String = BuildConfig.APPLICATION_ID

    /**
     * No locations catalog is bundled in the assets: blank names, so the catalog comes from the server.
     */
    @Provides
    @CoreSdkLocationsFileName
    fun provideLocationsFileName(): String = ""

    @Provides
    @CoreSdkLocationsVersionFileName
    fun provideLocationsVersionFileName(): String = ""

    @Provides
    @ReleaseId
    fun provideReleaseId(): String = VERSION_NAME

    /**
     * IsDebug and ConvergenceDebugMode both follow BuildConfig.DEBUG. In this release build it is
     * false, so both switches are off.
     */
    @Provides
    @IsDebug
    fun provideIsDebug(): Boolean = BuildConfig.DEBUG

    @Provides
    @ConvergenceDebugMode
    fun provideConvergenceDebugMode(): Boolean = BuildConfig.DEBUG

    /**
     * BuildConfig.SSL_REQUIRED is a boxed Boolean, which Kotlin unboxes here for the primitive
     * Boolean binding.
     */
    @Provides
    @ConvergenceSSLRequired
    fun provideConvergenceSslRequired(): Boolean = BuildConfig.SSL_REQUIRED
}
