/*
 * Builds a FilterSet from outlets, locations and custom options, and marks matching entries as
 * selected in place. Without custom options, it returns FilterSet() with no arguments, so neither
 * list is carried into the result.
 */
package pt.raldalix.domain.interactors.e_charging

import ap.FilterSet
import ap.PowerChargingLocation
import ap.PowerOutlet
import ap.PowerRange
import yq.CustomOptions

internal class UserFiltersCombiner(
    private val existsCustomOptions: Boolean,
) : (List<PowerOutlet>, List<PowerChargingLocation>, CustomOptions) -> FilterSet {
    override fun invoke(
        powerOutletList: List<PowerOutlet>,
        powerChargingLocationsList: List<PowerChargingLocation>,
        customOptions: CustomOptions,
    ): FilterSet {
        return if (existsCustomOptions) {

            // The bounds default to 0 and 8 when the options leave them null.
            val powerRange = PowerRange(customOptions.minPower ?: 0, customOptions.maxPower ?: 8)

            powerOutletList.forEach {
                // An outlet is selected when outletTypes contains a value equal to its outletType
                // value. A null or empty outletTypes deselects every outlet.
                it.isSelected =
                    if (customOptions.outletTypes.isNullOrEmpty()) false else customOptions.outletTypes?.any { value -> value == it.outletType?.value }
                        ?: false
            }

            powerChargingLocationsList.forEach {
                it.isSelected =
                    if (customOptions.locationTypes.isNullOrEmpty()) false else customOptions.locationTypes?.any { value -> value == it.locationType?.value }
                        ?: false
            }

            FilterSet(powerRange, powerOutletList, powerChargingLocationsList)

        } else {
            FilterSet()
        }
    }
}
