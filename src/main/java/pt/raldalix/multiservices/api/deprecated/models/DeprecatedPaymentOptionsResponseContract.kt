/*
 * Defines the JSON reply that lists payment references, as mapped by Gson: a flag saying whether
 * the list is full, the DeprecatedPaymentReferenceContract entries, and the same status block of
 * has-errors flag, error list, code and message as the offer reply. Each property is nullable with
 * a null default, so keys missing from the JSON stay null. The nested Code enum converts the code
 * string through its entries' annotations.
 */
package pt.raldalix.multiservices.api.deprecated.models

import com.google.gson.annotations.SerializedName
import errors.ApiError

/**
 * These annotations have no use-site target. Gson's SerializedName is declared only for fields and
 * methods, so Kotlin applies it to the backing field, which is where Gson looks. The element types
 * of paymentReferences and errors are declared non-null, unlike the lists in the offer reply.
 */
data class DeprecatedPaymentOptionsResponseContract(
    @SerializedName("IsFullList")
    val isFullList: Boolean? = null,

    @SerializedName("PaymentReferences")
    val paymentReferences: List<DeprecatedPaymentReferenceContract>? = null,

    @SerializedName("HasErrors")
    val hasErrors: Boolean? = null,

    @SerializedName("Errors")
    val errors: List<ApiError>? = null,

    @SerializedName("Code")
    val code: Code? = null,

    @SerializedName("Message")
    val message: String? = null,
) {
    /**
     * Holds the same entries, in the same order and with the same wire strings, as the offer
     * reply's Code, but as a separate type. A value from one cannot be assigned to the other, and
     * a new code must be added to both enums for both replies to recognise it.
     */
    enum class Code(private val value: String) {
        /**
         * Named arguments show that the string fills value; Gson's mapping still comes from the
         * annotation above, and an unknown code string reads as null.
         */
        @SerializedName("DEFAULT")
        DEFAULT(value = "DEFAULT"),

        @SerializedName("OK")
        OK(value = "OK"),

        @SerializedName("ERROR_MANDATORY_VALUE")
        ERROR_MANDATORY_VALUE(value = "ERROR_MANDATORY_VALUE"),

        @SerializedName("ERROR_VALUE_RANGE")
        ERROR_VALUE_RANGE(value = "ERROR_VALUE_RANGE"),

        @SerializedName("ERROR_VALUE_SYNTAX")
        ERROR_VALUE_SYNTAX(value = "ERROR_VALUE_SYNTAX"),

        @SerializedName("ERROR_EXISTENCE_VALUE_NOT_SUPPLIED")
        ERROR_EXISTENCE_VALUE_NOT_SUPPLIED(value = "ERROR_EXISTENCE_VALUE_NOT_SUPPLIED"),

        @SerializedName("ERROR_AUTHENTICATION")
        ERROR_AUTHENTICATION(value = "ERROR_AUTHENTICATION"),

        @SerializedName("ERROR_AUTHORIZATION")
        ERROR_AUTHORIZATION(value = "ERROR_AUTHORIZATION"),

        @SerializedName("ERROR_INVALID_AUTHORIZATION")
        ERROR_INVALID_AUTHORIZATION(value = "ERROR_INVALID_AUTHORIZATION"),

        @SerializedName("ERROR_ALREADY_EXISTS")
        ERROR_ALREADY_EXISTS(value = "ERROR_ALREADY_EXISTS"),

        @SerializedName("ERROR_DOESNOT_EXISTS")
        ERROR_DOESNOT_EXISTS(value = "ERROR_DOESNOT_EXISTS"),

        @SerializedName("ERROR_BUSINESS_RULES")
        ERROR_BUSINESS_RULES(value = "ERROR_BUSINESS_RULES"),

        @SerializedName("ERROR_DATA_POLICY_VIOLATION")
        ERROR_DATA_POLICY_VIOLATION(value = "ERROR_DATA_POLICY_VIOLATION"),

        @SerializedName("ERROR_INTERNAL_SERVER_ERROR")
        ERROR_INTERNAL_SERVER_ERROR(value = "ERROR_INTERNAL_SERVER_ERROR"),

        @SerializedName("ERROR_INTERNAL_SERVER_ERROR_CLOSE_CONNECTION")
        ERROR_INTERNAL_SERVER_ERROR_CLOSE_CONNECTION(value = "ERROR_INTERNAL_SERVER_ERROR_CLOSE_CONNECTION"),

        @SerializedName("ERROR_AUTHENTICATION_ERROR")
        ERROR_AUTHENTICATION_ERROR(value = "ERROR_AUTHENTICATION_ERROR"),

        @SerializedName("ERROR_SESSION_LIMIT_EXCEEDED")
        ERROR_SESSION_LIMIT_EXCEEDED(value = "ERROR_SESSION_LIMIT_EXCEEDED"),

        @SerializedName("ERROR_COMMAND_TIMEOUT")
        ERROR_COMMAND_TIMEOUT(value = "ERROR_COMMAND_TIMEOUT"),

        @SerializedName("ERROR_INVALID_TOKEN")
        ERROR_INVALID_TOKEN(value = "ERROR_INVALID_TOKEN"),

        @SerializedName("ERROR_TOKEN_USED")
        ERROR_TOKEN_USED(value = "ERROR_TOKEN_USED"),

        @SerializedName("ERROR_ALREADY_VVOCLIENT")
        ERROR_ALREADY_VVOCLIENT(value = "ERROR_ALREADY_VVOCLIENT"),

        @SerializedName("ERROR_NO_CONTRACTS_WITH_CONTACTS")
        ERROR_NO_CONTRACTS_WITH_CONTACTS(value = "ERROR_NO_CONTRACTS_WITH_CONTACTS"),

        @SerializedName("ERROR_NOT_VVOCLIENT")
        ERROR_NOT_VVOCLIENT(value = "ERROR_NOT_VVOCLIENT"),

        @SerializedName("ERROR_ALREADY_EXISTS_NIF")
        ERROR_ALREADY_EXISTS_NIF(value = "ERROR_ALREADY_EXISTS_NIF"),

        @SerializedName("ERROR_ALREADY_EXISTS_EMAIL")
        ERROR_ALREADY_EXISTS_EMAIL(value = "ERROR_ALREADY_EXISTS_EMAIL"),

        @SerializedName("ERROR_NOT_ACCEPTABLE")
        ERROR_NOT_ACCEPTABLE(value = "ERROR_NOT_ACCEPTABLE"),

        @SerializedName("ERROR_ALREADY_EXISTS_VVMACCOUNT")
        ERROR_ALREADY_EXISTS_VVMACCOUNT(value = "ERROR_ALREADY_EXISTS_VVMACCOUNT"),

        @SerializedName("ERROR_VVM_AUTHENTICATION")
        ERROR_VVM_AUTHENTICATION(value = "ERROR_VVM_AUTHENTICATION"),

        @SerializedName("ERROR_ALREADY_VVACOUNT")
        ERROR_ALREADY_VVACOUNT(value = "ERROR_ALREADY_VVACOUNT"),

        @SerializedName("ERROR_ALREADY_EXISTS_VVMACCOUNTNAME")
        ERROR_ALREADY_EXISTS_VVMACCOUNTNAME(value = "ERROR_ALREADY_EXISTS_VVMACCOUNTNAME"),

        @SerializedName("ERROR_USER_NOTVVS")
        ERROR_USER_NOTVVS(value = "ERROR_USER_NOTVVS"),

        @SerializedName("ERROR_USER_NOT_EXISTS")
        ERROR_USER_NOT_EXISTS(value = "ERROR_USER_NOT_EXISTS"),

        @SerializedName("ERROR_ACCOUNT_BLOCKED")
        ERROR_ACCOUNT_BLOCKED(value = "ERROR_ACCOUNT_BLOCKED"),

        /**
         * Kotlin allows the trailing comma after the last entry, so a new entry can be appended
         * without editing this line.
         */
        @SerializedName("ERROS_VOUCHER_INVALID")
        ERROS_VOUCHER_INVALID(value = "ERROS_VOUCHER_INVALID"),
    }
}
