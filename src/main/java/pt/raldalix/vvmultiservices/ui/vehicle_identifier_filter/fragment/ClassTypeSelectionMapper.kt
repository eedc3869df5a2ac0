/*
 * Casts the item carried by a selection event to VehicleIdentifierClassType; any other item type
 * makes the cast throw ClassCastException.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_filter.fragment

import selection.ItemSelectionEvent
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifierClassType
import functions.Function

internal class ClassTypeSelectionMapper : Function<ItemSelectionEvent<Any>, VehicleIdentifierClassType> {
    override fun apply(it: ItemSelectionEvent<Any>) = it.item as VehicleIdentifierClassType
}
