/*
 * Pairs a filter section kind with its payload and offers checks for whether filter choices are
 * still at their defaults. Equality and hashing use both the kind and the payload, so two sections
 * match only when their payloads are also equal.
 */
package pt.talrezo.echarging.ui.map.models

class EChargingFilterSection(
    val sectionType: EChargingFilterSectionType,
    val data: Any
) {

    enum class EChargingFilterSectionType(val power: Int) {
        POWER_CHARGING(1),
        POWER_CHARGING_LOCATION(2),
        POWER_OUTLET(3);

        companion object
    }

    companion object {
        fun allPowerOutletsMatch(powerOutletList: List<PowerOutlet>) : Boolean {
            // Compares the count of selected items with the whole list, so an empty list also
            // counts as all matching.
            return powerOutletList.filter { it.isSelected }.size == powerOutletList.size
        }

        fun allChargingLocationsMatch(chargingLocationList: List<PowerChargingLocation>) : Boolean {
            return chargingLocationList.filter { it.isSelected }.size == chargingLocationList.size
        }

        fun isDefaultPowerRange(minPower: Int, maxPower: Int) : Boolean {
            // These are the same bounds as PowerCharging.MIN_ZERO and MAX_POWER, which span the
            // full index range.
            return minPower == 0 && maxPower == 8
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EChargingFilterSection) return false

        if (sectionType != other.sectionType) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sectionType.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String {
        return "EChargingFilterSection(sectionType=$sectionType, data=$data)"
    }

}
