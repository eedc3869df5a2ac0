/*
 * Maps the JSON of a response whose "Data" property holds vehicle brands; Gson fills each property
 * from the key named in its @SerializedName. Every property is nullable and defaults to null, so a
 * key missing from the JSON leaves that property null, and callers must null-check each one before
 * use. Status travels beside the payload in "HasErrors", "Errors", "Code" and "Message". Nothing
 * here links these four to each other or to "Data". "TotalRows" is read as sent and is never
 * computed from the size of data.
 */
package pt.raldalix.multiservices.api.deprecated.models

import com.google.gson.annotations.SerializedName
import model.ApiError
import model.VehicleBrand

/** This is an entity that returns a list of elements in the "Data" property */
data class DeprecatedListResponseLeftSquareBracketVehicleBrandRightSquareBracketContract(
  @SerializedName("Data") val data: List<VehicleBrand>? = null,
  @SerializedName("TotalRows") val totalRows: Int? = null,

  @SerializedName("HasErrors") val hasErrors: Boolean? = null,

  @SerializedName("Errors") val errors: List<ApiError>? = null,

  @SerializedName("Code") val code: DeprecatedListResponseLeftSquareBracketVehicleBrandRightSquareBracketContract.Code? =
    null,

  @SerializedName("Message") val message: String? = null
) {
  enum class Code(private val value: String) {
    /**
     * The private value repeats the annotation string for every constant in this enum, so reading
     * and writing use the same text.
     */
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

    /**
     * Matching is exact, so this constant and ERROR_AUTHENTICATION_ERROR are different values; a
     * check for one does not catch the other.
     */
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

    /**
     * This and the CLOSE_CONNECTION variant below are separate constants; code that handles server
     * errors has to name both.
     */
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

    /**
     * A check for ERROR_ALREADY_EXISTS alone misses this and the other ERROR_ALREADY_EXISTS_
     * constants, because each is its own value.
     */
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
     * This is the last entry, so any new constant added after it needs a comma here, and its
     * annotation must match the JSON text exactly.
     */
    @SerializedName("ERROS_VOUCHER_INVALID")
    ERROS_VOUCHER_INVALID("ERROS_VOUCHER_INVALID")
  }
}
