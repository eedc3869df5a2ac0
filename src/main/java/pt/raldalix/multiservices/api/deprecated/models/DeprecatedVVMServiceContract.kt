/*
 * Describes one service entry as Gson reads it from JSON: a service-type enum plus optional usage
 * and service-data sub-objects, all nullable so that absent keys stay null.
 */
package pt.raldalix.multiservices.api.deprecated.models

import com.google.gson.annotations.SerializedName
import contracts.ElectricUsageContract
import contracts.ServiceDataContract

data class DeprecatedVVMServiceContract(
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("Description")
    val description: String? = null,
    @SerializedName("VVMServiceType")
    val vvMServiceType: VvMServiceType? = null,
    @SerializedName("ElectricUsageData")
    val electricUsageData: ElectricUsageContract? = null,
    @SerializedName("ServiceData")
    val serviceData: ServiceDataContract? = null
) {
    /**
     * Unlike the Code enums, value here is public and equals each constant's serialized name, so
     * callers can read it to get the wire string.
     */
    enum class VvMServiceType(val value: String) {
        @SerializedName("Regular")
        Regular("Regular"),
        @SerializedName("DriveNow")
        DriveNow("DriveNow"),
        @SerializedName("VVElectric")
        VVElectric("VVElectric"),
        @SerializedName("ClickAndCollect")
        ClickAndCollect("ClickAndCollect")
    }
}
