/*
 * Exposes the app's remote configuration. One fetch routine pulls and activates the Firebase
 * values, and every property then reads its value live from FirebaseUtil by key, with no caching
 * in this object. fetchAndActivateRemoteConfig is the entry point. After a successful fetch, or
 * after a failed one when some values already exist, applyConfig copies the two navigation package
 * names into AppConfig.NavigationApps. Plain keys come back as Boolean, Int or String; JSON-valued
 * keys go through RemoteConfigParser and a mapper on every read, and the certificate getters are
 * gathered into two lists.
 */
package pt.raldalix.vvmultiservices.impl.firebase.remote_config

import analyticsconfig.AnalyticsIdListResponse
import appconfig.AppConfig
import benefitsconfig.BenefitsResponse
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import externalappsconfig.ExternalAppResponse
import jsonparsing.RemoteConfigParser
import licenseconfig.LicenseCategoryListResponse
import newsconfig.NewsWalkthroughListResponse
import pg.a_2
import pg.b_2
import pt.raldalix.vvmultiservices.impl.utils.FirebaseUtil
import q9.j_2
import remoteconfigdomain.RemoteConfigRepository
import remoteconfigmappers.AnalyticsIdMapper
import remoteconfigmappers.BenefitsMapper
import remoteconfigmappers.ExternalAppMapper
import remoteconfigmappers.LicenseCategoryMapper
import remoteconfigmappers.NewsWalkthroughMapper
import remoteconfigmappers.SocialMediaMapper
import remoteconfigmappers.VoucherWalletMapper
import remoteconfigmodels.Certificate
import socialmediaconfig.SocialMediaResponse
import voucherconfig.VoucherWalletResponse

/**
 * A Kotlin object, so a single instance serves all callers and holds no mutable state of its own;
 * changed values appear on the next property read after activation.
 */
object RemoteConfigRepositoryImpl : RemoteConfigRepository {

    /**
     * Each constant is the exact key name in the remote config, so renaming one makes its getter
     * read a different key.
     */
    private const val KEY_MAINTENANCE = "maintenance"

    /**
     * The version is read as an Int and its mandatory flag as a Boolean, under separate keys, so
     * the two can be changed independently.
     */
    private const val KEY_MINIMUM_VERSION = "minimum_version"
    private const val KEY_MINIMUM_VERSION_MANDATORY = "minimum_version_mandatory"

    private const val KEY_SHOW_NEWS_WALKTHROUGH = "show_news_walkthrough"
    private const val KEY_SHOW_REVIEW = "show_review"

    private const val KEY_BASE_URL = "base_url"
    private const val KEY_TALREZO_WEBSITE_URL = "talrezo_website_url"
    private const val KEY_MOBILE_SERVICES_BASE_URL = "mobile_services_base_url"
    private const val KEY_ESEGURNET_WEBSITE_URL = "esegurnet_website_url"
    private const val KEY_ESEGURNET_PATH_REPORT_REDIRECT = "esegurnet_path_report_redirect"

    private const val KEY_VVPATH_SUBSCRIBE_IDENTIFIER = "vvpath_subscribe_identifier"
    private const val KEY_VVPATH_TOKEN_LOGIN = "vvpath_token_login"

    private const val KEY_CLIENT_ID = "client_id"
    private const val KEY_CLIENT_SECRET = "client_secret"

    private const val KEY_ADOBE_APP_ID = "adobe_app_id"

    /**
     * These key strings are repeated as literal Certificate names in certificates and
     * talreZoCertificates, so any change here must be mirrored there.
     */
    private const val KEY_CERTIFICATE_VIA_VERDE = "certificate_via_verde"
    private const val KEY_CERTIFICATE_VIA_VERDE_GEO = "certificate_via_verde_geo"
    private const val KEY_CERTIFICATE_HERE = "certificate_here"
    private const val KEY_CERTIFICATE_MAPBOX = "certificate_mapbox"
    private const val KEY_CERTIFICATE_ADOBE = "certificate_adobe"
    private const val KEY_CERTIFICATE_GOOGLE = "certificate_google"

    private const val KEY_PACKAGE_WAZE = "package_waze"
    private const val KEY_PACKAGE_GOOGLE_MAPS = "package_google_maps"

    private const val KEY_SMARTDRIVE_DISCOUNT = "smartdrive_discount"

    private const val KEY_ENERGY_PRICE_PARTICULAR = "energy_price_particular"
    private const val KEY_ENERGY_PRICE_COMPANY = "energy_price_company"

    private const val KEY_VVPATH_TERMS_OF_USE = "vvpath_terms_of_use"
    private const val KEY_VVPATH_TERMS_OF_USE_DOCUMENT = "vvpath_terms_of_use_document"
    private const val KEY_VVPATH_TERMS_CONDITIONS_SPLIT_BILLING_ADD_ON = "vvpath_terms_conditions_split_billing_add_on"
    private const val KEY_VVPATH_TERMS_CONDITIONS_ECOCHOICE = "vvpath_terms_conditions_ecochoice"
    private const val KEY_VVPATH_TERMS_CONDITIONS_VIA_VERDE_ECHARGING = "vvpath_terms_conditions_via_verde_echarging"
    private const val KEY_VVPATH_TERMS_CONDITIONS_DIRECT_DEBIT = "vvpath_terms_conditions_direct_debit"
    private const val KEY_VVPATH_MODALITY_FAQS = "vvpath_modality_faqs"
    private const val KEY_VVPATH_PRIVACY_POLICY = "vvpath_privacy_policy"
    private const val KEY_VVPATH_CONTRACTS = "vvpath_contracts"
    private const val KEY_VVPATH_FAQS_INDIVIDUAL = "vvpath_faqs_individual"
    private const val KEY_VVPATH_FAQS_COMPANY = "vvpath_faqs_company"
    private const val KEY_VVPATH_SUPPORT_INDIVIDUAL = "vvpath_support_individual"
    private const val KEY_VVPATH_SUPPORT_COMPANY = "vvpath_support_company"
    private const val KEY_VVPATH_HOMEPAGE_INDIVIDUAL = "vvpath_homepage_individual"
    private const val KEY_VVPATH_HOMEPAGE_COMPANY = "vvpath_homepage_company"

    private const val KEY_AZURE_NOTIFICATION_HUB_PATH = "azure_notification_hub_path"
    private const val KEY_AZURE_CONNECTION = "azure_connection"

    private const val KEY_LINK_BASE_URL = "link_base_url"
    private const val KEY_LINK_API_KEY = "link_api_key"

    /**
     * Patterns are stored as plain strings. The getters hand back the raw text and leave compiling
     * to callers, so an invalid pattern shows up only where it is used.
     */
    private const val KEY_REGEX_PORTUGUESE_PHONE_NUMBER = "regex_portuguese_phone_number"
    private const val KEY_REGEX_PORTUGUESE_PHONE_LANDLINE = "regex_portuguese_phone_landline"
    private const val KEY_REGEX_FOREIGN_LICENSE_PLATE = "regex_foreign_license_plate"
    private const val KEY_REGEX_PASSWORD_RANGE = "regex_password_range"
    private const val KEY_REGEX_POSTAL_CODE = "regex_postal_code"
    private const val KEY_REGEX_PASSWORD = "regex_password"
    private const val KEY_REGEX_PASSWORD_ONE_DIGIT_ONE_LETTER = "regex_password_one_digit_one_letter"
    private const val KEY_REGEX_FRAME_NUMBER = "regex_frame_number"
    private const val KEY_REGEX_FISCAL_NUMBER = "regex_fiscal_number"
    private const val KEY_REGEX_SECURITY_FORCE_LICENSE_PLATE = "regex_security_force_license_plate"
    private const val KEY_REGEX_EMAIL = "regex_email"
    private const val KEY_REGEX_LICENSE_PLATE = "regex_license_plate"

    /**
     * More path keys, each read by an override getter that returns its raw string.
     */
    private const val KEY_VVPATH_REGISTER = "vvpath_register"
    private const val KEY_VVPATH_RECOVER_PASSWORD = "vvpath_recover_password"
    private const val KEY_VVPATH_LOYALTY_WELCOME = "vvpath_loyalty_welcome"
    private const val KEY_VVPATH_LOYALTY_REACTIVATION = "vvpath_loyalty_reactivation"
    private const val KEY_VVPATH_LOYALTY_ACTIVATION = "vvpath_loyalty_activation"
    private const val KEY_VVPATH_NEW_IDENTIFIER = "vvpath_new_identifier"
    private const val KEY_VVPATH_SPLIT_BILLING_FAQS = "vvpath_split_billing_faqs"
    private const val KEY_VVPATH_BALANCE_FAQS = "vvpath_balance_faqs"
    private const val KEY_VVPATH_PURCHASE_ACCESSORIES = "vvpath_purchase_accessories"

    private const val KEY_SHOW_BP_BENEFIT = "show_bp_benefit"

    private const val KEY_MAPBOX_API_URL = "mapbox_api_url"
    private const val KEY_MAPBOX_STYLE_URL = "mapbox_style_url"
    private const val KEY_MAPBOX_ACCESS_TOKEN = "mapbox_access_token"

    /**
     * These keys hold JSON text that is parsed and mapped again on every property read, not once
     * at activation.
     */
    private const val KEY_NEWS_WALKTHROUGH = "news_walkthrough"
    private const val KEY_LICENSE_CATEGORIES = "license_categories"
    private const val KEY_BENEFITS = "benefits"
    private const val KEY_SOCIAL_MEDIA = "social_media"
    private const val KEY_ANALYTICS_IDS = "analytics_ids"
    private const val KEY_VOUCHER_WALLET = "voucher_wallet"
    private const val KEY_EXTERNAL_APPS = "external_apps"
    private const val KEY_SHOW_ACCIDENT_STATEMENT = "show_accident_statement"

    /**
     * fetchAndListen receives the subscriber. The lambda taking error then chooses between the
     * fallback and handing error to a_2.j, based on the values the config instance already holds.
     */
    override fun fetchAndActivateRemoteConfig(): a_2 {
        return a_2.h { subscriber -> fetchAndListen(subscriber) }
            .p { error ->
                // On failure, complete anyway if any config values are already available
                val remoteConfig = FirebaseRemoteConfig.getInstance()
                // getAll covers both activated values and in-app default values. A device that
                // fetched before, or an app with defaults set, therefore still runs applyConfig
                // after a failed fetch.
                if (remoteConfig.all.isNotEmpty()) {
                    applyConfig()
                    a_2.f()
                } else {
                    // When nothing is held at all, the original fetch error is passed to a_2.j
                    // unchanged.
                    a_2.j(error)
                }
            }
    }

    /**
     * Uses the shared Firebase instance and routes the outcome of i() to onFetchComplete, together
     * with the captured subscriber.
     */
    private fun fetchAndListen(subscriber: b_2) {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        firebaseRemoteConfig
                .i()
                .d { onFetchComplete(subscriber, it) }
    }

    /**
     * task.r() chooses the branch. applyConfig runs before subscriber.a(), so the package names
     * are already set when the subscriber is notified.
     */
    private fun onFetchComplete(subscriber: b_2, task: j_2<*>) {
        if (task.r()) {
            applyConfig()
            subscriber.a()
        } else {
            // task.m()!! throws if the failed task carries no exception, and in that case onError
            // is never reached.
            subscriber.onError(task.m()!!)
        }
    }

    /**
     * Shared by the success path and the failure fallback. Only the two package names are copied
     * out; every other value stays behind its getter.
     */
    private fun applyConfig() {
        AppConfig.NavigationApps.setGoogleMapsPackage(packageGoogleMaps)
        AppConfig.NavigationApps.setWazePackage(packageWaze)
        applyExtraConfig()
    }

    private fun applyExtraConfig() {}

    //region Getters

    override val maintenance
        get() = FirebaseUtil.getRemoteConfigBoolean(KEY_MAINTENANCE)
    /**
     * Read from an Int key; how a missing or non-numeric value becomes an Int is decided inside
     * FirebaseUtil.
     */
    override val minimumVersion
        get() = FirebaseUtil.getRemoteConfigInt(KEY_MINIMUM_VERSION)
    override val minimumVersionMandatory
        get() = FirebaseUtil.getRemoteConfigBoolean(KEY_MINIMUM_VERSION_MANDATORY)

    /**
     * Both flags are read as Booleans on each access; nothing here records whether a walkthrough
     * or review prompt was already shown.
     */
    override val showNewsWalkthrough
        get() = FirebaseUtil.getRemoteConfigBoolean(KEY_SHOW_NEWS_WALKTHROUGH)
    override val showReview
        get() = FirebaseUtil.getRemoteConfigBoolean(KEY_SHOW_REVIEW)

    /**
     * URL getters return the stored string as is; unlike linkBaseUrl, they add no trailing slash.
     */
    override val baseUrl
        get() = FirebaseUtil.getRemoteConfigString(KEY_BASE_URL)
    override val talrezoWebsiteUrl
        get() = FirebaseUtil.getRemoteConfigString(KEY_TALREZO_WEBSITE_URL)
    override val mobileServicesBaseUrl
        get() = FirebaseUtil.getRemoteConfigString(KEY_MOBILE_SERVICES_BASE_URL)
    override val esegurnetWebsiteUrl
        get() = FirebaseUtil.getRemoteConfigString(KEY_ESEGURNET_WEBSITE_URL)
    override val esegurnetPathReportRedirect
        get() = FirebaseUtil.getRemoteConfigString(KEY_ESEGURNET_PATH_REPORT_REDIRECT)

    /**
     * Path values are returned as strings with nothing joined on; combining them with a base URL
     * is left to callers.
     */
    override val vvpathSubscribeIdentifier
        get() = FirebaseUtil.getRemoteConfigString(KEY_VVPATH_SUBSCRIBE_IDENTIFIER)
    override val vvpathTokenLogin
        get() = FirebaseUtil.getRemoteConfigString(KEY_VVPATH_TOKEN_LOGIN)

    override val clientId
        get() = FirebaseUtil.getRemoteConfigString(KEY_CLIENT_ID)
    override val clientSecret
        get() = FirebaseUtil.getRemoteConfigString(KEY_CLIENT_SECRET)

    override val adobeAppId
        get() = FirebaseUtil.getRemoteConfigString(KEY_ADOBE_APP_ID)

    /**
     * These certificate getters are not part of the interface. They are exposed only through
     * certificates and talreZoCertificates.
     */
    val certificateTalreZo
        get() = FirebaseUtil.getRemoteConfigString(KEY_CERTIFICATE_VIA_VERDE)
    val certificateTalreZoGeo
        get() = FirebaseUtil.getRemoteConfigString(KEY_CERTIFICATE_VIA_VERDE_GEO)
    val certificateHere
        get() = FirebaseUtil.getRemoteConfigString(KEY_CERTIFICATE_HERE)
    val certificateMapbox
        get() = FirebaseUtil.getRemoteConfigString(KEY_CERTIFICATE_MAPBOX)
    val certificateAdobe
        get() = FirebaseUtil.getRemoteConfigString(KEY_CERTIFICATE_ADOBE)
    val certificateGoogle
        get() = FirebaseUtil.getRemoteConfigString(KEY_CERTIFICATE_GOOGLE)
    /**
     * Builds a fresh six-entry list on every read, reading each certificate key again. The names
     * are literals equal to the key constants, and the list runs in alphabetical order of name.
     */
    override val certificates
        get() = listOf(
            Certificate("certificate_adobe", certificateAdobe),
            Certificate("certificate_google", certificateGoogle),
            Certificate("certificate_here", certificateHere),
            Certificate("certificate_mapbox", certificateMapbox),
            Certificate("certificate_via_verde", certificateTalreZo),
            Certificate("certificate_via_verde_geo", certificateTalreZoGeo)
        )
    /**
     * A two-entry subset of certificates with the same names and values, in the same relative
     * order.
     */
    override val talreZoCertificates
        get() = listOf(
            Certificate("certificate_via_verde", certificateTalreZo),
            Certificate("certificate_via_verde_geo", certificateTalreZoGeo)
        )

    /**
     * These are public but not overrides; applyConfig reads both when copying them into
     * AppConfig.NavigationApps.
     */
    val packageWaze
        get() = FirebaseUtil.getRemoteConfigString(KEY_PACKAGE_WAZE)
    val packageGoogleMaps
        get() = FirebaseUtil.getRemoteConfigString(KEY_PACKAGE_GOOGLE_MAPS)

    /**
     * Returned as a String, so callers must parse it themselves before using it as a number.
     */
    override val smartdriveDiscount
        get() = FirebaseUtil.getRemoteConfigString(KEY_SMARTDRIVE_DISCOUNT)

    override val energyPriceParticular
        get() = FirebaseUtil.getRemoteConfigString(KEY_ENERGY_PRICE_PARTICULAR)
    override val energyPriceCompany
        get() = FirebaseUtil.getRemoteConfigString(KEY_ENERGY_PRICE_COMPANY)

    /**
     * Terms, FAQ, support and homepage values come back as raw strings, with individual and
     * company variants under separate keys so each variant can be set on its own.
     */
    override val vvpathTermsOfUse
        get() = FirebaseUtil.getRemoteConfigString(KEY_VVPATH_TERMS_OF_USE)
    override val vvpathTermsOfUseDocument
        get() = FirebaseUtil.getRemoteConfigString(KEY_VVPATH_TERMS_OF_USE_DOCUMENT)
    override val vvpathTermsConditionsSplitBillingAddOn
        get() = FirebaseUtil.getRemoteConfigString(KEY_VVPATH_TERMS_CONDITIONS_SPLIT_BILLING_ADD_ON)
    override val vvpathTermsConditionsEcochoice
        get() = FirebaseUtil.getRemoteConfigString(KEY_VVPATH_TERMS_CONDITIONS_ECOCHOICE)
    override val vvpathTermsConditionsTalreZoEcharging
        get() = FirebaseUtil.getRemoteConfigString(KEY_VVPATH_TERMS_CONDITIONS_VIA_VERDE_ECHARGING)
    override val vvpathTermsConditionsDirectDebit
        get() = FirebaseUtil.getRemoteConfigString(KEY_VVPATH_TERMS_CONDITIONS_DIRECT_DEBIT)
    override val vvpathModalityFaqs
        get() = FirebaseUtil.getRemoteConfigString(KEY_VVPATH_MODALITY_FAQS)
    override val vvpathPrivacyPolicy
        get() = FirebaseUtil.getRemoteConfigString(KEY_VVPATH_PRIVACY_POLICY)
    override val vvpathContracts
        get() = FirebaseUtil.getRemoteConfigString(KEY_VVPATH_CONTRACTS)
    override val vvpathFaqsIndividual
        get() = FirebaseUtil.getRemoteConfigString(KEY_VVPATH_FAQS_INDIVIDUAL)
    override val vvpathFaqsCompany
        get() = FirebaseUtil.getRemoteConfigString(KEY_VVPATH_FAQS_COMPANY)
    override val vvpathSupportIndividual
        get() = FirebaseUtil.getRemoteConfigString(KEY_VVPATH_SUPPORT_INDIVIDUAL)
    override val vvpathSupportCompany
        get() = FirebaseUtil.getRemoteConfigString(KEY_VVPATH_SUPPORT_COMPANY)
    override val vvpathHomepageIndividual
        get() = FirebaseUtil.getRemoteConfigString(KEY_VVPATH_HOMEPAGE_INDIVIDUAL)
    override val vvpathHomepageCompany
        get() = FirebaseUtil.getRemoteConfigString(KEY_VVPATH_HOMEPAGE_COMPANY)

    /**
     * These getters, like the other members here without override, are not part of
     * RemoteConfigRepository; they can only be reached by referring to RemoteConfigRepositoryImpl
     * directly.
     */
    val regexPortuguesePhoneNumber
        get() = FirebaseUtil.getRemoteConfigString(KEY_REGEX_PORTUGUESE_PHONE_NUMBER)
    val regexPortugueseLandline
        get() = FirebaseUtil.getRemoteConfigString(KEY_REGEX_PORTUGUESE_PHONE_LANDLINE)
    val regexForeignLicensePlate
        get() = FirebaseUtil.getRemoteConfigString(KEY_REGEX_FOREIGN_LICENSE_PLATE)
    val regexPasswordRange
        get() = FirebaseUtil.getRemoteConfigString(KEY_REGEX_PASSWORD_RANGE)
    val regexPostalCode
        get() = FirebaseUtil.getRemoteConfigString(KEY_REGEX_POSTAL_CODE)
    val regexPassword
        get() = FirebaseUtil.getRemoteConfigString(KEY_REGEX_PASSWORD)
    val regexPasswordOneDigitOneLetter
        get() = FirebaseUtil.getRemoteConfigString(KEY_REGEX_PASSWORD_ONE_DIGIT_ONE_LETTER)
    val regexFiscalNumber
        get() = FirebaseUtil.getRemoteConfigString(KEY_REGEX_FISCAL_NUMBER)
    val regexFrameNumber
        get() = FirebaseUtil.getRemoteConfigString(KEY_REGEX_FRAME_NUMBER)
    val regexSecurityForceLicensePlate
        get() = FirebaseUtil.getRemoteConfigString(KEY_REGEX_SECURITY_FORCE_LICENSE_PLATE)
    val regexEmail
        get() = FirebaseUtil.getRemoteConfigString(KEY_REGEX_EMAIL)
    val regexLicensePlate
        get() = FirebaseUtil.getRemoteConfigString(KEY_REGEX_LICENSE_PLATE)

    /**
     * The notification hub path and connection string are read as stored; nothing here checks
     * their shape.
     */
    override val azureNotificationHubPath
        get() = FirebaseUtil.getRemoteConfigString(KEY_AZURE_NOTIFICATION_HUB_PATH)
    override val azureConnection
        get() = FirebaseUtil.getRemoteConfigString(KEY_AZURE_CONNECTION)

    /**
     * The slash is appended every time, so a stored value abc reads as abc/ and an already-slashed
     * abc/ reads as abc//.
     */
    val linkBaseUrl
        get() = FirebaseUtil.getRemoteConfigString(KEY_LINK_BASE_URL) + "/"
    val linkApiKey
        get() = FirebaseUtil.getRemoteConfigString(KEY_LINK_API_KEY)

    override val vvpathRegister
        get() = FirebaseUtil.getRemoteConfigString(KEY_VVPATH_REGISTER)
    override val vvpathRecoverPassword
        get() = FirebaseUtil.getRemoteConfigString(KEY_VVPATH_RECOVER_PASSWORD)
    override val vvpathLoyaltyWelcome
        get() = FirebaseUtil.getRemoteConfigString(KEY_VVPATH_LOYALTY_WELCOME)
    override val vvpathLoyaltyReactivation
        get() = FirebaseUtil.getRemoteConfigString(KEY_VVPATH_LOYALTY_REACTIVATION)
    override val vvpathLoyaltyActivation
        get() = FirebaseUtil.getRemoteConfigString(KEY_VVPATH_LOYALTY_ACTIVATION)
    override val vvpathNewIdentifier
        get() = FirebaseUtil.getRemoteConfigString(KEY_VVPATH_NEW_IDENTIFIER)
    override val vvpathSplitBillingFaqs
        get() = FirebaseUtil.getRemoteConfigString(KEY_VVPATH_SPLIT_BILLING_FAQS)
    override val vvpathBalanceFaqs
        get() = FirebaseUtil.getRemoteConfigString(KEY_VVPATH_BALANCE_FAQS)
    override val vvpathPurchaseAccessories
        get() = FirebaseUtil.getRemoteConfigString(KEY_VVPATH_PURCHASE_ACCESSORIES)

    /**
     * Boolean flags such as this one are read live, so a changed value is seen from the next read
     * after activation.
     */
    override val showBpBenefit
        get() = FirebaseUtil.getRemoteConfigBoolean(KEY_SHOW_BP_BENEFIT)

    override val mapboxApiUrl
        get() = FirebaseUtil.getRemoteConfigString(KEY_MAPBOX_API_URL)
    /**
     * Unlike its two neighbours, this getter is not an override, so it sits outside the repository
     * interface.
     */
    val mapboxStyleUrl
        get() = FirebaseUtil.getRemoteConfigString(KEY_MAPBOX_STYLE_URL)
    override val mapboxAccessToken
        get() = FirebaseUtil.getRemoteConfigString(KEY_MAPBOX_ACCESS_TOKEN)

    /**
     * Parses the JSON into NewsWalkthroughListResponse and maps each element of items, giving one
     * domain entry per item in the same order.
     */
    override val newsWalkthrough
        get() = RemoteConfigParser.parse(
            FirebaseUtil.getRemoteConfigString(KEY_NEWS_WALKTHROUGH),
            NewsWalkthroughListResponse::class.java
        ).items.map(NewsWalkthroughMapper::map)

    /**
     * Items are mapped one by one through LicenseCategoryMapper, so an empty items list yields an
     * empty result.
     */
    override val licenseCategories
        get() = RemoteConfigParser.parse(
            FirebaseUtil.getRemoteConfigString(KEY_LICENSE_CATEGORIES),
            LicenseCategoryListResponse::class.java
        ).items.map(LicenseCategoryMapper::map)

    /**
     * Here the whole parsed BenefitsResponse goes to BenefitsMapper in one call, rather than item
     * by item as with the list-shaped keys.
     */
    override val benefits
        get() = BenefitsMapper.map(
            RemoteConfigParser.parse(
                FirebaseUtil.getRemoteConfigString(KEY_BENEFITS),
                BenefitsResponse::class.java
            )
        )

    /**
     * Parsed as one SocialMediaResponse and mapped whole; the JSON is read again on every access,
     * like the other JSON keys.
     */
    override val socialMedia
        get() = SocialMediaMapper.map(
            RemoteConfigParser.parse(
                FirebaseUtil.getRemoteConfigString(KEY_SOCIAL_MEDIA),
                SocialMediaResponse::class.java
            )
        )

    /**
     * Follows the same item-by-item pattern as newsWalkthrough and licenseCategories, using
     * AnalyticsIdListResponse.
     */
    override val analyticsIds
        get() = RemoteConfigParser.parse(
            FirebaseUtil.getRemoteConfigString(KEY_ANALYTICS_IDS),
            AnalyticsIdListResponse::class.java
        ).items.map(AnalyticsIdMapper::map)

    /**
     * Maps the whole object at once, like benefits and socialMedia.
     */
    override val voucherWallet
        get() = VoucherWalletMapper.map(
            RemoteConfigParser.parse(
                FirebaseUtil.getRemoteConfigString(KEY_VOUCHER_WALLET),
                VoucherWalletResponse::class.java
            )
        )

    /**
     * Goes through parseList with the element class, instead of parse with a wrapper type holding
     * items; each returned element is mapped in order.
     */
    override val externalApps
        get() = RemoteConfigParser.parseList(
            FirebaseUtil.getRemoteConfigString(KEY_EXTERNAL_APPS),
            ExternalAppResponse::class.java
        ).map(ExternalAppMapper::map)

    /**
     * Read live like the other flags; FirebaseUtil decides the result when the key is missing.
     */
    override val showAccidentStatement
        get() = FirebaseUtil.getRemoteConfigBoolean(KEY_SHOW_ACCIDENT_STATEMENT)

    //endregion
}
