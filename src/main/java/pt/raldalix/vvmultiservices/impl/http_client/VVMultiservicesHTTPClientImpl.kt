/*
 * Builds and caches the Retrofit service interfaces exposed through MultiservicesApiProvider. Each
 * interface is bound to a base URL composed from UrlRepository and to an auth interceptor built
 * around the shared UserSession. Every property goes through createClient, which takes an OkHttp
 * builder from createOkHttpRetrofit (debug or release, the release one getting certificates from
 * remote config), then adds the interceptor, debug logging and timeouts before wrapping the client
 * in Retrofit. Most services are lazy, so their URL and client are fixed at first access.
 * bannersApi instead builds a new client on every read.
 */
package pt.raldalix.vvmultiservices.impl.http_client

import ct.AccidentReportServicesApi
import ct.BannersApi
import ct.BrisaServicesApi
import ct.ControlautoApi
import ct.GeocodeApi
import ct.MapboxApi
import ct.Oauth2Api
import ct.ResourcesApi
import ct.RouteCalculatorApi
import ct.UserPreferencesApi
import ct.VvServicesApi
import dt.HttpClientFactory
import dt.MultiservicesApiProvider
import dt.UserSession
import et.SessionAuthInterceptor
import et.RaldalixAuthInterceptor
import ft.SubscriptionsApi
import ft.WebsiteApi
import ft.RaldalixAccountApi
import ft.RaldalixAuthApi
import ft.RaldalixBalanceDashboardApi
import ft.RaldalixBenefitApi
import ft.RaldalixContractApi
import ft.RaldalixCountryApi
import ft.RaldalixCustomerCareApi
import ft.RaldalixExtractApi
import ft.RaldalixFileUploadApi
import ft.RaldalixGeneralAlertApi
import ft.RaldalixHighlightsApi
import ft.RaldalixHighwayAlertApi
import ft.RaldalixOfferApi
import ft.RaldalixPointsTransactionApi
import ft.RaldalixRgpdApi
import ft.RaldalixSplitBillApi
import ft.RaldalixSuggestionApi
import ft.RaldalixTrafficApi
import ft.RaldalixTransactionApi
import ft.RaldalixVehicleApi
import ft.RaldalixVouchersApi
import ft.RaldalixVvmApi
import jt.AppCertificates
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import pt.raldalix.multiservices.api.exception.ExceptionAdapterFactory
import retrofit2.Retrofit
import rs.UrlRepository
import wt.CertificateMapper
import xq.RemoteConfigRepository
import java.util.concurrent.TimeUnit

/**
 * The constructor values live as long as the object: session feeds every interceptor created here,
 * debug picks the builder and logging, and the two repositories are only read when a client or the
 * certificate set is first needed.
 */
class VVMultiservicesHTTPClientImpl(
    override val languageCountryCode: String,
    private val session: UserSession,
    private val debug: Boolean,
    private val urlRepository: UrlRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
) : MultiservicesApiProvider {

    /**
     * @suppress
     */
    private val appCertificatesData: AppCertificates by lazy {
        // Evaluated at most once, and only from the release branch of createOkHttpRetrofit, so
        // debug runs never read the remote certificates; each remote entry is converted through
        // CertificateMapper and paired with the signature.
        AppCertificates(
            certificates = remoteConfigRepository.certificates.map { CertificateMapper.map(it) },
            certificatesSignature = remoteConfigRepository.certificatesSignature
        )
    }


    /**
     * With debug false, the first call triggers the lazy certificate load above, so the cost of
     * reading remote config falls on the first release-mode client built.
     */
    private fun createOkHttpRetrofit(): OkHttpClient.Builder {

        return if (debug) {
            HttpClientFactory.debugBuilder()
        } else {
            HttpClientFactory.releaseBuilder(appCertificatesData)
        }
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still build this client
     * once and later reads get the same instance; the next services repeat this with
     * SessionAuthInterceptor and a multiservices URL.
     */
    override val accidentReportServicesApi: AccidentReportServicesApi by lazy {
        createClient(
            url = accidentReportServicesUrl(),
            interceptor = SessionAuthInterceptor(session),
        ).create(AccidentReportServicesApi::class.java)
    }

    override val controlautoApi: ControlautoApi by lazy {
        createClient(
            url = controlautoUrl(),
            interceptor = SessionAuthInterceptor(session),
        ).create(ControlautoApi::class.java)
    }

    override val oauth2Api: Oauth2Api by lazy {
        createClient(
            url = oauth2Url(),
            interceptor = SessionAuthInterceptor(session),
        ).create(Oauth2Api::class.java)
    }

    override val resourcesApi: ResourcesApi by lazy {
        createClient(
            url = resourcesUrl(),
            interceptor = SessionAuthInterceptor(session),
        ).create(ResourcesApi::class.java)
    }

    override val routeCalculatorApi: RouteCalculatorApi by lazy {
        createClient(
            url = routeCalculatorUrl(),
            interceptor = SessionAuthInterceptor(session),
        ).create(RouteCalculatorApi::class.java)
    }


    override val userPreferencesApi: UserPreferencesApi by lazy {
        createClient(
            url = userPreferencesUrl(),
            interceptor = SessionAuthInterceptor(session),
        ).create(UserPreferencesApi::class.java)
    }

    override val vvServicesApi: VvServicesApi by lazy {
        createClient(
            url = vvServicesUrl(),
            interceptor = SessionAuthInterceptor(session),
        ).create(VvServicesApi::class.java)
    }

    /**
     * No URL or interceptor is passed, so this client gets the localhost placeholder base and no
     * session interceptor; relative paths in its interface would resolve against that placeholder.
     */
    private val geocodeApi: GeocodeApi by lazy {
        createClient().create(GeocodeApi::class.java)
    }

    override val brisaServicesApi: BrisaServicesApi by lazy {
        createClient(
            url = brisaServicesUrl(),
            interceptor = SessionAuthInterceptor(session),
        ).create(BrisaServicesApi::class.java)
    }

    /**
     * Built the same way as geocodeApi, with neither URL nor interceptor.
     */
    override val mapboxApi: MapboxApi by lazy {
        createClient().create(MapboxApi::class.java)
    }

    /**
     * All raldalix services share raldalixUrl, yet each builds its own OkHttpClient and Retrofit
     * on first access, with a new RaldalixAuthInterceptor over the same session.
     */
    override val raldalixAccountApi: RaldalixAccountApi by lazy {
        createClient(
            url = raldalixUrl(),
            interceptor = RaldalixAuthInterceptor(session),
        ).create(RaldalixAccountApi::class.java)
    }

    override val raldalixAuthApi: RaldalixAuthApi by lazy {
        createClient(
            url = raldalixUrl(),
            interceptor = RaldalixAuthInterceptor(session),
        ).create(RaldalixAuthApi::class.java)
    }

    override val raldalixBenefitApi: RaldalixBenefitApi by lazy {
        createClient(
            url = raldalixUrl(),
            interceptor = RaldalixAuthInterceptor(session),
        ).create(RaldalixBenefitApi::class.java)
    }

    override val raldalixContractApi: RaldalixContractApi by lazy {
        createClient(
            url = raldalixUrl(),
            interceptor = RaldalixAuthInterceptor(session),
        ).create(RaldalixContractApi::class.java)
    }

    override val raldalixCustomerCareApi: RaldalixCustomerCareApi by lazy {
        createClient(
            url = raldalixUrl(),
            interceptor = RaldalixAuthInterceptor(session),
        ).create(RaldalixCustomerCareApi::class.java)
    }

    override val raldalixVehicleApi: RaldalixVehicleApi by lazy {
        createClient(
            url = raldalixUrl(),
            interceptor = RaldalixAuthInterceptor(session),
        ).create(RaldalixVehicleApi::class.java)
    }

    override val raldalixVVMApi: RaldalixVvmApi by lazy {
        createClient(
            url = raldalixUrl(),
            interceptor = RaldalixAuthInterceptor(session),
        ).create(RaldalixVvmApi::class.java)
    }

    override val raldalixBalanceDashboardApi: RaldalixBalanceDashboardApi by lazy {
        createClient(
            url = raldalixUrl(),
            interceptor = RaldalixAuthInterceptor(session),
        ).create(RaldalixBalanceDashboardApi::class.java)
    }

    override val raldalixOfferApi: RaldalixOfferApi by lazy {
        createClient(
            url = raldalixUrl(),
            interceptor = RaldalixAuthInterceptor(session),
        ).create(RaldalixOfferApi::class.java)
    }

    override val raldalixSplitBillApi: RaldalixSplitBillApi by lazy {
        createClient(
            url = raldalixUrl(),
            interceptor = RaldalixAuthInterceptor(session),
        ).create(RaldalixSplitBillApi::class.java)
    }

    override val raldalixSuggestionApi: RaldalixSuggestionApi by lazy {
        createClient(
            url = raldalixUrl(),
            interceptor = RaldalixAuthInterceptor(session),
        ).create(RaldalixSuggestionApi::class.java)
    }

    private val raldalixPointsTransactionApi: RaldalixPointsTransactionApi by lazy {
        createClient(
            url = raldalixUrl(),
            interceptor = RaldalixAuthInterceptor(session),
        ).create(RaldalixPointsTransactionApi::class.java)
    }

    override val raldalixTransactionApi: RaldalixTransactionApi by lazy {
        createClient(
            url = raldalixUrl(),
            interceptor = RaldalixAuthInterceptor(session),
        ).create(RaldalixTransactionApi::class.java)
    }

    override val raldalixExtractApi: RaldalixExtractApi by lazy {
        createClient(
            url = raldalixUrl(),
            interceptor = RaldalixAuthInterceptor(session),
        ).create(RaldalixExtractApi::class.java)
    }

    override val raldalixVouchersApi: RaldalixVouchersApi by lazy {
        createClient(
            url = raldalixUrl(),
            interceptor = RaldalixAuthInterceptor(session),
        ).create(RaldalixVouchersApi::class.java)
    }

    override val raldalixRGPDApi: RaldalixRgpdApi by lazy {
        createClient(
            url = raldalixUrl(),
            interceptor = RaldalixAuthInterceptor(session),
        ).create(RaldalixRgpdApi::class.java)
    }

    override val raldalixHighwayAlertApi: RaldalixHighwayAlertApi by lazy {
        createClient(
            url = raldalixUrl(),
            interceptor = RaldalixAuthInterceptor(session),
        ).create(RaldalixHighwayAlertApi::class.java)
    }

    override val raldalixCountryApi: RaldalixCountryApi by lazy {
        createClient(
            url = raldalixUrl(),
            interceptor = RaldalixAuthInterceptor(session),
        ).create(RaldalixCountryApi::class.java)
    }

    override val raldalixGeneralAlertApi: RaldalixGeneralAlertApi by lazy {
        createClient(
            url = raldalixUrl(),
            interceptor = RaldalixAuthInterceptor(session),
        ).create(RaldalixGeneralAlertApi::class.java)
    }

    private val raldalixHighlightsApi: RaldalixHighlightsApi by lazy {
        createClient(
            url = raldalixUrl(),
            interceptor = RaldalixAuthInterceptor(session),
        ).create(RaldalixHighlightsApi::class.java)
    }

    /**
     * Unlike its raldalix neighbours, this one gets SessionAuthInterceptor while still using
     * raldalixUrl.
     */
    private val raldalixTrafficApi: RaldalixTrafficApi by lazy {
        createClient(
            url = raldalixUrl(),
            interceptor = SessionAuthInterceptor(session),
        ).create(RaldalixTrafficApi::class.java)
    }


    override val raldalixFileUploadApi: RaldalixFileUploadApi by lazy {
        createClient(
            url = raldalixUrl(),
            interceptor = RaldalixAuthInterceptor(session),
        ).create(RaldalixFileUploadApi::class.java)
    }

    /**
     * Built on the raldalix base and interceptor despite its name.
     */
    override val subscriptionsApi: SubscriptionsApi by lazy {
        createClient(
            url = raldalixUrl(),
            interceptor = RaldalixAuthInterceptor(session),
        ).create(SubscriptionsApi::class.java)
    }

    override val websiteApi: WebsiteApi by lazy {
        // The URL is passed positionally and interceptor keeps its null default, so the base is
        // websiteBaseUrl plus a slash and no interceptor is attached.
        createClient(websiteUrl()).create(WebsiteApi::class.java)
    }

    /**
     * A plain getter rather than lazy: each read composes bannersUrl again and builds a new
     * OkHttpClient and Retrofit, so repeated reads give distinct instances that pick up the
     * current multiservicesBaseUrl.
     */
    override val bannersApi: BannersApi
        get() = createClient(
            url = bannersUrl(),
            interceptor = SessionAuthInterceptor(session),
        ).create(BannersApi::class.java)

    /**
     * Both parameters default to null, which yields a client with no interceptor and the
     * placeholder base URL.
     */
    private fun createClient(
        url: String? = null,
        interceptor: Interceptor? = null,
    ): Retrofit {
        val httpClient = createOkHttpRetrofit()
        // As a network interceptor, OkHttp runs it for each request actually sent, redirects and
        // retries included, but not for responses served from cache.
        if (interceptor != null) httpClient.addNetworkInterceptor(interceptor)
        if (debug) {
            // BODY logs headers and full bodies; being an application interceptor, it sees the
            // request before the network interceptor runs, so headers that interceptor adds are
            // absent from the logged request.
            val loggingInterceptor = HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
            }
            httpClient.addInterceptor(loggingInterceptor)
        }

        val builder = Retrofit.Builder()
            .addCallAdapterFactory(ExceptionAdapterFactory.create())
            .addConverterFactory(vh0.a_2.f())

        // In seconds: 30 to connect, 60 per read and 15 per write.
        httpClient.connectTimeout(retrofitConnectTimeout, TimeUnit.SECONDS)
        httpClient.readTimeout(retrofitReadTimeout, TimeUnit.SECONDS)
        httpClient.writeTimeout(smallestTokenSizeSeconds, TimeUnit.SECONDS)

        // Must come after the interceptor and timeout calls, because build copies the builder's
        // settings and later builder changes would not reach this client.
        builder.client(httpClient.build())

        // Retrofit requires a base URL even for clients that only call absolute URLs
        builder.baseUrl(url ?: "http://localhost/")
        return builder.build()
    }

    /**
     * With multiservicesBaseUrl B, this gives B/MS_Segurnet_API/rest/AccidentReportServices/; the
     * trailing slash lets Retrofit append relative endpoint paths instead of replacing the last
     * segment.
     */
    private fun accidentReportServicesUrl(): String =
        multiservicesUrl() + "/MS_Segurnet_API/rest/AccidentReportServices/"

    private fun bannersUrl(): String =
        multiservicesUrl() + "/MS_Banners_API/rest/banners/"

    private fun brisaServicesUrl(): String =
        settingsApiUrl() + "/brisaservices/"

    private fun controlautoUrl(): String =
        multiservicesUrl() + "/MS_ControlAuto_API/rest/controlauto/"

    private fun oauth2Url(): String =
        multiservicesUrl() + "/IdentityProvider/rest/oauth2/"

    private fun resourcesUrl(): String =
        settingsApiUrl() + "/resources/"

    private fun routeCalculatorUrl(): String =
        settingsApiUrl() + "/routecalculator/"

    private fun vvServicesUrl(): String =
        settingsApiUrl() + "/vvservices/"

    /**
     * Has no trailing slash, because each caller appends its own "/name/"; for example, base B
     * makes vvServicesUrl return B/MS_Settings_API/rest/vvservices/.
     */
    private fun settingsApiUrl(): String =
        multiservicesUrl() + "/MS_Settings_API/rest"

    /**
     * Read when called, so a lazy client captures the repository's value at its first access,
     * while bannersApi reads it again on every access.
     */
    private fun multiservicesUrl(): String =
        urlRepository.multiservicesBaseUrl

    private fun userPreferencesUrl(): String =
        settingsApiUrl() + "/userpreferences/"

    /**
     * Only a slash is appended, so website paths come wholly from the relative endpoints in
     * WebsiteApi.
     */
    private fun websiteUrl(): String =
        urlRepository.websiteBaseUrl + "/"

    /**
     * The appended "/" meets Retrofit's rule that a base URL must end in a slash. Every raldalix
     * client shares this base and differs only in its interface and interceptor.
     */
    private fun raldalixUrl(): String =
        urlRepository.raldalixBaseUrl + "/"

    /**
     * All three are in seconds to match TimeUnit.SECONDS in createClient, and every client built
     * here shares them.
     */
    companion object {
        private const val retrofitConnectTimeout = 30L
        private const val retrofitReadTimeout = 60L
        private const val smallestTokenSizeSeconds = 15L
    }

}
