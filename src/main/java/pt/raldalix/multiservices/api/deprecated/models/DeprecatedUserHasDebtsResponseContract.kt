/*
 * Declares the Gson-mapped body of a reply that reports whether a user has debts, along with a
 * status code, a message and a list of errors. Gson fills the class from JSON by matching each
 * @SerializedName key. Every property is nullable and defaults to null, so a key missing from the
 * JSON leaves its property null. The nested Code enum turns the "Code" string into a constant, and
 * nothing in the class checks that the flags, the code and the errors agree with each other.
 */
package pt.raldalix.multiservices.api.deprecated.models

import com.google.gson.annotations.SerializedName
import errors.ApiError

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor. Decoding
 * {"HasDebts":true} gives hasDebts = true and null for the other four properties, so a caller must
 * treat null as "not sent" rather than as false. As a data class it gets equals, hashCode and copy
 * over all five properties, and errors is compared element by element.
 */
data class DeprecatedUserHasDebtsResponseContract(

    @SerializedName("HasDebts") val hasDebts: Boolean? = null,
    @SerializedName("HasErrors") val hasErrors: Boolean? = null,
    @SerializedName("Errors") val errors: List<ApiError>? = null,
    @SerializedName("Code") val code: Code? = null,
    @SerializedName("Message") val message: String? = null
) {
    enum class Code(private val value: String) {
        /**
         * The annotation, the constant name and the value argument are the same text on every
         * entry. Gson's match depends only on the annotation, so renaming a constant without
         * changing its annotation leaves the wire format unchanged.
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
        @SerializedName("ERROS_VOUCHER_INVALID") ERROS_VOUCHER_INVALID("ERROS_VOUCHER_INVALID");
    }
}
