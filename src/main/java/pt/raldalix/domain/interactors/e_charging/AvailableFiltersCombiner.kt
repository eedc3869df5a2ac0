/*
 * Turns the outlet list, the location list and a user's custom options into one FilterSet. When
 * options exist, it marks matching list entries as selected in place and builds the power range
 * from the options. Otherwise it passes both lists through with a default PowerRange.
 */
package pt.raldalix.domain.interactors.e_charging

import ap.FilterSet
import ap.PowerChargingLocation
import ap.PowerOutlet
import ap.PowerRange
import yq.CustomOptions

internal class AvailableFiltersCombiner(
    private val existsCustomOptions: Boolean,
) : (List<PowerOutlet>, List<PowerChargingLocation>, CustomOptions) -> FilterSet {
    override fun invoke(
        powerOutletList: List<PowerOutlet>,
        powerChargingLocationsList: List<PowerChargingLocation>,
        customOptions: CustomOptions,
    ): FilterSet {

        return if (existsCustomOptions) {

            // A missing minimum falls back to 0 and a missing maximum to 8.
            val powerRange = PowerRange(customOptions.minPower ?: 0, customOptions.maxPower ?: 8)

            powerOutletList.forEach {
                // An outlet is selected only when outletTypes holds a value equal to its
                // outletType value. A null or empty outletTypes clears every flag.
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
            // The isSelected flags are left as they were, not reset, so earlier selections
            // survive.
            FilterSet(
                PowerRange(),
                powerOutletList,
                powerChargingLocationsList
            )
        }

    }
}
