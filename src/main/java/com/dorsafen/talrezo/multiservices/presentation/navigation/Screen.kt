/*
 * Lists the app's navigation destinations as a sealed hierarchy of singleton objects, each
 * carrying a base route string. Destinations that take arguments declare their argument keys as
 * constants. Some of them also pair a routePath template, which holds a {key} placeholder for each
 * argument, with a createRoutePath function that fills the same keys with real values. The
 * template and the concrete path have to use the same keys in the same position (path segment or
 * query), or the values built by createRoutePath will not match the template's placeholders.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import com.dorsafen.commons.core.kotlin.common.buildUriParameters
import com.dorsafen.talrezo.multiservices.presentation.ui.web.extension.replaceUrlIdentifierCharacter
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebScreenNavData

/**
 * Each subclass is a data object, so every destination is a single instance with a fixed route,
 * and a when over Screen can cover all cases.
 */
sealed class Screen(val route: String) {
    data object Splash : Screen("splash") {
        /**
         * Splash, HomePage and LandingPage each use their own deeplink key text, so one key can't
         * be read as another screen's argument.
         */
        const val SINGULAR_DEEPLINK_ARGUMENT = "singular_splash_dl"
        /**
         * Expands to "splash?singular_splash_dl={singular_splash_dl}", with the key used both as
         * the query name and as the placeholder.
         */
        val routePath: String
            get() = "$route?$SINGULAR_DEEPLINK_ARGUMENT={$SINGULAR_DEEPLINK_ARGUMENT}"

        fun createRoutePath(
            deeplink: String? = null,
        ): String {
            // The concrete path comes from buildUriParameters on the base route with a single
            // key/value pair, and deeplink defaults to null when a caller has no deeplink to pass.
            return route.buildUriParameters(SINGULAR_DEEPLINK_ARGUMENT to deeplink)
        }
    }

    data object HomePage : Screen("home_page") {
        const val SINGULAR_DEEPLINK_ARGUMENT = "singular_home_dl"
        val routePath: String
            get() = "$route?$SINGULAR_DEEPLINK_ARGUMENT={$SINGULAR_DEEPLINK_ARGUMENT}"

        fun createRoutePath(
            deeplink: String? = null,
        ): String {
            return route.buildUriParameters(SINGULAR_DEEPLINK_ARGUMENT to deeplink)
        }
    }

    data object GenericError : Screen("generic_error") {
        const val RETRY_ARG_KEY = "retry"
        val routePath: String
            get() = "$route?$RETRY_ARG_KEY={$RETRY_ARG_KEY}"

        /**
         * Builds the query by string interpolation rather than buildUriParameters, and retry is a
         * non-null Boolean, so createRoutePath(true) always yields "generic_error?retry=true".
         */
        fun createRoutePath(retry: Boolean): String =
            "$route?$RETRY_ARG_KEY=$retry"
    }

    data object Unauthorized : Screen("unauthorized")

    data object ElectricTerms : Screen("electric_terms")

    data object CooltraTerms : Screen("cooltra_terms")

    data object Modalities : Screen("modalities")
    data object Balances : Screen("balances")
    data object Vouchers : Screen("vouchers")
    data object Benefits : Screen("benefits")

    data object InitialWalkthroughPage : Screen("walkthrough_landing_page")
    data object WalkthroughProfiles : Screen("walkthrough_profiles")
    data object LandingPage : Screen("landing_page") {
        const val SINGULAR_DEEPLINK_ARGUMENT = "singular_dl"
        val routePath: String
            get() = "$route?$SINGULAR_DEEPLINK_ARGUMENT={$SINGULAR_DEEPLINK_ARGUMENT}"

        fun createRoutePath(
            deeplink: String? = null,
        ): String {
            return route.buildUriParameters(SINGULAR_DEEPLINK_ARGUMENT to deeplink)
        }
    }

    data object Maintenance : Screen("maintenance")

    data object DigitalServices : Screen("digital_services") {
        const val DIGITAL_SERVICES_DEFAULT_ARG_KEY = "digital_services_default"
        val routePath: String
            get() = "$route?$DIGITAL_SERVICES_DEFAULT_ARG_KEY={$DIGITAL_SERVICES_DEFAULT_ARG_KEY}"

        fun createRoutePath(showDefault: Boolean): String {
            // The Boolean is passed as the pair's value, keyed to match the placeholder in
            // routePath above.
            return route.buildUriParameters(DIGITAL_SERVICES_DEFAULT_ARG_KEY to showDefault)
        }
    }
    data object ContractDetail : Screen("contract_details") {
        /**
         * Only the key is declared here, and no template or builder sits on this object.
         */
        const val ALIAS_ARG_KEY = "alias"
    }

    data object Contracts : Screen("contracts")

    data object ContractConsent : Screen("contract_consent")

    data object EditUser : Screen("edit_user")

    data object EditContract : Screen("edit_contract") {
        const val CONTRACT_ID_ARG_KEY = "contractId"
    }

    data object EditQuickAccess : Screen("edit_quick_access")

    data object LocationConsent : Screen("location_consent")

    data object Permissions : Screen("permissions")

    data object UnavailablePermissions : Screen("unavailable_permissions")

    data object Map : Screen("map")

    data object MapFilter : Screen("convergence_map_filter")

    data object MapFilterElectric : Screen("convergence_map_electric_filter")

    data object TollCalculatorMap : Screen("toll_calculator_map")

    data object SOS : Screen("sos") {
        /**
         * Latitude and longitude travel as two separate arguments under these keys.
         */
        const val MY_COORDINATES_LATITUDE_ARGUMENT = "myCoordinatesLatitude"
        const val MY_COORDINATES_LONGITUDE_ARGUMENT = "myCoordinatesLongitude"
    }

    data object PersonalArea : Screen("personal_area")

    data object ServiceDetails : Screen("service_details") {
        const val QUICK_ACCESS_ARG_KEY = "quickAccess"
    }

    data object ExtractFilter : Screen("extract_filter")

    data object MovementFilter : Screen("movement_filter")

    data object ChangePassword : Screen("change_password")

    data object ChangeEmail : Screen("change_email")

    data object ConfirmChangeEmail : Screen("confirm_change_email")

    data object PhoneNumberManagement : Screen("phone_number_management") {
        const val PHONE_NUMBER_ARG_KEY = "phoneNumber"
    }

    data object ExtractDocument : Screen("extract_document") {
        /**
         * The statement id and the document type are two independent arguments.
         */
        const val STATEMENT_ID = "statementId"
        const val PDF_DOCUMENT_TYPE = "pdfDocumentType"
    }

    data object NotificationsConfig : Screen("notifications_config")

    data object Settings : Screen("settings")

    data object AddUser : Screen("add_user")

    data object Consumption : Screen("consumption")

    data object UsageRules: Screen("service_usage_rules") {
        /**
         * The text "serviceUsageProfileId" is distinct from the "profileId" keys used by other
         * screens.
         */
        const val SERVICE_USAGE_PROFILE_ID_ARG_KEY = "serviceUsageProfileId"
    }

    data object EditPaymentMethod : Screen("edit_payment_method") {
        const val PAYMENT_METHOD_REFERENCE_ARG_KEY = "paymentMethodReference"
    }

    data object NonPersonalProfileDetail : Screen("non_personal_profile_detail") {
        const val PROFILE_ID_ARG_KEY = "profileId"
    }

    data object Profiles : Screen("profiles")

    data object About : Screen("about")

    data object Web : Screen("web") {
        const val TITLE_ARG_KEY = "title"

        const val AUTH_ARG_KEY = "isAuth"
        const val ENDPOINT_ARG_KEY = "endpoint"
        const val REQUIRES_BASE_URL_ARG_KEY = "requiresBaseUrl"
        const val DOM_STORAGE_ENABLED_ARG_KEY = "domStorageEnabled"
        /**
         * Title is a required path segment, while the other four arguments are query parameters,
         * giving
         * "web/{title}?isAuth={isAuth}&endpoint={endpoint}&requiresBaseUrl={requiresBaseUrl}&domStorageEnabled={domStorageEnabled}".
         */
        val routePath: String
            get() = "$route/{$TITLE_ARG_KEY}" +
                "?$AUTH_ARG_KEY={$AUTH_ARG_KEY}" +
                "&$ENDPOINT_ARG_KEY={$ENDPOINT_ARG_KEY}" +
                "&$REQUIRES_BASE_URL_ARG_KEY={$REQUIRES_BASE_URL_ARG_KEY}" +
                "&$DOM_STORAGE_ENABLED_ARG_KEY={$DOM_STORAGE_ENABLED_ARG_KEY}"

        fun createRoutePath(navData: WebScreenNavData): String {
            // A null title is replaced by the literal "title", so the path segment is never left
            // empty. The endpoint goes through replaceUrlIdentifierCharacter before insertion, and
            // the other values are inserted as their string form. For example, a null title with
            // isAuth true, requiresBaseUrl false and domStorageEnabled true gives
            // "web/title?isAuth=true&endpoint=…&requiresBaseUrl=false&domStorageEnabled=true".
            return "$route/${navData.title ?: "title"}" +
                    "?$AUTH_ARG_KEY=${navData.isAuth}" +
                    "&$ENDPOINT_ARG_KEY=${navData.endpoint.replaceUrlIdentifierCharacter()}" +
                    "&$REQUIRES_BASE_URL_ARG_KEY=${navData.requiresBaseUrl}" +
                    "&$DOM_STORAGE_ENABLED_ARG_KEY=${navData.domStorageEnabled}"
        }
    }

    data object Account : Screen("account")

    data object Extracts : Screen("extracts")

    data object ModalityDetail : Screen("modality_detail") {
        const val MODALITY_ID_ARG_KEY = "modalityId"
    }

    /**
     * Uses the same "modalityId" key text as ModalityDetail.
     */
    data object ModalitySplitBillAgreementDetail : Screen("modality_split_bill_agreement_detail") {
        const val MODALITY_ID_ARG_KEY = "modalityId"
    }

    data object PaymentMethodProblem : Screen("payment_method_problem") {
        const val DIGITAL_SERVICE_TYPE_ARG_KEY = "digitalServiceType"
        val routePath: String
            get() = "$route?$DIGITAL_SERVICE_TYPE_ARG_KEY={$DIGITAL_SERVICE_TYPE_ARG_KEY}"

        fun createRoutePath(digitalServiceType: String): String {
            // The service type string becomes the single value for the key that routePath
            // declares.
            return route.buildUriParameters(DIGITAL_SERVICE_TYPE_ARG_KEY to digitalServiceType)
        }
    }

    data object ProfileMovements : Screen("profile_movements") {
        /**
         * Holds the same "profileId" text as NonPersonalProfileDetail.PROFILE_ID_ARG_KEY, under a
         * different constant name.
         */
        const val PROFILE_ID = "profileId"
    }

    data object MovementDetail : Screen("movement_detail") {
        const val SELECTED_MOVEMENT_IDENTIFIER = "selectedMovementIdentifier"
    }

    data object ConsumptionsMovements : Screen("consumptions_movements")
}
