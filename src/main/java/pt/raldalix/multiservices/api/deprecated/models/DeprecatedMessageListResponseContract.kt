/*
 * Holds one message-list reply as Gson reads it from JSON. Each property is filled from the key
 * named in its @SerializedName, and the nested Code enum turns the "Code" string into a constant.
 * Every property is nullable with a null default, so a key missing from the payload leaves that
 * property null and callers must check before use. The class only carries data, and nothing in it
 * checks that the fields agree with each other.
 */
package pt.raldalix.multiservices.api.deprecated.models

import com.google.gson.annotations.SerializedName
import api.ApiError

/**
 * Every constructor parameter has a default, so on the JVM Kotlin also emits a no-argument
 * constructor that builds an instance with all six properties null. As a data class, equals and
 * hashCode compare all six properties, and messageList and errors compare element by element.
 * totalRecords is read from the payload and is not counted from messageList, so a list of 20 items
 * with totalRecords 135 is accepted as it is.
 */
data class DeprecatedMessageListResponseContract (

    @SerializedName("MessageList")
    val messageList: kotlin.collections.List<DeprecatedVVServiceOrderViewContract>? = null,

    @SerializedName("TotalRecords")
    val totalRecords: kotlin.Int? = null,

    @SerializedName("HasErrors")
    val hasErrors: kotlin.Boolean? = null,

    @SerializedName("Errors")
    val errors: kotlin.collections.List<ApiError>? = null,

    @SerializedName("Code")
    val code: DeprecatedMessageListResponseContract.Code? = null,

    @SerializedName("Message")
    val message: kotlin.String? = null

) {

    /**
     * Values: DEFAULT,OK,ERROR_MANDATORY_VALUE,ERROR_VALUE_RANGE,ERROR_VALUE_SYNTAX,ERROR_EXISTENCE_VALUE_NOT_SUPPLIED,ERROR_AUTHENTICATION,ERROR_AUTHORIZATION,ERROR_INVALID_AUTHORIZATION,ERROR_ALREADY_EXISTS,ERROR_DOESNOT_EXISTS,ERROR_BUSINESS_RULES,ERROR_DATA_POLICY_VIOLATION,ERROR_INTERNAL_SERVER_ERROR,ERROR_INTERNAL_SERVER_ERROR_CLOSE_CONNECTION,ERROR_AUTHENTICATION_ERROR,ERROR_SESSION_LIMIT_EXCEEDED,ERROR_COMMAND_TIMEOUT,ERROR_INVALID_TOKEN,ERROR_TOKEN_USED,ERROR_ALREADY_VVOCLIENT,ERROR_NO_CONTRACTS_WITH_CONTACTS,ERROR_NOT_VVOCLIENT,ERROR_ALREADY_EXISTS_NIF,ERROR_ALREADY_EXISTS_EMAIL,ERROR_NOT_ACCEPTABLE,ERROR_ALREADY_EXISTS_VVMACCOUNT,ERROR_VVM_AUTHENTICATION,ERROR_ALREADY_VVACOUNT,ERROR_ALREADY_EXISTS_VVMACCOUNTNAME,ERROR_USER_NOTVVS,ERROR_USER_NOT_EXISTS,ERROR_ACCOUNT_BLOCKED,ERROS_VOUCHER_INVALID
     */

    enum class Code(val value: kotlin.String){

        @SerializedName(value = "DEFAULT")
        DEFAULT("DEFAULT"),

        /**
         * hasErrors is a separate field that is not derived from code, so a payload carrying code
         * OK together with hasErrors true is stored exactly as received.
         */
        @SerializedName(value = "OK")
        OK("OK"),

        @SerializedName(value = "ERROR_MANDATORY_VALUE")
        ERROR_MANDATORY_VALUE("ERROR_MANDATORY_VALUE"),

        /**
         * value repeats the wire string so code can send or show it without using the constant's
         * name. Only the annotation controls JSON, so when renaming a constant keep the annotation
         * string unchanged, and keep value equal to it.
         */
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

        /**
         * Constant order fixes each ordinal. Gson does not use ordinals, but any stored or
         * compared ordinal would shift if a constant were inserted above this one.
         */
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
         * The wire string is matched exactly and case-sensitively, so this constant must stay
         * spelled as the payload sends it. Changing the annotation would turn such a response into
         * a null code.
         */
        @SerializedName(value = "ERROS_VOUCHER_INVALID")
        ERROS_VOUCHER_INVALID("ERROS_VOUCHER_INVALID")
    }
}
