/*
 * Holds one account movement as Gson reads it. date and expiration are plain Long numbers and
 * value is a Double, with no unit or conversion applied here. Each field is null when its key is
 * absent.
 */
package pt.raldalix.multiservices.api.deprecated.models

import com.google.gson.annotations.SerializedName

data class DeprecatedMovimentItemContract (

    @SerializedName("Partner")
    val partner: kotlin.String? = null,

    @SerializedName("Description")
    val description: kotlin.String? = null,

    @SerializedName("Date")
    val date: kotlin.Long? = null,

    @SerializedName("Value")
    val value: kotlin.Double? = null,

    @SerializedName("Transactiontype")
    val transactiontype: DeprecatedMovimentItemContract.Transactiontype? = null,

    @SerializedName("Expiration")
    val expiration: kotlin.Long? = null

) {

    /**
     * Values: All,Debit,Credit
     */

    enum class Transactiontype(val value: kotlin.String){

        /**
         * All is an ordinary constant here; nothing in this class treats it as matching Debit or
         * Credit.
         */
        @SerializedName(value = "All")
        All("All"),

        @SerializedName(value = "Debit")
        Debit("Debit"),

        @SerializedName(value = "Credit")
        Credit("Credit")
    }
}
