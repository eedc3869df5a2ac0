/*
 * Casts the item carried by a selection event to VehicleIdentifierPaymentType; if the item has
 * another type, the cast throws ClassCastException.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_filter.fragment

import selection.ItemSelectionEvent
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifierPaymentType
import functions.Function

internal class PaymentTypeSelectionMapper : Function<ItemSelectionEvent<Any>, VehicleIdentifierPaymentType> {
    override fun apply(it: ItemSelectionEvent<Any>) = it.item as VehicleIdentifierPaymentType
}
