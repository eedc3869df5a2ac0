/*
 * Holds a user account record that Gson decodes from a JSON response: profile and contact details,
 * loyalty tier and balance figures, consent flags, account capability flags and the outcome of the
 * call. Each JSON key is bound to a property through @SerializedName, so a Kotlin name can differ
 * from its capitalised wire key, as with DDMClientId mapping to ddMClientId. Every property is
 * nullable and defaults to null. A response that carries only the error fields, or only part of
 * the profile, therefore still decodes into this same type. The nested Code enum turns the textual
 * result code into a constant.
 */
package pt.raldalix.multiservices.api.deprecated.models

import com.google.gson.annotations.SerializedName
import gt.AddAssociatedUserViewState
import gt.ApiError
import gt.LastExtract

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Gson
 * can call it before setting fields from JSON, so keys missing from the payload stay null instead
 * of becoming 0 or false. Nullable Boolean, Int, Double and Long let callers tell an absent value
 * from an explicit false or zero, for example a missing HasErrors versus HasErrors false. As a
 * data class, equality and hashCode compare every property, with lists compared by content, so two
 * records that differ only in Message are unequal.
 */
data class DeprecatedUserContract(
    @SerializedName("Id") val id: Int? = null,
    @SerializedName("UserToken") val userToken: String? = null,
    @SerializedName("Status") val status: Int? = null,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("Email") val email: String? = null,
    @SerializedName("FiscalNumber") val fiscalNumber: String? = null,
    @SerializedName("Phone") val phone: String? = null,
    @SerializedName("Mobile") val mobile: String? = null,
    @SerializedName("Address") val address: String? = null,
    @SerializedName("PostalCode") val postalCode: String? = null,
    @SerializedName("City") val city: String? = null,
    @SerializedName("CountryId") val countryId: String? = null,
    @SerializedName("ShowVVs") val showVVs: Boolean? = null,
    @SerializedName("Tier") val tier: String? = null,
    @SerializedName("TierChanged") val tierChanged: Boolean? = null,
    @SerializedName("PasswordIdDirty") val passwordIdDirty: Boolean? = null,
    @SerializedName("IsCompany") val isCompany: Boolean? = null,
    @SerializedName("IsLegacyClient") val isLegacyClient: Boolean? = null,
    @SerializedName("HasContract") val hasContract: Boolean? = null,
    @SerializedName("HasVVM") val hasVVM: Boolean? = null,
    @SerializedName("IsSubUser") val isSubUser: Boolean? = null,
    @SerializedName("HasAcceptedTermsAndConditions") val hasAcceptedTermsAndConditions: Boolean? = null,
    @SerializedName("HasOnboardingVVPontos") val hasOnboardingVVPontos: Boolean? = null,
    @SerializedName("DisallowMarketing") val disallowMarketing: Boolean? = null,
    @SerializedName("DisallowDataTransmission") val disallowDataTransmission: Boolean? = null,
    @SerializedName("DeniedActions") val deniedActions: List<String>? = null,
    @SerializedName("CurrentBalance") val currentBalance: Double? = null,
    @SerializedName("CurrentConsumed") val currentConsumed: Double? = null,
    @SerializedName("LastExtract") val lastExtract: LastExtract? = null,
    @SerializedName("IsSingleContract") val isSingleContract: Boolean? = null,
    @SerializedName("HasFilledVVDataProtection") val hasFilledVVDataProtection: Boolean? = null,
    @SerializedName("HasFilledLoyDataProtection") val hasFilledLoyDataProtection: Boolean? = null,
    @SerializedName("WithExtendedMarketingInfoField") val withExtendedMarketingInfoField: Boolean? = null,
    @SerializedName("NextModifiedSegmentsDate") val nextModifiedSegmentsDate: Long? = null,
    @SerializedName("BalanceToExpire") val balanceToExpire: Double? = null,
    @SerializedName("NextTierName") val nextTierName: String? = null,
    @SerializedName("HasIdentifiers") val hasIdentifiers: Boolean? = null,
    @SerializedName("CanReactivateLoyalty") val canReactivateLoyalty: Boolean? = null,
    @SerializedName("ShowReactivationLoyalty") val showReactivationLoyalty: Boolean? = null,
    @SerializedName("AssociatedClientAccess") val associatedClientAccess: AddAssociatedUserViewState? = null,
    @SerializedName("IsSecurityForce") val isSecurityForce: Boolean? = null,
    @SerializedName("ShowLanguageWarning") val showLanguageWarning: Boolean? = null,
    @SerializedName("DefaultLanguage") val defaultLanguage: String? = null,
    @SerializedName("VisitorsOnly") val visitorsOnly: Boolean? = null,
    @SerializedName("VisitorsWithAnothers") val visitorsWithAnothers: Boolean? = null,
    @SerializedName("CanHaveVVVantagens") val canHaveVVVantagens: Boolean? = null,
    @SerializedName("DDMClientId") val ddMClientId: Int? = null,
    @SerializedName("IsVisitorLegacy") val isVisitorLegacy: Boolean? = null,
    @SerializedName("IsGoTollBeyond") val isGoTollBeyond: Boolean? = null,
    @SerializedName("IsGoToll") val isGoToll: Boolean? = null,
    @SerializedName("MovementsNextTier") val movementsNextTier: Double? = null,
    @SerializedName("DateToNextTier") val dateToNextTier: Long? = null,
    @SerializedName("HasErrors") val hasErrors: Boolean? = null,
    @SerializedName("Errors") val errors: List<ApiError>? = null,
    @SerializedName("Code") val code: Code? = null,
    @SerializedName("Message") val message: String? = null
) {
    // Each constant carries the same string in its @SerializedName and in its value. Gson matches
    // JSON text against the annotation, so the wire string must match exactly, case included. A
    // Code string that is not listed here is read by Gson as null for the code property rather
    // than failing the whole parse.
    enum class Code(private val `value`: String) {
        /**
         * DEFAULT and OK are separate constants, so a success check that compares only against OK
         * will not accept DEFAULT.
         */
        @SerializedName("DEFAULT") DEFAULT("DEFAULT"),
        @SerializedName("OK") OK("OK"),
        @SerializedName("ERROR_MANDATORY_VALUE") ERROR_MANDATORY_VALUE("ERROR_MANDATORY_VALUE"),
        @SerializedName("ERROR_VALUE_RANGE") ERROR_VALUE_RANGE("ERROR_VALUE_RANGE"),
        @SerializedName("ERROR_VALUE_SYNTAX") ERROR_VALUE_SYNTAX("ERROR_VALUE_SYNTAX"),
        /**
         * When a line would be long, the annotation sits on its own line, and it still applies to
         * the constant that follows it.
         */
        @SerializedName("ERROR_EXISTENCE_VALUE_NOT_SUPPLIED")
        ERROR_EXISTENCE_VALUE_NOT_SUPPLIED("ERROR_EXISTENCE_VALUE_NOT_SUPPLIED"),
        @SerializedName("ERROR_AUTHENTICATION") ERROR_AUTHENTICATION("ERROR_AUTHENTICATION"),
        @SerializedName("ERROR_AUTHORIZATION") ERROR_AUTHORIZATION("ERROR_AUTHORIZATION"),
        @SerializedName("ERROR_INVALID_AUTHORIZATION")
        ERROR_INVALID_AUTHORIZATION("ERROR_INVALID_AUTHORIZATION"),
        @SerializedName("ERROR_ALREADY_EXISTS") ERROR_ALREADY_EXISTS("ERROR_ALREADY_EXISTS"),
        @SerializedName("ERROR_DOESNOT_EXISTS") ERROR_DOESNOT_EXISTS("ERROR_DOESNOT_EXISTS"),
        @SerializedName("ERROR_BUSINESS_RULES") ERROR_BUSINESS_RULES("ERROR_BUSINESS_RULES"),
        @SerializedName("ERROR_DATA_POLICY_VIOLATION")
        ERROR_DATA_POLICY_VIOLATION("ERROR_DATA_POLICY_VIOLATION"),
        @SerializedName("ERROR_INTERNAL_SERVER_ERROR")
        ERROR_INTERNAL_SERVER_ERROR("ERROR_INTERNAL_SERVER_ERROR"),
        @SerializedName("ERROR_INTERNAL_SERVER_ERROR_CLOSE_CONNECTION")
        ERROR_INTERNAL_SERVER_ERROR_CLOSE_CONNECTION("ERROR_INTERNAL_SERVER_ERROR_CLOSE_CONNECTION"),
        @SerializedName("ERROR_AUTHENTICATION_ERROR")
        ERROR_AUTHENTICATION_ERROR("ERROR_AUTHENTICATION_ERROR"),
        @SerializedName("ERROR_SESSION_LIMIT_EXCEEDED")
        ERROR_SESSION_LIMIT_EXCEEDED("ERROR_SESSION_LIMIT_EXCEEDED"),
        @SerializedName("ERROR_COMMAND_TIMEOUT") ERROR_COMMAND_TIMEOUT("ERROR_COMMAND_TIMEOUT"),
        @SerializedName("ERROR_INVALID_TOKEN") ERROR_INVALID_TOKEN("ERROR_INVALID_TOKEN"),
        @SerializedName("ERROR_TOKEN_USED") ERROR_TOKEN_USED("ERROR_TOKEN_USED"),
        @SerializedName("ERROR_ALREADY_VVOCLIENT") ERROR_ALREADY_VVOCLIENT("ERROR_ALREADY_VVOCLIENT"),
        @SerializedName("ERROR_NO_CONTRACTS_WITH_CONTACTS")
        ERROR_NO_CONTRACTS_WITH_CONTACTS("ERROR_NO_CONTRACTS_WITH_CONTACTS"),
        @SerializedName("ERROR_NOT_VVOCLIENT") ERROR_NOT_VVOCLIENT("ERROR_NOT_VVOCLIENT"),
        @SerializedName("ERROR_ALREADY_EXISTS_NIF") ERROR_ALREADY_EXISTS_NIF("ERROR_ALREADY_EXISTS_NIF"),
        @SerializedName("ERROR_ALREADY_EXISTS_EMAIL") ERROR_ALREADY_EXISTS_EMAIL("ERROR_ALREADY_EXISTS_EMAIL"),
        @SerializedName("ERROR_NOT_ACCEPTABLE") ERROR_NOT_ACCEPTABLE("ERROR_NOT_ACCEPTABLE"),
        @SerializedName("ERROR_ALREADY_EXISTS_VVMACCOUNT")
        ERROR_ALREADY_EXISTS_VVMACCOUNT("ERROR_ALREADY_EXISTS_VVMACCOUNT"),
        @SerializedName("ERROR_VVM_AUTHENTICATION") ERROR_VVM_AUTHENTICATION("ERROR_VVM_AUTHENTICATION"),
        @SerializedName("ERROR_ALREADY_VVACOUNT") ERROR_ALREADY_VVACOUNT("ERROR_ALREADY_VVACOUNT"),
        @SerializedName("ERROR_ALREADY_EXISTS_VVMACCOUNTNAME")
        ERROR_ALREADY_EXISTS_VVMACCOUNTNAME("ERROR_ALREADY_EXISTS_VVMACCOUNTNAME"),
        @SerializedName("ERROR_USER_NOTVVS") ERROR_USER_NOTVVS("ERROR_USER_NOTVVS"),
        @SerializedName("ERROR_USER_NOT_EXISTS") ERROR_USER_NOT_EXISTS("ERROR_USER_NOT_EXISTS"),
        @SerializedName("ERROR_ACCOUNT_BLOCKED") ERROR_ACCOUNT_BLOCKED("ERROR_ACCOUNT_BLOCKED"),
        @SerializedName("ERROS_VOUCHER_INVALID") ERROS_VOUCHER_INVALID("ERROS_VOUCHER_INVALID"),
    }
}
