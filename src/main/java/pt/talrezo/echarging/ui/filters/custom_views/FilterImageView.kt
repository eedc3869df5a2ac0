/*
 * A circular card that shows a filter icon. A Uri is loaded through Glide, a string through the
 * loadImage extension, and a resource id is set as the image view's background.
 */
package pt.talrezo.echarging.ui.filters.custom_views

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import pt.talrezo.library.ui.extension.loadImage
import resources.R
import databinding.FilterImageBinding

class FilterImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Inflating with this card as parent places the layout inside the card.
     */
    private val binding = FilterImageBinding.inflate(LayoutInflater.from(context), this)

    init {
        setUseCompatPadding(false)
        setPreventCornerOverlap(false)
        // This dimension radius applies only until the first layout; onSizeChanged then replaces
        // it.
        setRadius(context.resources.getDimensionPixelOffset(R.dimen.filter_image_radius).toFloat())
        setCardElevation(context.resources.getDimensionPixelOffset(R.dimen.filter_image_elevation).toFloat())
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Half the width as corner radius keeps the card circular
        radius = (w / 2).toFloat()
    }

    fun setImage(image: Uri) {
        Glide.with(context)
                .load(image)
                .into(binding.filterIconImage)
    }

    /**
     * A null string clears the drawable so a recycled view shows no stale icon.
     */
    fun setImage(image: String?) {
        image?.let { binding.filterIconImage.loadImage(it) }
                ?: binding.filterIconImage.setImageDrawable(null)
    }

    fun setImage(image: Int?) {
        // A non-null id sets the background, while a null id clears only the image drawable.
        image?.let { binding.filterIconImage.setBackgroundResource(it) }
                ?: binding.filterIconImage.setImageDrawable(null)
    }

}
