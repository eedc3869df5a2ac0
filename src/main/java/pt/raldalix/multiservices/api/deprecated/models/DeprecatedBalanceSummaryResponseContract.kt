/*
 * Models the JSON body of a balance-summary reply for Gson: a list of expiring balance items,
 * three balance figures, and the same error block of flag, error list, status code and message
 * that the movements reply carries. Gson fills each property from the key in its SerializedName
 * annotation and turns the Code string into the nested enum. That enum is a separate type from the
 * movements reply's Code even though the constants match, so a value from one cannot be used as
 * the other without mapping by name.
 */
package pt.raldalix.multiservices.api.deprecated.models

import com.google.gson.annotations.SerializedName
import contracts.ApiError
import contracts.ExpiringBalanceItemContract

/**
 * All properties default to null, so a reply that omits keys, for example one carrying only errors
 * and no balances, still deserializes with those properties left null. The three balances are
 * Double, so sums of them follow binary floating point: adding 0.1 and 0.2 gives
 * 0.30000000000000004, which is why amounts should be rounded or formatted before they are shown
 * or compared for equality.
 */
data class DeprecatedBalanceSummaryResponseContract(
    @SerializedName("ExpiringBalanceList")
    val expiringBalanceList: List<ExpiringBalanceItemContract>? = null,
    @SerializedName("CurrentBalance")
    val currentBalance: Double? = null,
    @SerializedName("TotalExpiringBalance")
    val totalExpiringBalance: Double? = null,
    @SerializedName("TotalAccumulatedBalance")
    val totalAccumulatedBalance: Double? = null,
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
     * Matching is exact and case-sensitive on the annotated string. An unknown code yields null
     * rather than an error, so a null code may mean the key was missing or that its value was not
     * recognised.
     */
    enum class Code(private val serialName: String) {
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
         * Any constant added here needs its own SerializedName, because that annotation, not the
         * serialName argument, decides which incoming string Gson maps to the constant.
         */
        @SerializedName("ERROS_VOUCHER_INVALID")
        ERROS_VOUCHER_INVALID("ERROS_VOUCHER_INVALID")
    }
}
