/*
 * Casts the item carried by a selection event to VehicleIdentifierTagType; any other item type
 * makes the cast throw ClassCastException.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_filter.fragment

import selection.ItemSelectionEvent
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifierTagType
import functions.Function

internal class TagTypeSelectionMapper : Function<ItemSelectionEvent<Any>, VehicleIdentifierTagType> {
    override fun apply(it: ItemSelectionEvent<Any>) = it.item as VehicleIdentifierTagType
}
