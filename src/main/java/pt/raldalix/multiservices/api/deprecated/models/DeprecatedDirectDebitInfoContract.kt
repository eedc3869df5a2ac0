/*
 * Gson model of direct-debit details: owner, IBAN, a notice setting chosen by NoticeFlag with a
 * free-text noticeValue, a notice email and a reference. Every field is a nullable string or enum,
 * and none is checked here, so an IBAN or email arrives exactly as sent.
 */
package pt.raldalix.multiservices.api.deprecated.models

import com.google.gson.annotations.SerializedName

data class DeprecatedDirectDebitInfoContract(
    @SerializedName("OwnerName")
    val ownerName: String? = null,

    /**
     * IBAN
     */
    @SerializedName("IBAN")
    val IBAN: String? = null,

    /**
     * Notification
     */
    @SerializedName("NoticeFlag")
    val noticeFlag: NoticeFlag? = null,

    @SerializedName("NoticeValue")
    val noticeValue: String? = null,

    /**
     * Email to send notifications
     */
    @SerializedName("NoticeEmail")
    val noticeEmail: String? = null,

    @SerializedName("Reference")
    val reference: String? = null
) {
    enum class NoticeFlag(val value: String) {

        @SerializedName("Never")
        Never("Never"),

        @SerializedName("Always")
        Always("Always"),

        @SerializedName("Variable")
        Variable("Variable")
    }
}
