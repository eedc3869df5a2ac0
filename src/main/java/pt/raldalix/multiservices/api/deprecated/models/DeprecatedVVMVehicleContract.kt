/*
 * Holds one vehicle contract as Gson reads it from JSON. Each property binds to a capitalized key
 * through SerializedName, and every one is nullable with a null default, so a missing key leaves
 * that property null rather than failing. The status arrives twice, as the Status enum and as the
 * numeric statusId, and nothing here keeps the two in step.
 */
package pt.raldalix.multiservices.api.deprecated.models

import com.google.gson.annotations.SerializedName

data class DeprecatedVVMVehicleContract(
        @SerializedName("IsActive")
        val isActive: Boolean? = null,
        @SerializedName("AccountTitle")
        val accountTitle: String? = null,
        @SerializedName("Email")
        val email: String? = null,
        @SerializedName("PhoneNumber")
        val phoneNumber: String? = null,
        @SerializedName("MobilityServices")
        val mobilityServices: List<DeprecatedVVMServiceContract>? = null,
        @SerializedName("IsDebitDirectReference")
        val isDebitDirectReference: Boolean? = null,
        @SerializedName("Status")
        val status: Status? = null,
        @SerializedName("StatusId")
        val statusId: Int? = null,
        @SerializedName("ContractNumber")
        val contractNumber: Int? = null,
        @SerializedName("Reference")
        val reference: String? = null,
        @SerializedName("ReferenceTypeId")
        val referenceTypeId: Int? = null,
        @SerializedName("IAI")
        val IAI: Long? = null,
        @SerializedName("UserName")
        val userName: String? = null,
        @SerializedName("StateLabel")
        val stateLabel: String? = null
) {

    /**
     * Gson picks a constant by the SerializedName text on it, not by value, so a status string
     * matching none of the three gives a null status.
     */
    enum class Status(val value: String) {

        @SerializedName("Active")
        Active("Active"),

        @SerializedName("Inactive")
        Inactive("Inactive"),

        @SerializedName("Pending")
        Pending("Pending");
    }

}
