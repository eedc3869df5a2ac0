/*
 * Builds an HTML text view that always uses one fixed text colour and installs LinkMovementMethod.
 * With that method installed, taps on link spans in the text reach their spans, and a-tag clicks
 * go to a handler that returns false.
 */
package pt.talrezo.library.ui.view.html

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import org.sufficientlysecure.htmltextview.HtmlTextView
import pt.talrezo.library.ui.extension.withStyledAttributesDefStyle
import resources.ColorRes
import resources.StyleableRes

class VVHtmlTextViewMultipleLinks @JvmOverloads constructor(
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
            // Any textColor attribute in the styleable is ignored here, because the colour is
            // always htmlMultipleLinksText.
            setTextColor(ContextCompat.getColorStateList(context, ColorRes.htmlMultipleLinksText))
        }
        // Set after styling so that taps on link spans are dispatched to them.
        movementMethod = LinkMovementMethod.getInstance()
        setOnClickATagListener { _, _, _ -> handleATagClick() }
    }

    private fun handleATagClick(): Boolean {
        return false
    }
}
