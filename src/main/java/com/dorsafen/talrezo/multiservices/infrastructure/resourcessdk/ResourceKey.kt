/*
 * Holds the string keys used to look up remote configuration values. Each data object of the
 * sealed class groups the keys for one settings area and carries only constants, and
 * ResourcesSdkDataProvider passes these constants to resourcesApi.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.resourcessdk

/**
 * The nested data objects are the only subtypes and hold no state. Each constant must match the
 * remote parameter name exactly, because changing a string changes which value is read.
 */
sealed class ResourceKey {
    data object Certificates : ResourceKey() {
        /**
         * getCertificatesEntity expects this key's value to be a JSON object that maps hostnames
         * to lists of certificate strings.
         */
        const val CERTIFICATES_MAP_KEY = "via_verde_certificates_map"
        const val PATTERN_KEY = "via_verde_certificate_pinner_pattern"
    }

    data object SalesForce : ResourceKey() {
        const val APP_ID = "salesforce_app_id"
        const val ACCESS_TOKEN = "salesforce_access_token"
        const val MID = "salesforce_mid"
        const val SENDER_ID = "salesforce_sender_id"
        const val SERVER_URL = "salesforce_url"
    }

    data object Singular : ResourceKey() {
        const val API_KEY = "singular_apiKey"
        const val SECRET = "singular_secret"
    }

    data object SettingsCooltra : ResourceKey() {
        const val PROXIMITY_VALIDATION = "proximity_validation"
        const val PROXIMITY_RADIUS = "proximity_radius"
        /**
         * getUrlsEntity reads this key together with the WebViewUrl keys, not with the other
         * proximity settings.
         */
        const val WEB_CHAT = "cooltra_web_chat"
    }

    data object SettingsParkingHelper : ResourceKey() {
        const val ZONE_COVERED_IN_METERS = "zone_covered_in_meters"
    }

    data object WebViewUrl : ResourceKey() {
        const val WEB_SITE_BASE_URL = "talrezo_website_base_url"
        const val TERMS_AND_CONDITIONS_URL = "terms_and_conditions_url"
        const val INTERNAL_DEEPLINK_URL = "internal_deeplink_url"
    }

    data object SettingsCache : ResourceKey() {
        /**
         * getCacheExpiryTime expects this key's value to be a JSON object that maps names to whole
         * numbers.
         */
        const val CACHE_KEY = "cache"
    }

    data object Here : ResourceKey() {
        const val API_KEY = "here_api_key"
    }

    data object SettingsAuthentication : ResourceKey() {
        const val CLIENT_ID = "authentication_client_id"
        const val ANONYMOUS_CLIENT_ID = "anonymous_client_id"
        const val ANONYMOUS_CLIENT_SECRET = "anonymous_client_secret"
    }
}
