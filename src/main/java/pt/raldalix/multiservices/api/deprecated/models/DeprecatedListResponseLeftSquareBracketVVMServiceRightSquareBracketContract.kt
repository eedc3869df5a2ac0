/*
 * Holds one list response decoded by Gson whose "Data" key carries DeprecatedVVMServiceContract
 * items, together with a row count, an error flag, a list of ApiError entries, a status code and a
 * message. The item type lives in this same package, so it needs no import, while ApiError comes
 * from the models package. Its nested Code enum is a separate type from the one in the
 * ModalityCondition response class, even though the constants match. A Code value from one cannot
 * be assigned to the other without mapping it by name or value.
 */
package pt.raldalix.multiservices.api.deprecated.models

import com.google.gson.annotations.SerializedName

import models.ApiError

/**
 * With every parameter defaulting to null, a payload that omits any key still builds an instance
 * through the generated no-argument constructor, and that property stays null. Data-class equality
 * compares the lists by content, so two responses with equal items and equal fields are equal. The
 * fields are never cross-checked, so nothing here stops a true hasErrors from coming with an OK
 * code or an empty errors list.
 */
data class DeprecatedListResponseLeftSquareBracketVVMServiceRightSquareBracketContract (

    @SerializedName("Data") val data: kotlin.collections.List<DeprecatedVVMServiceContract>? = null,

    @SerializedName("TotalRows") val totalRows: kotlin.Int? = null,

    @SerializedName("HasErrors") val hasErrors: kotlin.Boolean? = null,

    @SerializedName("Errors") val errors: kotlin.collections.List<ApiError>? = null,

    @SerializedName("Code") val code: DeprecatedListResponseLeftSquareBracketVVMServiceRightSquareBracketContract.Code? = null,

    @SerializedName("Message") val message: kotlin.String? = null
) {

    /**
     * Values: DEFAULT,OK,ERROR_MANDATORY_VALUE,ERROR_VALUE_RANGE,ERROR_VALUE_SYNTAX,ERROR_EXISTENCE_VALUE_NOT_SUPPLIED,ERROR_AUTHENTICATION,ERROR_AUTHORIZATION,ERROR_INVALID_AUTHORIZATION,ERROR_ALREADY_EXISTS,ERROR_DOESNOT_EXISTS,ERROR_BUSINESS_RULES,ERROR_DATA_POLICY_VIOLATION,ERROR_INTERNAL_SERVER_ERROR,ERROR_INTERNAL_SERVER_ERROR_CLOSE_CONNECTION,ERROR_AUTHENTICATION_ERROR,ERROR_SESSION_LIMIT_EXCEEDED,ERROR_COMMAND_TIMEOUT,ERROR_INVALID_TOKEN,ERROR_TOKEN_USED,ERROR_ALREADY_VVOCLIENT,ERROR_NO_CONTRACTS_WITH_CONTACTS,ERROR_NOT_VVOCLIENT,ERROR_ALREADY_EXISTS_NIF,ERROR_ALREADY_EXISTS_EMAIL,ERROR_NOT_ACCEPTABLE,ERROR_ALREADY_EXISTS_VVMACCOUNT,ERROR_VVM_AUTHENTICATION,ERROR_ALREADY_VVACOUNT,ERROR_ALREADY_EXISTS_VVMACCOUNTNAME,ERROR_USER_NOTVVS,ERROR_USER_NOT_EXISTS,ERROR_ACCOUNT_BLOCKED,ERROS_VOUCHER_INVALID
     */
    enum class Code(val value: kotlin.String){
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
         * The trailing constant has no comma and ends the list. A new constant can go before it
         * with a comma, or after it once a comma is added here, and its annotation text must equal
         * the wire string exactly.
         */
        @SerializedName("ERROS_VOUCHER_INVALID") ERROS_VOUCHER_INVALID("ERROS_VOUCHER_INVALID")
    }

}
