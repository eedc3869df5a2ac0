/*
 * A vertical category card that inflates its layout into itself and offers setters for the title
 * text and for an icon color filter parsed from a color string through ColorHelper.
 */
package pt.raldalix.vvmultiservices.ui.common.views.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import databinding.VvCardViewCategoryBinding
import helpers.ColorHelper

class VVCardViewCategory @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, defStyle) {

    private val binding: VvCardViewCategoryBinding =
        VvCardViewCategoryBinding.inflate(LayoutInflater.from(context), this@VVCardViewCategory)

    init {
        orientation = VERTICAL
    }

    fun setIconColor(color: String) {
        binding.icon.setColorFilter(ColorHelper.parseColor(color))
    }

    fun setTitle(text: String) {
        binding.title.text = text
    }
}
