/*
 * A vertical layout that turns an HTML string into a stack of child views, with image spans in
 * their own image views and text between images in shared text views. setHtml clears the old
 * children, stores the trimmed source and calls renderHtml. renderHtml formats the string with
 * PaymentTextFormatter and walks it one span transition at a time. The android:textColor value
 * read at construction is applied to each text view.
 */
package pt.raldalix.vvmultiservices.ui.common.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.bumptech.glide.request.target.Target
import e4.a0_2
import helpers.PaymentTextFormatter
import imageloading.ImageLoader
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.applyLinkColors
import pt.talrezo.library.ui.extension.withStyledAttributesDefStyle
import spanutils.containsImageSpan
import spanutils.firstImageSpan

class VVHTMLParserView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, defStyle) {

    private var html: String? = null
    /**
     * Null when the XML gives no android:textColor, in which case text views keep their layout's
     * color.
     */
    private var textColor: ColorStateList? = null

    init {
        context.withStyledAttributesDefStyle(attrs, R.styleable.VVHTMLParserView, defStyle) {
            textColor = it.getColorStateList(R.styleable.VVHTMLParserView_android_textColor)
        }
        orientation = VERTICAL
    }

    private fun addImage(source: String?) {
        val imageView = AppCompatImageView(context)
        val lp = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.gravity = Gravity.CENTER
        imageView.layoutParams = lp

        // Loaded at the image's native pixel size rather than fitted to the view, with corners
        // rounded using the big card radius.
        ImageLoader.with(imageView).load(source)
            .transform(a0_2(context.resources.getDimensionPixelSize(R.dimen.vv_card_view_big_corner_radius)))
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(imageView)

        addView(imageView)
    }

    // Walks the parsed HTML span by span: images get their own view, consecutive text goes into one text view
    private fun renderHtml() {
        // Nothing is rendered when no HTML is stored or the formatter returns null.
        val html = PaymentTextFormatter.format(html ?: return) ?: return
        var textView: AppCompatTextView? = null
        var offsetStart = 0
        var textStart = 0
        // A do-while runs at least once: for an empty formatted string nextSpanTransition returns
        // 0, the else branch adds one empty text view, and the loop ends because 0 < 0 is false.
        do {
            // The next offset where any span starts or ends, or html.length when there is none.
            val offsetEnd = html.nextSpanTransition(offsetStart, html.length, Any::class.java)
            val spans = html.getSpans(offsetStart, offsetEnd, Any::class.java)
            when {
                spans.containsImageSpan() -> {
                    addImage(spans.firstImageSpan()?.source)
                    // Clearing the reference makes text after an image start a new text view.
                    textView = null
                }
                else -> {
                    if (textView == null) {
                        // The run's start is kept so each later segment re-sets the whole run;
                        // plain text over 0..5 then bold over 5..9 gives the same view 0..5, then
                        // 0..9.
                        textStart = offsetStart
                        textView = View.inflate(context, R.layout.view_text_vv_html_parse, null) as AppCompatTextView
                        textView.layoutParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        textView.applyLinkColors(context)
                        textView.text
                        addView(textView)
                    }
                    val charSequence = html.subSequence(textStart, offsetEnd)
                    textView.text = charSequence
                }
            }
            // Only the last text view has its trailing whitespace trimmed, once the walk reaches
            // the end.
            if (offsetEnd >= html.length) {
                textView?.let {
                    it.text = it.text?.trimEnd()
                }
            }
            textColor?.let {
                // Applied on every step to the current text view; after an image there is none, so
                // nothing is tinted.
                textView?.setTextColor(it)
            }
            offsetStart = offsetEnd
        } while (offsetStart < html.length)
    }

    fun setHtml(html: String?) {
        // Old children are removed first so that repeated calls don't stack renders.
        this.removeAllViews()
        this.html = html?.trim()?.toString()
        renderHtml()
    }
}
