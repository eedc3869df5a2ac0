/*
 * Shows a card with an image and an HTML message, each settable from XML attributes or in code.
 * The constructor inflates the layout into the card and applies content padding from dimension
 * resources. It then passes any image and message attributes through setImage and setMessage.
 * Setting a click listener first calls disableLinks on the message text.
 */
package pt.talrezo.library.ui.view.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import pt.talrezo.library.ui.extension.getResourceIdAttribute
import pt.talrezo.library.ui.extension.withStyledAttributesDefStyle
import res.DimenRes
import res.StyleableRes
import databinding.VVBannerBinding

class VVBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {
    /**
     * The two-argument inflate adds the inflated views directly to this card as their parent.
     */
    private val binding = VVBannerBinding.inflate(LayoutInflater.from(context), this)

    val imageView: AppCompatImageView = binding.iv

    init {
        val padding = resources.getDimensionPixelSize(DimenRes.bannerPaddingVertical)
        val margin = resources.getDimensionPixelSize(DimenRes.bannerPaddingHorizontal)
        // The vertical size pads top and bottom, and the horizontal size (held in margin) pads
        // left and right.
        setContentPadding(margin, padding, margin, padding)

        // Each attribute is applied only when present, so a missing image or message leaves that
        // child unchanged.
        context.withStyledAttributesDefStyle(attrs, StyleableRes.VVBannerView, defStyleAttr) { typedArray ->
            typedArray.getResourceIdAttribute(StyleableRes.VVBannerView_image)?.let { imageResId ->
                setImage(imageResId)
            }

            typedArray.getString(StyleableRes.VVBannerView_message)?.let { message ->
                setMessage(message)
            }
        }
    }

    fun setMessage(message: String) {
        binding.tv.setHtml(message)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        binding.tv.disableLinks()
        super.setOnClickListener(listener)
    }

    fun setImage(@DrawableRes imageId: Int) {
        binding.iv.setImageResource(imageId)
    }
}
