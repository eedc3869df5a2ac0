/*
 * Fills a generic section view from an AccessItem. It shows a title chosen by access type, a
 * subtitle with an optional reference-number suffix, an optional second subtitle that ends in a
 * tappable know-more link, and an updating status. setAccessItem drives everything, while the two
 * private builders only produce text. The ItemListener gets navigation requests from both the
 * arrow click and the KnowMoreSpan in the second subtitle, and action taps from tvAction.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.views

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import pt.talrezo.clientes.R
import pt.raldalix.domain.interactors.vehicle_identifier.models.AccessItemType
import pt.raldalix.vvmultiservices.ui.common.views.SectionView
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.models.AccessItem

class VehicleIdentifierSectionView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : SectionView(
	context,
	attrs,
	defStyleAttr
) {

	private fun buildReferenceSuffix(
		accessItemType: AccessItemType,
		subTitleSecondLine: String?
	): String? {
		return when (accessItemType) {
			AccessItemType.PAYMENT_METHOD -> subTitleSecondLine?.let { "\n(${resources.getString(R.string.reference_number)} $it)" }
			else -> null
		}
	}

	private fun buildSubtitleWithLink(
		subtitle: String,
		accessItem: AccessItem,
		listener: ItemListener?,
		knowMoreFlag: Boolean
	): SpannableStringBuilder {

		val spanBuilder = SpannableStringBuilder(
			subtitle + " "
		)

		// A trailing space is always added. The link text is appended only when the flag is set
		// and the pressed_html colour list resolves. The underline and KnowMoreSpan cover exactly
		// the appended range, and the pressed colour falls back to black if the list has no
		// pressed state.
		if (knowMoreFlag) {
			val start = spanBuilder.length
			ContextCompat
				.getColorStateList(context, R.color.pressed_html)
				?.let { colors ->
					spanBuilder.append(context.getString(R.string.to_know_more))
					spanBuilder.setSpan(UnderlineSpan(), start, spanBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
					spanBuilder.setSpan(
						KnowMoreSpan(
							colors.defaultColor,
							colors.getColorForState(intArrayOf(android.R.attr.state_pressed), Color.BLACK),
							accessItem,
							listener
						),
						start,
						spanBuilder.length,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
					)
				}
		}
		return spanBuilder
	}

	fun setAccessItem(accessItem: AccessItem, listener: ItemListener?, needAction: Boolean = false) {

		// The when has a branch for each of the six types and no else, so any new AccessItemType
		// needs its own title here.
		setTitle(
			when (accessItem.accessItemType) {
				AccessItemType.CONTRACT -> context?.getString(R.string.common_contract)
				AccessItemType.INSURANCE -> context?.getString(R.string.insurance)
				AccessItemType.MOVEMENT -> context?.getString(R.string.movements)
				AccessItemType.PAYMENT_METHOD -> context?.getString(R.string.payment_method)
				AccessItemType.BILLING_AGREEMENT -> context?.getString(R.string.billing_agreement)
				AccessItemType.MODALITY -> context?.getString(R.string.modality)
			}
		)
		setSubtitle(
			"${accessItem.subTitle ?: ""}${buildReferenceSuffix(accessItem.accessItemType, accessItem.subTitleSecondLine) ?: ""}"
		)
		// setSubTitle2 is called only when the second subtitle is non-empty.
		if (accessItem.secondSubTitle.isNullOrEmpty().not()) {
			setSubTitle2(buildSubtitleWithLink(accessItem.secondSubTitle!!, accessItem, listener, accessItem.knowMoreFlag))
		}
		// A false needAction calls no hide method.
		if (needAction) showAction()
		// The status is the updating string only when updating is true; false and null both pass
		// null.
		setStatus(accessItem.updating?.let { if (it) context.getString(R.string.updating) else null })

		tvAction.setOnClickListener {
			listener?.onActionClicked()
		}
		setArrowClickListener(accessItem.clickable) {
			val accessTypeToNavigate = accessItem.accessItemType
			listener?.onAccessTypeSelected(accessTypeToNavigate)
		}
	}

	interface ItemListener {
		fun onAccessTypeSelected(type: AccessItemType)
		fun onActionClicked()
	}
}
