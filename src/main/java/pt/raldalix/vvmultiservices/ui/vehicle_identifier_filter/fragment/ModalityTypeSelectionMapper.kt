/*
 * Casts the item carried by a selection event to VehicleIdentifierModalityType; if the item has
 * another type, the cast throws ClassCastException.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_filter.fragment

import selection.ItemSelectionEvent
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifierModalityType
import functions.Function

internal class ModalityTypeSelectionMapper : Function<ItemSelectionEvent<Any>, VehicleIdentifierModalityType> {
    override fun apply(it: ItemSelectionEvent<Any>) = it.item as VehicleIdentifierModalityType
}
