/*
 * Describes one voucher as Gson maps it from JSON with PascalCase keys, each bound to a camelCase
 * property by @SerializedName. Every property is nullable and defaults to null, so a key missing
 * from the payload leaves its property null. Callers must handle that for flags and counts as well
 * as for strings. Three nested enums type the code format, the offer kind and the benefit kind.
 */
package pt.raldalix.multiservices.api.deprecated.models

import com.google.gson.annotations.SerializedName

data class DeprecatedVoucherMobileContract(
    @SerializedName("VoucherCode") val voucherCode: String? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Conditions") val conditions: String? = null,
    @SerializedName("BackgroundColor") val backgroundColor: String? = null,
    @SerializedName("PartnerIdGuid") val partnerIdGuid: String? = null,
    @SerializedName("PartnerImageSrc") val partnerImageSrc: String? = null,
    @SerializedName("PartnerName") val partnerName: String? = null,
    @SerializedName("IsFreeCampaignOfferType") val isFreeCampaignOfferType: Boolean? = null,
    @SerializedName("DaysToExpire") val daysToExpire: Int? = null,
    @SerializedName("IsBlocked") val isBlocked: Boolean? = null,
    @SerializedName("EndDate") val endDate: String? = null,
    @SerializedName("BackgroundImageSrc") val backgroundImageSrc: String? = null,
    @SerializedName("TotalPoints") val totalPoints: Int? = null,
    @SerializedName("IsExpiring") val isExpiring: Boolean? = null,
    @SerializedName("RaldalixVoucherCode") val raldalixVoucherCode: String? = null,
    @SerializedName("CodeFormat") val codeFormat: CodeFormat? = null,
    @SerializedName("CampaignOfferType") val campaignOfferType: CampaignOfferType? = null,
    @SerializedName("CampaignBenefitType") val campaignBenefitType: CampaignBenefitType? = null,
    @SerializedName("BackgroundImgId") val backgroundImgId: Long? = null,
    @SerializedName("Highlighted") val highlighted: Boolean? = null,
    @SerializedName("PkPassSourcePath") val pkPassSourcePath: String? = null
) {
    // Gson picks a constant by its @SerializedName string, so renaming a constant is harmless but
    // changing that string breaks parsing. A string that matches no constant reads as null. value
    // repeats the same text and, unlike in the other two enums, is public.
    enum class CodeFormat(val value: String) {
        @SerializedName("Simple")
        Simple("Simple"),
        @SerializedName("QRCode")
        QRCode("QRCode"),
        @SerializedName("BarCode")
        BarCode("BarCode")
    }

    // Its value is private, so the text is reachable only through Gson's name mapping; for
    // example, JSON "ChangePoints" yields ChangePoints.
    enum class CampaignOfferType(private val value: String) {
        @SerializedName("Free")
        Free("Free"),
        @SerializedName("ChangePoints")
        ChangePoints("ChangePoints")
    }

    // A benefit string outside these five constants reads as null rather than failing the whole
    // parse.
    enum class CampaignBenefitType(private val value: String) {
        @SerializedName("TollBalance")
        TollBalance("TollBalance"),
        @SerializedName("Value")
        Value("Value"),
        @SerializedName("Price")
        Price("Price"),
        @SerializedName("Percentage")
        Percentage("Percentage"),
        @SerializedName("PromoCode")
        PromoCode("PromoCode")
    }
}
