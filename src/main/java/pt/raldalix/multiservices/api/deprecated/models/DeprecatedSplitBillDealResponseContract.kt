/*
 * Maps a JSON response body, read through Gson, onto a single deal record: serial number, status,
 * dates, tag and vehicle data, a service list and add-on flags, with error fields (HasErrors,
 * Errors, Code, Message) in the same object. Every property is nullable and defaults to null, so
 * Kotlin emits a no-argument constructor that Gson can use. Any key absent from the JSON leaves
 * its property null rather than failing. Gson resolves the nested Code enum from the incoming Code
 * string through the annotation on each constant.
 */
package pt.raldalix.multiservices.api.deprecated.models

import com.google.gson.annotations.SerializedName
import models.ApiError
import models.DealService
import models.TagDetails

data class DeprecatedSplitBillDealResponseContract (

    @SerializedName("SerialNumber"              ) val serialNumber                      :  String?                      = null,
    @SerializedName("Status"                    ) val status                            :  String?                      = null,
    @SerializedName("StatusId"                  ) val statusId                          :  Int?                         = null,
    @SerializedName("CreationDate"              ) val creationDate                      :  Long?                        = null,
    @SerializedName("Motive"                    ) val motive                            :  String?                      = null,
    @SerializedName("TagDetails"                ) val tagDetails                        :  TagDetails?                  = null,
    @SerializedName("InvitationEmail"           ) val invitationEmail                   :  String?                      = null,
    @SerializedName("Services"                  ) val services                          :  List<DealService>?           = null,
    @SerializedName("Date"                      ) val date                              :  Long?                        = null,
    @SerializedName("LicensePlate"              ) val licensePlate                      :  String?                      = null,
    @SerializedName("TagNumber"                 ) val tagNumber                         :  String?                      = null,
    @SerializedName("IsHolder"                  ) val isHolder                          :  Boolean?                     = null,
    @SerializedName("ContractNumber"            ) val contractNumber                    :  Int?                         = null,
    @SerializedName("CanEnableMobilityAddOn"    ) val canEnableMobilityAddOn            :  Boolean?                     = null,
    @SerializedName("IsEnabledMobilityAddOn"    ) val isEnabledMobilityAddOn            :  Boolean?                     = null,
    @SerializedName("HasPendingCancelSplitBillingAddOn") val hasPendingCancelSplitBillingAddOn: Boolean?                     = null,
    @SerializedName("HasPendingSplitBillingAddOn") val hasPendingSplitBillingAddOn       : Boolean?                     = null,
    @SerializedName("HasErrors"                 ) val hasErrors                         :  Boolean?                     = null,
    @SerializedName("Errors"                    ) val errors                            :  List<ApiError>?          = null,
    @SerializedName("Code"                      ) val code                              :  DeprecatedSplitBillDealResponseContract.Code?                        = null,
    @SerializedName("Message"                   ) val message                           :  String?                      = null

) {
    // Gson matches the incoming Code string against the @SerializedName text of each constant, not
    // the Kotlin constant name. A string with no matching constant decodes to null, so code that
    // branches on code must handle null as well as every listed value.
    enum class Code (private val value: String) {
        /**
         * DEFAULT and OK are the only constants whose names carry neither an ERROR nor an ERROS
         * prefix; every other constant names an error condition.
         */
        @SerializedName("DEFAULT") DEFAULT("DEFAULT"),
        @SerializedName("OK") OK("OK"),
        @SerializedName("ERROR_MANDATORY_VALUE") ERROR_MANDATORY_VALUE("ERROR_MANDATORY_VALUE"),
        @SerializedName("ERROR_VALUE_RANGE") ERROR_VALUE_RANGE("ERROR_VALUE_RANGE"),
        @SerializedName("ERROR_VALUE_SYNTAX") ERROR_VALUE_SYNTAX("ERROR_VALUE_SYNTAX"),
        @SerializedName("ERROR_EXISTENCE_VALUE_NOT_SUPPLIED") ERROR_EXISTENCE_VALUE_NOT_SUPPLIED("ERROR_EXISTENCE_VALUE_NOT_SUPPLIED"),
        /**
         * ERROR_AUTHENTICATION here and ERROR_AUTHENTICATION_ERROR further down are separate
         * constants, and Gson compares whole strings, so one never matches the other.
         */
        @SerializedName("ERROR_AUTHENTICATION") ERROR_AUTHENTICATION("ERROR_AUTHENTICATION"),
        @SerializedName("ERROR_AUTHORIZATION") ERROR_AUTHORIZATION("ERROR_AUTHORIZATION"),
        @SerializedName("ERROR_INVALID_AUTHORIZATION") ERROR_INVALID_AUTHORIZATION("ERROR_INVALID_AUTHORIZATION"),
        @SerializedName("ERROR_ALREADY_EXISTS") ERROR_ALREADY_EXISTS("ERROR_ALREADY_EXISTS"),
        @SerializedName("ERROR_DOESNOT_EXISTS") ERROR_DOESNOT_EXISTS("ERROR_DOESNOT_EXISTS"),
        @SerializedName("ERROR_BUSINESS_RULES") ERROR_BUSINESS_RULES("ERROR_BUSINESS_RULES"),
        @SerializedName("ERROR_DATA_POLICY_VIOLATION") ERROR_DATA_POLICY_VIOLATION("ERROR_DATA_POLICY_VIOLATION"),
        @SerializedName("ERROR_INTERNAL_SERVER_ERROR") ERROR_INTERNAL_SERVER_ERROR("ERROR_INTERNAL_SERVER_ERROR"),
        /**
         * Likewise this constant is distinct from ERROR_INTERNAL_SERVER_ERROR above, so a when
         * over Code must list both if they are to be handled the same way.
         */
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
         * The serialized strings, including this one and ERROR_DOESNOT_EXISTS, must stay letter
         * for letter as they are. Changing the annotation text to another spelling makes the
         * server's value decode to null instead of this constant. Supporting a new server code
         * means adding a constant with its own annotation.
         */
        @SerializedName("ERROS_VOUCHER_INVALID") ERROS_VOUCHER_INVALID("ERROS_VOUCHER_INVALID")
    }
}
