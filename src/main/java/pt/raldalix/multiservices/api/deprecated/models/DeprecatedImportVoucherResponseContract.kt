/*
 * Holds the decoded JSON reply of a voucher import: a title, several outcome flags, the kind of
 * campaign benefit, an error list, a result code and a message. Gson maps each PascalCase key
 * named in @SerializedName onto its camelCase property. It turns the "CampaignBenefitType" and
 * "Code" strings into the two nested enums through the annotations on their constants. All
 * properties are nullable and default to null, so keys missing from the reply leave them null.
 */
package pt.raldalix.multiservices.api.deprecated.models

import com.google.gson.annotations.SerializedName

import errors.ApiError

/**
 * With defaults on every parameter, Kotlin adds a no-argument constructor, so Gson can build the
 * object and set only the fields present in the JSON. Each Boolean flag can be true, false or
 * null, and code reading the flags must decide what null means.
 */
data class DeprecatedImportVoucherResponseContract(
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("SucessToImport")
    val sucessToImport: Boolean? = null,
    @SerializedName("InvalidCode")
    val invalidCode: Boolean? = null,
    @SerializedName("AlreadyImported")
    val alreadyImported: Boolean? = null,
    @SerializedName("IsExpired")
    val isExpired: Boolean? = null,
    @SerializedName("InvalidUserVoucher")
    val invalidUserVoucher: Boolean? = null,
    @SerializedName("IsBlocked")
    val isBlocked: Boolean? = null,
    @SerializedName("TollBalanceSucess")
    val tollBalanceSucess: Boolean? = null,
    @SerializedName("CampaignBenefitType")
    val campaignBenefitType: CampaignBenefitType? = null,
    @SerializedName("HasErrors")
    val hasErrors: Boolean? = null,
    @SerializedName("Errors")
    val errors: List<ApiError>? = null,
    @SerializedName("Code")
    val code: Code? = null,
    @SerializedName("Message")
    val message: String? = null
) {
    /**
     * Gson decodes the "CampaignBenefitType" string by these annotation names, which are
     * case-sensitive and in PascalCase, unlike the Code constants. With Gson's default enum
     * handling, an unrecognised string yields null for campaignBenefitType.
     */
    enum class CampaignBenefitType(private val value: String) {
        @SerializedName("TollBalance") TollBalance("TollBalance"),
        @SerializedName("Value") Value("Value"),
        @SerializedName("Price") Price("Price"),
        @SerializedName("Percentage") Percentage("Percentage"),
        @SerializedName("PromoCode") PromoCode("PromoCode");
    }

    /**
     * Holds the same constants and wire names as the Code enum of the IBAN reply, but the two are
     * separate nested types. A value of one cannot be passed where the other is expected, and an
     * entry added to one is not added to the other.
     */
    enum class Code(private val value: String) {

        @SerializedName("DEFAULT")
        DEFAULT("DEFAULT"),

        @SerializedName("OK")
        OK("OK"),

        @SerializedName("ERROR_MANDATORY_VALUE")
        ERROR_MANDATORY_VALUE("ERROR_MANDATORY_VALUE"),

        @SerializedName("ERROR_VALUE_RANGE")
        ERROR_VALUE_RANGE("ERROR_VALUE_RANGE"),

        @SerializedName("ERROR_VALUE_SYNTAX")
        ERROR_VALUE_SYNTAX("ERROR_VALUE_SYNTAX"),

        @SerializedName("ERROR_EXISTENCE_VALUE_NOT_SUPPLIED")
        ERROR_EXISTENCE_VALUE_NOT_SUPPLIED("ERROR_EXISTENCE_VALUE_NOT_SUPPLIED"),

        @SerializedName("ERROR_AUTHENTICATION")
        ERROR_AUTHENTICATION("ERROR_AUTHENTICATION"),

        @SerializedName("ERROR_AUTHORIZATION")
        ERROR_AUTHORIZATION("ERROR_AUTHORIZATION"),

        @SerializedName("ERROR_INVALID_AUTHORIZATION")
        ERROR_INVALID_AUTHORIZATION("ERROR_INVALID_AUTHORIZATION"),

        @SerializedName("ERROR_ALREADY_EXISTS")
        ERROR_ALREADY_EXISTS("ERROR_ALREADY_EXISTS"),

        @SerializedName("ERROR_DOESNOT_EXISTS")
        ERROR_DOESNOT_EXISTS("ERROR_DOESNOT_EXISTS"),

        @SerializedName("ERROR_BUSINESS_RULES")
        ERROR_BUSINESS_RULES("ERROR_BUSINESS_RULES"),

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

        @SerializedName("ERROR_COMMAND_TIMEOUT")
        ERROR_COMMAND_TIMEOUT("ERROR_COMMAND_TIMEOUT"),

        @SerializedName("ERROR_INVALID_TOKEN")
        ERROR_INVALID_TOKEN("ERROR_INVALID_TOKEN"),

        @SerializedName("ERROR_TOKEN_USED")
        ERROR_TOKEN_USED("ERROR_TOKEN_USED"),

        @SerializedName("ERROR_ALREADY_VVOCLIENT")
        ERROR_ALREADY_VVOCLIENT("ERROR_ALREADY_VVOCLIENT"),

        @SerializedName("ERROR_NO_CONTRACTS_WITH_CONTACTS")
        ERROR_NO_CONTRACTS_WITH_CONTACTS("ERROR_NO_CONTRACTS_WITH_CONTACTS"),

        @SerializedName("ERROR_NOT_VVOCLIENT")
        ERROR_NOT_VVOCLIENT("ERROR_NOT_VVOCLIENT"),

        @SerializedName("ERROR_ALREADY_EXISTS_NIF")
        ERROR_ALREADY_EXISTS_NIF("ERROR_ALREADY_EXISTS_NIF"),

        @SerializedName("ERROR_ALREADY_EXISTS_EMAIL")
        ERROR_ALREADY_EXISTS_EMAIL("ERROR_ALREADY_EXISTS_EMAIL"),

        @SerializedName("ERROR_NOT_ACCEPTABLE")
        ERROR_NOT_ACCEPTABLE("ERROR_NOT_ACCEPTABLE"),

        @SerializedName("ERROR_ALREADY_EXISTS_VVMACCOUNT")
        ERROR_ALREADY_EXISTS_VVMACCOUNT("ERROR_ALREADY_EXISTS_VVMACCOUNT"),

        @SerializedName("ERROR_VVM_AUTHENTICATION")
        ERROR_VVM_AUTHENTICATION("ERROR_VVM_AUTHENTICATION"),

        @SerializedName("ERROR_ALREADY_VVACOUNT")
        ERROR_ALREADY_VVACOUNT("ERROR_ALREADY_VVACOUNT"),

        @SerializedName("ERROR_ALREADY_EXISTS_VVMACCOUNTNAME")
        ERROR_ALREADY_EXISTS_VVMACCOUNTNAME("ERROR_ALREADY_EXISTS_VVMACCOUNTNAME"),

        @SerializedName("ERROR_USER_NOTVVS")
        ERROR_USER_NOTVVS("ERROR_USER_NOTVVS"),

        @SerializedName("ERROR_USER_NOT_EXISTS")
        ERROR_USER_NOT_EXISTS("ERROR_USER_NOT_EXISTS"),

        @SerializedName("ERROR_ACCOUNT_BLOCKED")
        ERROR_ACCOUNT_BLOCKED("ERROR_ACCOUNT_BLOCKED"),

        /**
         * As with every constant here, the annotation text must equal the server's string exactly
         * for Gson to select this entry on decode and to write it back the same way on encode.
         */
        @SerializedName("ERROS_VOUCHER_INVALID")
        ERROS_VOUCHER_INVALID("ERROS_VOUCHER_INVALID");
    }
}
