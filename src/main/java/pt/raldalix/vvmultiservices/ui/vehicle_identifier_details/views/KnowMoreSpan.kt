/*
 * Makes the know-more link text tappable: a tap sends the bound item's access type to the optional
 * listener, while both link colours go to ColoredClickableSpan.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.views

import android.view.View

import spans.ColoredClickableSpan

import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.models.AccessItem

internal class KnowMoreSpan(
	linkColor: Int,
	linkPressedColor: Int,
	private val item: AccessItem,
	private val listener: VehicleIdentifierSectionView.ItemListener?
) : ColoredClickableSpan(linkColor, linkPressedColor) {

	override fun onClick(widget: View) {
		val type = item.accessItemType
		listener?.onAccessTypeSelected(type)
	}
}
