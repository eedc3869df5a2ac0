/*
 * Holds the parsed JSON reply for a customer-care message call: a single Data object of type
 * DeprecatedVVServiceOrderViewContract, plus the status envelope of error flag, error list, status
 * code and message. Gson maps each field by the key in its SerializedName annotation and turns the
 * Code string into a constant of the nested enum. All fields are nullable with null defaults, so
 * absent keys remain null and each field needs a null check before use.
 */
package pt.raldalix.multiservices.api.deprecated.models

import com.google.gson.annotations.SerializedName
import errors.ApiError

/**
 * Default values for all five parameters give Kotlin's no-argument constructor, which Gson uses
 * before assigning the keys it finds. Data-class equality and copy cover all five fields,
 * including the nested data object. hasErrors, errors and code are read independently, and nothing
 * here ties them together, so nothing stops a reply from carrying OK together with a non-empty
 * error list.
 */
data class DeprecatedCustomerCareMessageResponseContract(

    @SerializedName("Data")
    val data: DeprecatedVVServiceOrderViewContract? = null,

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
     * Values: DEFAULT,OK,ERROR_MANDATORY_VALUE,ERROR_VALUE_RANGE,ERROR_VALUE_SYNTAX,ERROR_EXISTENCE_VALUE_NOT_SUPPLIED,ERROR_AUTHENTICATION,ERROR_AUTHORIZATION,ERROR_INVALID_AUTHORIZATION,ERROR_ALREADY_EXISTS,ERROR_DOESNOT_EXISTS,ERROR_BUSINESS_RULES,ERROR_DATA_POLICY_VIOLATION,ERROR_INTERNAL_SERVER_ERROR,ERROR_INTERNAL_SERVER_ERROR_CLOSE_CONNECTION,ERROR_AUTHENTICATION_ERROR,ERROR_SESSION_LIMIT_EXCEEDED,ERROR_COMMAND_TIMEOUT,ERROR_INVALID_TOKEN,ERROR_TOKEN_USED,ERROR_ALREADY_VVOCLIENT,ERROR_NO_CONTRACTS_WITH_CONTACTS,ERROR_NOT_VVOCLIENT,ERROR_ALREADY_EXISTS_NIF,ERROR_ALREADY_EXISTS_EMAIL,ERROR_NOT_ACCEPTABLE,ERROR_ALREADY_EXISTS_VVMACCOUNT,ERROR_VVM_AUTHENTICATION,ERROR_ALREADY_VVACOUNT,ERROR_ALREADY_EXISTS_VVMACCOUNTNAME,ERROR_USER_NOTVVS,ERROR_USER_NOT_EXISTS,ERROR_ACCOUNT_BLOCKED,ERROS_VOUCHER_INVALID
     */
    enum class Code(private val value: String) {
        /**
         * This Code is a separate type from the one in
         * DeprecatedCustomerBusinessProfileResponseContract even though the constants are the
         * same, so a value of one cannot be passed where the other is expected, and comparing them
         * needs the name property. A new server code has to be added to each copy separately.
         */
        @SerializedName(value = "DEFAULT")
        DEFAULT("DEFAULT"),
        /**
         * Gson matches the incoming string exactly and case-sensitively against these annotation
         * values; for example Ok would not match OK, and the field would become null.
         */
        @SerializedName(value = "OK")
        OK("OK"),
        @SerializedName(value = "ERROR_MANDATORY_VALUE")
        ERROR_MANDATORY_VALUE("ERROR_MANDATORY_VALUE"),
        @SerializedName(value = "ERROR_VALUE_RANGE")
        ERROR_VALUE_RANGE("ERROR_VALUE_RANGE"),
        @SerializedName(value = "ERROR_VALUE_SYNTAX")
        ERROR_VALUE_SYNTAX("ERROR_VALUE_SYNTAX"),
        @SerializedName(value = "ERROR_EXISTENCE_VALUE_NOT_SUPPLIED")
        ERROR_EXISTENCE_VALUE_NOT_SUPPLIED("ERROR_EXISTENCE_VALUE_NOT_SUPPLIED"),
        @SerializedName(value = "ERROR_AUTHENTICATION")
        ERROR_AUTHENTICATION("ERROR_AUTHENTICATION"),
        @SerializedName(value = "ERROR_AUTHORIZATION")
        ERROR_AUTHORIZATION("ERROR_AUTHORIZATION"),
        @SerializedName(value = "ERROR_INVALID_AUTHORIZATION")
        ERROR_INVALID_AUTHORIZATION("ERROR_INVALID_AUTHORIZATION"),
        @SerializedName(value = "ERROR_ALREADY_EXISTS")
        ERROR_ALREADY_EXISTS("ERROR_ALREADY_EXISTS"),
        @SerializedName(value = "ERROR_DOESNOT_EXISTS")
        ERROR_DOESNOT_EXISTS("ERROR_DOESNOT_EXISTS"),
        @SerializedName(value = "ERROR_BUSINESS_RULES")
        ERROR_BUSINESS_RULES("ERROR_BUSINESS_RULES"),
        @SerializedName(value = "ERROR_DATA_POLICY_VIOLATION")
        ERROR_DATA_POLICY_VIOLATION("ERROR_DATA_POLICY_VIOLATION"),
        @SerializedName(value = "ERROR_INTERNAL_SERVER_ERROR")
        ERROR_INTERNAL_SERVER_ERROR("ERROR_INTERNAL_SERVER_ERROR"),
        @SerializedName(value = "ERROR_INTERNAL_SERVER_ERROR_CLOSE_CONNECTION")
        ERROR_INTERNAL_SERVER_ERROR_CLOSE_CONNECTION("ERROR_INTERNAL_SERVER_ERROR_CLOSE_CONNECTION"),
        @SerializedName(value = "ERROR_AUTHENTICATION_ERROR")
        ERROR_AUTHENTICATION_ERROR("ERROR_AUTHENTICATION_ERROR"),
        @SerializedName(value = "ERROR_SESSION_LIMIT_EXCEEDED")
        ERROR_SESSION_LIMIT_EXCEEDED("ERROR_SESSION_LIMIT_EXCEEDED"),
        @SerializedName(value = "ERROR_COMMAND_TIMEOUT")
        ERROR_COMMAND_TIMEOUT("ERROR_COMMAND_TIMEOUT"),
        @SerializedName(value = "ERROR_INVALID_TOKEN")
        ERROR_INVALID_TOKEN("ERROR_INVALID_TOKEN"),
        @SerializedName(value = "ERROR_TOKEN_USED")
        ERROR_TOKEN_USED("ERROR_TOKEN_USED"),
        @SerializedName(value = "ERROR_ALREADY_VVOCLIENT")
        ERROR_ALREADY_VVOCLIENT("ERROR_ALREADY_VVOCLIENT"),
        @SerializedName(value = "ERROR_NO_CONTRACTS_WITH_CONTACTS")
        ERROR_NO_CONTRACTS_WITH_CONTACTS("ERROR_NO_CONTRACTS_WITH_CONTACTS"),
        @SerializedName(value = "ERROR_NOT_VVOCLIENT")
        ERROR_NOT_VVOCLIENT("ERROR_NOT_VVOCLIENT"),
        @SerializedName(value = "ERROR_ALREADY_EXISTS_NIF")
        ERROR_ALREADY_EXISTS_NIF("ERROR_ALREADY_EXISTS_NIF"),
        @SerializedName(value = "ERROR_ALREADY_EXISTS_EMAIL")
        ERROR_ALREADY_EXISTS_EMAIL("ERROR_ALREADY_EXISTS_EMAIL"),
        @SerializedName(value = "ERROR_NOT_ACCEPTABLE")
        ERROR_NOT_ACCEPTABLE("ERROR_NOT_ACCEPTABLE"),
        @SerializedName(value = "ERROR_ALREADY_EXISTS_VVMACCOUNT")
        ERROR_ALREADY_EXISTS_VVMACCOUNT("ERROR_ALREADY_EXISTS_VVMACCOUNT"),
        @SerializedName(value = "ERROR_VVM_AUTHENTICATION")
        ERROR_VVM_AUTHENTICATION("ERROR_VVM_AUTHENTICATION"),
        @SerializedName(value = "ERROR_ALREADY_VVACOUNT")
        ERROR_ALREADY_VVACOUNT("ERROR_ALREADY_VVACOUNT"),
        @SerializedName(value = "ERROR_ALREADY_EXISTS_VVMACCOUNTNAME")
        ERROR_ALREADY_EXISTS_VVMACCOUNTNAME("ERROR_ALREADY_EXISTS_VVMACCOUNTNAME"),
        @SerializedName(value = "ERROR_USER_NOTVVS")
        ERROR_USER_NOTVVS("ERROR_USER_NOTVVS"),
        @SerializedName(value = "ERROR_USER_NOT_EXISTS")
        ERROR_USER_NOT_EXISTS("ERROR_USER_NOT_EXISTS"),
        @SerializedName(value = "ERROR_ACCOUNT_BLOCKED")
        ERROR_ACCOUNT_BLOCKED("ERROR_ACCOUNT_BLOCKED"),
        /**
         * The annotation keeps the wire text identical to the constant name, so a code string the
         * server sends beyond this list parses to null rather than failing the whole reply.
         */
        @SerializedName(value = "ERROS_VOUCHER_INVALID")
        ERROS_VOUCHER_INVALID("ERROS_VOUCHER_INVALID")
    }

}
