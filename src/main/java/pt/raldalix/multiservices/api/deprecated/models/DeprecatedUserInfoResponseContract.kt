/*
 * Declares the Gson-mapped body of a user-info reply: profile fields, tier progress fields,
 * several consent and display flags, and the status code, message and error list. Gson fills each
 * property from the JSON key in its @SerializedName. All properties are nullable with null
 * defaults, so a field the server leaves out stays null and cannot be told apart from an explicit
 * JSON null. The nested Code enum maps the "Code" string to a constant, and the class itself has
 * no logic that reads or cross-checks these values.
 */
package pt.raldalix.multiservices.api.deprecated.models

import com.google.gson.annotations.SerializedName
import errors.ApiError

/**
 * Because every parameter has a default, a no-argument constructor also exists, and Gson leaves
 * any absent key at null. Each Boolean? therefore has three states, so callers have to choose how
 * to treat null. Gson reads MovementsNextTier as a Double, so whole and fractional numbers both
 * decode. DateToNextTier is a Long, so a number with a fractional part there makes Gson throw
 * while parsing instead of rounding. The generated equals, hashCode and copy cover all twenty
 * properties.
 */
data class DeprecatedUserInfoResponseContract(
    @SerializedName("UserName") val userName: String? = null,
    @SerializedName("Email") val email: String? = null,
    @SerializedName("ShowVVs") val showVVs: Boolean? = null,
    @SerializedName("Tier") val tier: String? = null,
    @SerializedName("TierChanged") val tierChanged: Boolean? = null,
    @SerializedName("HasAcceptedTermsAndConditions") val hasAcceptedTermsAndConditions: Boolean? = null,
    @SerializedName("HasOnboardingVVPontos") val hasOnboardingVVPontos: Boolean? = null,
    @SerializedName("IsSingleContract") val isSingleContract: Boolean? = null,
    @SerializedName("HasFilledVVDataProtection") val hasFilledVVDataProtection: Boolean? = null,
    @SerializedName("HasFilledLoyDataProtection") val hasFilledLoyDataProtection: Boolean? = null,
    @SerializedName("WithExtendedMarketingInfoField") val withExtendedMarketingInfoField: Boolean? = null,
    @SerializedName("CanReactivateLoyalty") val canReactivateLoyalty: Boolean? = null,
    @SerializedName("ShowReactivationLoyalty") val showReactivationLoyalty: Boolean? = null,
    @SerializedName("MovementsNextTier") val movementsNextTier: Double? = null,
    @SerializedName("DateToNextTier") val dateToNextTier: Long? = null,
    @SerializedName("NextTierName") val nextTierName: String? = null,
    @SerializedName("HasErrors") val hasErrors: Boolean? = null,
    @SerializedName("Errors") val errors: List<ApiError>? = null,
    @SerializedName("Code") val code: Code? = null,
    @SerializedName("Message") val message: String? = null
) {
    // Gson maps each constant through its @SerializedName text, and any "Code" string not listed
    // here decodes to null, not to DEFAULT. The private value field only repeats that text and
    // plays no part in Gson's matching. This enum is a separate type from the Code nested in the
    // debts contract, even though the entries are written the same way.
    enum class Code(private val value: String) {
        /**
         * Each annotation string matches its constant name exactly, and matching is
         * case-sensitive, so "ok" would decode to null, not to OK.
         */
        @SerializedName("DEFAULT") DEFAULT("DEFAULT"),
        @SerializedName("OK") OK("OK"),
        @SerializedName("ERROR_MANDATORY_VALUE") ERROR_MANDATORY_VALUE("ERROR_MANDATORY_VALUE"),
        @SerializedName("ERROR_VALUE_RANGE") ERROR_VALUE_RANGE("ERROR_VALUE_RANGE"),
        @SerializedName("ERROR_VALUE_SYNTAX") ERROR_VALUE_SYNTAX("ERROR_VALUE_SYNTAX"),
        @SerializedName("ERROR_EXISTENCE_VALUE_NOT_SUPPLIED") ERROR_EXISTENCE_VALUE_NOT_SUPPLIED("ERROR_EXISTENCE_VALUE_NOT_SUPPLIED"),
        @SerializedName("ERROR_AUTHENTICATION") ERROR_AUTHENTICATION("ERROR_AUTHENTICATION"),
        @SerializedName("ERROR_AUTHORIZATION") ERROR_AUTHORIZATION("ERROR_AUTHORIZATION"),
        @SerializedName("ERROR_INVALID_AUTHORIZATION") ERROR_INVALID_AUTHORIZATION("ERROR_INVALID_AUTHORIZATION"),
        @SerializedName("ERROR_ALREADY_EXISTS") ERROR_ALREADY_EXISTS("ERROR_ALREADY_EXISTS"),
        @SerializedName("ERROR_DOESNOT_EXISTS") ERROR_DOESNOT_EXISTS("ERROR_DOESNOT_EXISTS"),
        @SerializedName("ERROR_BUSINESS_RULES") ERROR_BUSINESS_RULES("ERROR_BUSINESS_RULES"),
        @SerializedName("ERROR_DATA_POLICY_VIOLATION") ERROR_DATA_POLICY_VIOLATION("ERROR_DATA_POLICY_VIOLATION"),
        @SerializedName("ERROR_INTERNAL_SERVER_ERROR") ERROR_INTERNAL_SERVER_ERROR("ERROR_INTERNAL_SERVER_ERROR"),
        @SerializedName("ERROR_INTERNAL_SERVER_ERROR_CLOSE_CONNECTION") ERROR_INTERNAL_SERVER_ERROR_CLOSE_CONNECTION("ERROR_INTERNAL_SERVER_ERROR_CLOSE_CONNECTION"),
        @SerializedName("ERROR_AUTHENTICATION_ERROR") ERROR_AUTHENTICATION_ERROR("ERROR_AUTHENTICATION_ERROR"),
        @SerializedName("ERROR_SESSION_LIMIT_EXCEEDED") ERROR_SESSION_LIMIT_EXCEEDED("ERROR_SESSION_LIMIT_EXCEEDED"),
        @SerializedName("ERROR_COMMAND_TIMEOUT") ERROR_COMMAND_TIMEOUT("ERROR_COMMAND_TIMEOUT"),
        @SerializedName("ERROR_INVALID_TOKEN") ERROR_INVALID_TOKEN("ERROR_INVALID_TOKEN"),
        @SerializedName("ERROR_TOKEN_USED") ERROR_TOKEN_USED("ERROR_TOKEN_USED"),
        @SerializedName("ERROR_ALREADY_VVOCLIENT") ERROR_ALREADY_VVOCLIENT("ERROR_ALREADY_VVOCLIENT"),
        @SerializedName("ERROR_NO_CONTRACTS_WITH_CONTACTS") ERROR_NO_CONTRACTS_WITH_CONTACTS("ERROR_NO_CONTRACTS_WITH_CONTACTS"),
        @SerializedName("ERROR_NOT_VVOCLIENT") ERROR_NOT_VVOCLIENT("ERROR_NOT_VVOCLIENT"),
        @SerializedName("ERROR_ALREADY_EXISTS_NIF") ERROR_ALREADY_EXISTS_NIF("ERROR_ALREADY_EXISTS_NIF"),
        @SerializedName("ERROR_ALREADY_EXISTS_EMAIL") ERROR_ALREADY_EXISTS_EMAIL("ERROR_ALREADY_EXISTS_EMAIL"),
        @SerializedName("ERROR_NOT_ACCEPTABLE") ERROR_NOT_ACCEPTABLE("ERROR_NOT_ACCEPTABLE"),
        @SerializedName("ERROR_ALREADY_EXISTS_VVMACCOUNT") ERROR_ALREADY_EXISTS_VVMACCOUNT("ERROR_ALREADY_EXISTS_VVMACCOUNT"),
        @SerializedName("ERROR_VVM_AUTHENTICATION") ERROR_VVM_AUTHENTICATION("ERROR_VVM_AUTHENTICATION"),
        @SerializedName("ERROR_ALREADY_VVACOUNT") ERROR_ALREADY_VVACOUNT("ERROR_ALREADY_VVACOUNT"),
        @SerializedName("ERROR_ALREADY_EXISTS_VVMACCOUNTNAME") ERROR_ALREADY_EXISTS_VVMACCOUNTNAME("ERROR_ALREADY_EXISTS_VVMACCOUNTNAME"),
        @SerializedName("ERROR_USER_NOTVVS") ERROR_USER_NOTVVS("ERROR_USER_NOTVVS"),
        @SerializedName("ERROR_USER_NOT_EXISTS") ERROR_USER_NOT_EXISTS("ERROR_USER_NOT_EXISTS"),
        @SerializedName("ERROR_ACCOUNT_BLOCKED") ERROR_ACCOUNT_BLOCKED("ERROR_ACCOUNT_BLOCKED"),
        /**
         * New codes go before the closing semicolon. Until a code the server sends has an entry
         * here, Gson decodes that code as null.
         */
        @SerializedName("ERROS_VOUCHER_INVALID") ERROS_VOUCHER_INVALID("ERROS_VOUCHER_INVALID");
    }
}
