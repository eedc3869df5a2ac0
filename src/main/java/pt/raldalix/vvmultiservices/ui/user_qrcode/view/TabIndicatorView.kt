/*
 * A tab header made of an icon, a title and an indicator bar, coloured green when selected and
 * grey otherwise.
 */
package pt.raldalix.vvmultiservices.ui.user_qrcode.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import pt.talrezo.clientes.R
import databinding.TabIndicatorViewBinding

class TabIndicatorView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    private val binding: TabIndicatorViewBinding = TabIndicatorViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The icon and title change only when given; null keeps the previous ones, so a call can
     * toggle selection alone. The title text and the indicator use the same colour resource.
     */
    fun updateIndicator(isSelected: Boolean, drawableRes: Int? = null, title: String? = null) {
        drawableRes?.let { binding.ivIcon.setImageResource(it) }
        title?.let { binding.tvTitle.text = it }
        if (isSelected) {
            binding.tvTitle.setTextColor(context.resources.getColor(R.color.vv_green_1, null))
            binding.vIndicator.setBackgroundResource(R.color.vv_green_1)
        } else {
            binding.tvTitle.setTextColor(context.resources.getColor(R.color.vv_grey_3, null))
            binding.vIndicator.setBackgroundResource(R.color.vv_grey_3)
        }
    }
}
