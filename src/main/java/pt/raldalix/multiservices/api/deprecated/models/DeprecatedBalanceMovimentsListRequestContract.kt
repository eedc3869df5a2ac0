/*
 * Describes the request body for a filtered, sorted and paged list of balance movements, with Gson
 * names such as BeginDate and PageSize. Every field is private, nullable and null by default, so
 * callers pass only the filters they need as named arguments.
 */
package pt.raldalix.multiservices.api.deprecated.models

import com.google.gson.annotations.SerializedName

import gt.DeviceLocation

data class DeprecatedBalanceMovimentsListRequestContract(
    @SerializedName("BeginDate")
    private val beginDate: Int? = null,

    @SerializedName("EndDate")
    private val endDate: Int? = null,

    @SerializedName("TransactionType")
    private val transactionType: TransactionType? = null,

    @SerializedName("PartnerId")
    private val partnerId: String? = null,

    @SerializedName("OrderByColumn")
    private val orderByColumn: Int? = null,

    @SerializedName("SortDescending")
    private val sortDescending: Boolean? = null,

    @SerializedName("PageNumber")
    private val pageNumber: Int? = null,

    @SerializedName("PageSize")
    private val pageSize: Int? = null,

    @SerializedName("ApiVersion")
    private val apiVersion: String? = null,

    @SerializedName("DeviceLocation")
    private val deviceLocation: DeviceLocation? = null
) {
    /**
     * The SerializedName annotations on the constants make Gson read and write them as All, Debit
     * or Credit.
     */
    enum class TransactionType(private val label: String) {
        @SerializedName("All")
        All("All"),
        @SerializedName("Debit")
        Debit("Debit"),
        @SerializedName("Credit")
        Credit("Credit")
    }

}
