/*
 * A clickable span that hands its two colors to ColoredClickableSpan and reports a fixed URL to a
 * listener when tapped.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.benefit_detail.generic.view

import android.view.View
import on.ColoredClickableSpan
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.benefit_detail.generic.view.GenericBenefitView.OnUrlClickListener

class LinkClickSpan (
    defaultColor: Int,
    pressedColor: Int,
    private val listener: OnUrlClickListener,
    private val url: String,
) : ColoredClickableSpan(defaultColor, pressedColor) {
    /**
     * Opening the url is left to the listener.
     */
    override fun onClick(widget: View) {
        listener.onUrlClicked(url)
    }
}
