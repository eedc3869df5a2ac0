/*
 * Holds the data for a pie chart of consumption per service. A chart carries a list of Item
 * slices, an optional selected service id and an empty-chart flag. Each Item is itself a PieEntry
 * whose slice value is its percentageValue, so the list can be handed to the chart library
 * directly as entries. Both classes define value equality over their constructor fields, with
 * matching hash codes and string forms.
 */
package pt.raldalix.vvmultiservices.ui.consumption.fragments.consumption.models

import com.github.mikephil.charting.data.PieEntry

class ConsumptionChart(
	private val iai: Long? = null,
	val alias: String? = null,
	val itemList: List<Item>,
	var serviceIdSelected: Int? = null,
	val isEmptyChart: Boolean = false
) {
	/**
	 * Passes percentageValue to the PieEntry constructor, so the slice size comes from that field;
	 * an Item built with defaults is a slice of 100f.
	 */
	class Item(
		val serviceId: Int = -1,
		val serviceDescription: String = "",
		val percentageValue: Float = 100f,
		val amount: Double = 0.0,
		private val iconBase64: String? = null,
		val color: String? = null,
		val iconWithoutBackground: String? = null,
		private val iconWithoutBackgroundId: Int? = null
	): PieEntry(percentageValue) {

		/**
		 * Compares only the fields declared in this constructor, not any other state inherited
		 * from PieEntry. Floating values use compareTo, so two NaN values count as equal while 0.0
		 * and -0.0 do not, which matches the hashCode below.
		 */
		override fun equals(other: Any?): Boolean {
			if (this === other)
				return true
			if (other !is Item)
				return false

			if (serviceId != other.serviceId)
				return false
			if (serviceDescription != other.serviceDescription)
				return false
			if (percentageValue.compareTo(other.percentageValue) != 0)
				return false
			if (amount.compareTo(other.amount) != 0)
				return false
			if (iconBase64 != other.iconBase64)
				return false
			if (color != other.color)
				return false
			if (iconWithoutBackground != other.iconWithoutBackground)
				return false
			if (iconWithoutBackgroundId != other.iconWithoutBackgroundId)
				return false

			return true
		}

		override fun hashCode(): Int {
			var result = serviceId
			result = 31 * result + serviceDescription.hashCode()
			result = 31 * result + percentageValue.hashCode()
			result = 31 * result + amount.hashCode()
			result = 31 * result + (iconBase64?.hashCode() ?: 0)
			result = 31 * result + (color?.hashCode() ?: 0)
			result = 31 * result + (iconWithoutBackground?.hashCode() ?: 0)
			result = 31 * result + (iconWithoutBackgroundId?.hashCode() ?: 0)
			return result
		}

		override fun toString(): String {
			return "Item(serviceId=$serviceId, serviceDescription=$serviceDescription, percentageValue=$percentageValue, value=$amount, iconBase64=$iconBase64, color=$color, iconWithoutBackground=$iconWithoutBackground, iconWithoutBackgroundId=$iconWithoutBackgroundId)"
		}

	}

	/**
	 * itemList is compared with list equality, so order matters and each Item is matched with its
	 * own equals.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other)
			return true
		if (other !is ConsumptionChart)
			return false

		if (iai != other.iai)
			return false
		if (alias != other.alias)
			return false
		if (itemList != other.itemList)
			return false
		if (serviceIdSelected != other.serviceIdSelected)
			return false
		if (isEmptyChart != other.isEmptyChart)
			return false

		return true
	}

	override fun hashCode(): Int {
		// iai is nullable and hashCode on a null reference yields 0 here, in line with the
		// explicit null handling below. Because serviceIdSelected is a var and part of the hash,
		// changing it alters the hash of a chart already kept in a hashed collection.
		var result = iai.hashCode()
		result = 31 * result + (alias?.hashCode() ?: 0)
		result = 31 * result + itemList.hashCode()
		result = 31 * result + (serviceIdSelected?.hashCode() ?: 0)
		result = 31 * result + (if (isEmptyChart) 1 else 0)
		return result
	}

	override fun toString(): String {
		return "ConsumptionChart(IAI=$iai, alias=$alias, itemList=$itemList, serviceIdSelected=$serviceIdSelected, isEmptyChart=$isEmptyChart)"
	}

}
