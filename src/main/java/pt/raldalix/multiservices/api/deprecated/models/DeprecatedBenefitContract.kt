/*
 * Holds one benefit as returned by a deprecated API, read from JSON with Gson through the
 * @SerializedName key on each property. All properties are nullable with null defaults, so any
 * missing key simply yields null. The nested discounts, usage instructions and cross-sell block
 * are parsed into their own types.
 */
package pt.raldalix.multiservices.api.deprecated.models

import com.google.gson.annotations.SerializedName
import gt.BenefitDiscount
import gt.HowToUse
import gt.ScheduleVehicleInspectionView
import java.util.UUID

data class DeprecatedBenefitContract(

    @SerializedName(value = "Id")
    val id: Int? = null,

    @SerializedName(value = "Name")
    val name: String? = null,

    @SerializedName(value = "GroupId")
    val groupId: UUID? = null,

    @SerializedName(value = "OrderNumber")
    val orderNumber: Int? = null,

    @SerializedName(value = "ExpirationDate")
    val expirationDate: Long? = null,

    @SerializedName(value = "LogoUrl")
    val logoUrl: String? = null,

    @SerializedName(value = "ImageUrl")
    val imageUrl: String? = null,

    @SerializedName(value = "IsFixedTable")
    val isFixedTable: Boolean? = null,

    @SerializedName(value = "Lead")
    val lead: String? = null,

    @SerializedName(value = "TableLead")
    val tableLead: String? = null,

    @SerializedName(value = "Contacts")
    val contacts: String? = null,

    @SerializedName(value = "Description")
    val description: String? = null,

    @SerializedName(value = "Conditions")
    val conditions: String? = null,

    @SerializedName(value = "DiscountTable")
    val discountTable: String? = null,

    @SerializedName(value = "BenefitUrl")
    val benefitUrl: String? = null,

    @SerializedName(value = "BenefitDiscounts")
    val benefitDiscounts: List<BenefitDiscount?>? = null,

    @SerializedName(value = "HowToUse")
    val howToUse: HowToUse? = null,

    @SerializedName(value = "State")
    val state: State? = null,

    @SerializedName(value = "BenefitCrossSell")
    val benefitCrossSell: ScheduleVehicleInspectionView? = null

) {
    // Values are read from the string in each constant's @SerializedName. Any other string leaves
    // state null, just as a missing key does.
    enum class State(private val value: String) {
        
        @SerializedName("All") `All`("All"),
        
        @SerializedName("Undefined") `Undefined`("Undefined"),
        
        @SerializedName("IsNew") `IsNew`("IsNew"),
        
        @SerializedName("Limited") `Limited`("Limited"),
    }
}
