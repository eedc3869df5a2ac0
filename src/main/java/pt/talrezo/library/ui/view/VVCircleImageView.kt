/*
 * A circular image view that loads an image from a Base64 string. When there is no data or loading
 * fails, it shows a drawable built from initials, or nothing. Loading needs a measured size, so
 * loadImageOrDefer either loads at once or waits for layout and retries from the callback's
 * onSuccess. Colors, background tint and initials styling come from XML attributes, read once in
 * init through a themed context wrapper.
 */
package pt.talrezo.library.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.DrawableCompat
import an.a_2
import callback.ImageLoadCallback
import kotlin.properties.Delegates
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.enums.VVFont
import pt.talrezo.library.ui.extension.awaitLayout
import pt.talrezo.library.ui.extension.awaitLayoutChange
import pt.talrezo.library.ui.extension.getEnumAttribute
import pt.talrezo.library.ui.extension.loadImageBase64
import pt.talrezo.library.ui.extension.withStyledAttributesDefStyle
import res.DimenRes
import res.StyleRes
import res.StyleableRes
import util.isPresent

class VVCircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(ContextThemeWrapper(context, StyleRes.circleImageViewTheme), attrs, defStyleAttr) {

    /**
     * Delegates.notNull throws if a value is read before it is assigned. init always assigns all
     * three, falling back to white, black and a dimension resource.
     */
    var initialsTextColor by Delegates.notNull<Int>()
    var initialsBackgroundColor by Delegates.notNull<Int>()
    var initialsFontSize by Delegates.notNull<Int>()

    init {
        context.withStyledAttributesDefStyle(attrs, StyleableRes.VVCircleImageView, defStyleAttr) {

            // The tint is applied only when the attribute is set; otherwise the background tint is
            // left unchanged.
            it.getEnumAttribute(StyleableRes.VVCircleImageView_color, VVColor.CircleImageView.values())?.let { color ->
                setVVColor(color)
            }

            initialsTextColor = it.getColor(StyleableRes.VVCircleImageView_initialsTextColor, Color.WHITE)
            initialsBackgroundColor = it.getColor(StyleableRes.VVCircleImageView_initialsBackgroundColor, Color.BLACK)
            initialsFontSize = it.getDimensionPixelSize(
                StyleableRes.VVCircleImageView_initialsFontSize,
                resources.getDimensionPixelSize(DimenRes.circleImageInitialsTextSize)
            )
        }
    }

    fun loadImageOrDefer(
        data: String? = null,
        isCircleCrop: Boolean = true,
        initials: String? = null,
        isForListRecycling: Boolean = false
    ) {
        // A zero or negative size means the view has no size yet. With isForListRecycling the load
        // waits on awaitLayoutChange, otherwise on awaitLayout. Either way the callback calls
        // loadImageNow with the same arguments.
        if (height <= 0 || width <= 0) {
            // Load once the view has been laid out and its size is known
            if (isForListRecycling) {
                awaitLayoutChange()
                    .a(createLoadCallback(data, isCircleCrop, initials))
            } else {
                awaitLayout()
                    .a(createLoadCallback(data, isCircleCrop, initials))
            }
        } else {
            loadImageNow(data, isCircleCrop, initials)
        }
    }

    private fun loadImageNow(data: String?, isCircleCrop: Boolean, initials: String?) {
        // Null data skips the loader and goes straight to the initials fallback. Otherwise the
        // same fallback is passed as the error callback.
        if (data != null) {
            loadImageBase64(
                data,
                isCircleCrop,
                null,
                createErrorCallback(initials)
            )
        } else {
            createErrorCallback(initials).invoke()
        }
    }

    private fun createLoadCallback(data: String?, isCircleCrop: Boolean, initials: String?) =
        object : ImageLoadCallback<View>() {
            override fun onSuccess(t: View) {
                super.onSuccess(t)
                loadImageNow(data, isCircleCrop, initials)
            }
        }

    private fun createErrorCallback(initials: String?): () -> Unit = {
        if (initials.isPresent) {
            setImageDrawable(createInitialsDrawable(initials!!))
        } else {
            setImageDrawable(null)
        }
    }

    private fun createInitialsDrawable(initials: String): a_2 {
        // Uses the current width and height, which is why loading waits until the view has a size.
        return (a_2.a()
            .c()
            .g()
            .f(width)
            .h(height)
            .e(0)
            .i(VVFont.PROMETO_MEDIUM.getTypeface(context))
            .textColor(initialsTextColor)
            .b(initialsFontSize)
            .a()
            .d(initials, initialsBackgroundColor))
    }

    fun setVVColor(circleImageView: VVColor.CircleImageView) {
        backgroundTintList = circleImageView.getTint(context)
    }

    fun clearBackgroundTint() {
        background.clearColorFilter()
    }

    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
    }

    fun setBackgroundColorTint(color: Int) {
        DrawableCompat.setTint(background, color)
    }
}
