/*
 * Describes the JSON body of a commercial-information response so Gson can decode it. The body is
 * a flat set of nullable contact, profile and count fields, followed by a status block made of an
 * error flag, an error list, a result code and a message. Gson matches each JSON key to a property
 * through its SerializedName, and the nested Code enum maps the string under Code the same way.
 * Nothing is computed here, so callers read the decoded values and must handle null for any key
 * the server left out.
 */
package pt.raldalix.multiservices.api.deprecated.models

import com.google.gson.annotations.SerializedName

import gt.ApiError

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Gson
 * can then build the object with those defaults before filling in the keys it finds, and any
 * absent key stays null. HouseHold, AcademicQualification and Profession each arrive as an Int
 * beside a separate description string, and neither value is checked against the other here.
 * StartDate, DriveLicenseIssueDate and BirthDate are plain Longs, and this class enforces no unit
 * or range on them.
 */
data class DeprecatedGetCommercialInfoResponseContract(
    @SerializedName("ApplyToContracts")
    val applyToContracts: Boolean? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("Email")
    val email: String? = null,
    @SerializedName("Phone")
    val phone: String? = null,
    @SerializedName("Mobile")
    val mobile: String? = null,
    @SerializedName("Address")
    val address: String? = null,
    @SerializedName("PostalCode")
    val postalCode: String? = null,
    @SerializedName("Place")
    val place: String? = null,
    @SerializedName("CountryId")
    val countryId: String? = null,
    @SerializedName("CountryDescription")
    val countryDescription: String? = null,
    @SerializedName("StartDate")
    val startDate: Long? = null,
    @SerializedName("AcceptedTerms")
    val acceptedTerms: Boolean? = null,
    @SerializedName("DriveLicenseIssueDate")
    val driveLicenseIssueDate: Long? = null,
    @SerializedName("BirthDate")
    val birthDate: Long? = null,
    @SerializedName("HouseHoldDescription")
    val houseHoldDescription: String? = null,
    @SerializedName("HouseHold")
    val houseHold: Int? = null,
    @SerializedName("AcademicQualificationDescription")
    val academicQualificationDescription: String? = null,
    @SerializedName("AcademicQualification")
    val academicQualification: Int? = null,
    @SerializedName("Profession")
    val profession: Int? = null,
    @SerializedName("ProfessionDescription")
    val professionDescription: String? = null,
    @SerializedName("IdentifierInactiveCount")
    val identifierInactiveCount: Int? = null,
    @SerializedName("IdentifierActiveCount")
    val identifierActiveCount: Int? = null,
    @SerializedName("ContractCount")
    val contractCount: Int? = null,
    @SerializedName("VVMCount")
    val vvMCount: Int? = null,
    @SerializedName("HasDriverLicence")
    val hasDriverLicence: Boolean? = null,
    @SerializedName("VVMCountInactive")
    val vvMCountInactive: Int? = null,
    @SerializedName("VVMCountActive")
    val vvMCountActive: Int? = null,
    @SerializedName("HasErrors")
    val hasErrors: Boolean? = null,
    @SerializedName("Errors")
    val errors: List<ApiError>? = null,
    @SerializedName("Code")
    val code: Code? = null,
    @SerializedName("Message")
    val message: String? = null
) {
    // Gson picks the constant whose SerializedName equals the JSON string, not the one whose value
    // matches. For example, "OK" decodes to OK, while a string that matches no constant decodes to
    // null rather than failing. The private value repeats each constant's name and can only be
    // read from inside this enum.
    enum class Code(private val value: String) {

        /**
         * DEFAULT and OK are the only two constants without an ERROR or ERROS prefix, so a caller
         * testing for success has to compare against them explicitly.
         */
        @SerializedName("DEFAULT")
        DEFAULT("DEFAULT"),

        @SerializedName("OK")
        OK("OK"),

        /**
         * The next three codes report a missing, out-of-range or badly formed input value.
         */
        @SerializedName("ERROR_MANDATORY_VALUE")
        ERROR_MANDATORY_VALUE("ERROR_MANDATORY_VALUE"),

        @SerializedName("ERROR_VALUE_RANGE")
        ERROR_VALUE_RANGE("ERROR_VALUE_RANGE"),

        @SerializedName("ERROR_VALUE_SYNTAX")
        ERROR_VALUE_SYNTAX("ERROR_VALUE_SYNTAX"),

        @SerializedName("ERROR_EXISTENCE_VALUE_NOT_SUPPLIED")
        ERROR_EXISTENCE_VALUE_NOT_SUPPLIED("ERROR_EXISTENCE_VALUE_NOT_SUPPLIED"),

        /**
         * Authentication, authorization, session and token problems are spread across several
         * separate codes below, so a caller handling them has to list each one it cares about.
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

        /**
         * The codes that follow are specific to this service's client and account rules rather
         * than generic validation.
         */
        @SerializedName("ERROR_ALREADY_VVOCLIENT")
        ERROR_ALREADY_VVOCLIENT("ERROR_ALREADY_VVOCLIENT"),

        @SerializedName("ERROR_NO_CONTRACTS_WITH_CONTACTS")
        ERROR_NO_CONTRACTS_WITH_CONTACTS("ERROR_NO_CONTRACTS_WITH_CONTACTS"),

        @SerializedName("ERROR_NOT_VVOCLIENT")
        ERROR_NOT_VVOCLIENT("ERROR_NOT_VVOCLIENT"),

        /**
         * The NIF and EMAIL variants refine ERROR_ALREADY_EXISTS, and each decodes to its own
         * constant.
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
         * This is the last entry, and the semicolon ends the constant list. Its SerializedName
         * must match the server's spelling exactly, including the ERROS prefix, or Gson will leave
         * code null.
         */
        @SerializedName("ERROS_VOUCHER_INVALID")
        ERROS_VOUCHER_INVALID("ERROS_VOUCHER_INVALID");
    }
}
