/*
 * Builds an HTML text view whose text colour comes from the VVHtmlTextView styleable attributes,
 * with fixed colours for links and highlights. A-tag clicks go to a handler that returns false for
 * every click, and callers can switch off link movement when the text should not react to link
 * taps.
 */
package pt.talrezo.library.ui.view.html

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import org.sufficientlysecure.htmltextview.HtmlTextView
import pt.talrezo.library.ui.extension.withStyledAttributesDefStyle
import resources.ColorRes
import resources.StyleableRes

class VVHtmlTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HtmlTextView(context, attrs, defStyleAttr) {

    init {
        context.withStyledAttributesDefStyle(
            attrs = attrs,
            styleableRes = StyleableRes.VVHtmlTextView,
            defStyleAttr = defStyleAttr
        ) {
            // Uses the textColor attribute when the layout or style sets it, and falls back to the
            // htmlTextDefault colour when it is absent.
            setTextColor(
                it.getColorStateList(StyleableRes.VVHtmlTextView_textColor)
                    ?: ContextCompat.getColorStateList(context, ColorRes.htmlTextDefault)
            )
            setLinkTextColor(ContextCompat.getColorStateList(context, ColorRes.htmlLink))
            setHighlightColor(ContextCompat.getColor(context, ColorRes.htmlHighlight))
        }

        // Every a-tag click is routed through handleATagClick, whose result is passed back to the
        // listener.
        setOnClickATagListener { _, _, _ -> handleATagClick() }
    }

    private fun handleATagClick(): Boolean {
        return false
    }

    /**
     * Clearing the movement method stops TextView from dispatching taps to link spans, while links
     * still render in the link colour.
     */
    fun disableLinkMovement() {
        movementMethod = null
    }
}
