/*
 * Models a Gson-read response that carries an ExtractDownLoadFile payload beside four outcome
 * fields: hasErrors, errors, code and message. Each property's @SerializedName names its
 * PascalCase JSON key. Every constructor parameter defaults to null, so Kotlin generates a
 * no-argument constructor, and any key absent from the body stays null. Nothing in the class ties
 * the payload to the outcome fields, so callers must check each one themselves. Gson parses the
 * "Code" string by matching it against the @SerializedName on each Code constant.
 */
package pt.raldalix.multiservices.api.deprecated.models

import com.google.gson.annotations.SerializedName
import models.ApiError
import models.ExtractDownLoadFile

/**
 * Contract for Extract File response
 */

data class DeprecatedExtractFileResponseContract (

    @SerializedName("ExtractDownLoadFile")
    val extractDownLoadFile: ExtractDownLoadFile? = null,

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

    enum class Code(private val value: String){
        
        /**
         * DEFAULT is chosen only when the server sends that literal string; a body with no "Code"
         * key leaves code null, not DEFAULT, because the constructor default is null.
         */
        @SerializedName("DEFAULT")
        DEFAULT("DEFAULT"),
        
        /**
         * Apart from DEFAULT, OK is the one constant without an error prefix, but a test such as
         * code == OK must still treat null as its own case.
         */
        @SerializedName("OK")
        OK("OK"),
        
        /**
         * Gson compares the incoming string to these annotation values case-sensitively, so
         * "error_mandatory_value" matches no constant and code ends up null instead of
         * ERROR_MANDATORY_VALUE.
         */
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
        
        /**
         * ERROR_AUTHENTICATION_ERROR is a separate constant from ERROR_AUTHENTICATION, so a check
         * for one does not match the other.
         */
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
         * The prefix here is ERROS, not ERROR, and Gson matches it character for character, so
         * code that picks out failures by the "ERROR_" prefix of name() will not include this
         * constant.
         */
        @SerializedName("ERROS_VOUCHER_INVALID")
        ERROS_VOUCHER_INVALID("ERROS_VOUCHER_INVALID")
        
    }
}
