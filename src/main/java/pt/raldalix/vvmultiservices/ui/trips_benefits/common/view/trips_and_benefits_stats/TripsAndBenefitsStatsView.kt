/*
 * Shows a two-sided stats block: a left and a right title, info text under each, and left and
 * right help areas, all inflated from one binding into this ConstraintLayout. During construction,
 * the init block calls handleAttrs to read XML attributes for the titles, colours, fonts and left
 * help visibility, then clears both help click listeners. After that, callers change content only
 * through the public setters: left info, right info, right title and right info colour.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.common.view.trips_and_benefits_stats

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.withStyledAttributes
import pt.raldalix.vvmultiservices.databinding.TripsAndBenefitsStatsBinding

class TripsAndBenefitsStatsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Declared above the init block so it is already inflated and attached when handleAttrs runs,
     * because Kotlin runs property initializers and init blocks in declaration order.
     */
    private val binding =
        TripsAndBenefitsStatsBinding.inflate(LayoutInflater.from(context), this)

    private fun setRightTitleTextColor(@ColorInt newColor: Int) {
        binding.rightTitle.setTextColor(newColor)
    }

    fun setRightInfoTextColor(@ColorInt newColor: Int) {
        binding.rightInfo.setTextColor(newColor)
    }

    private fun setLeftInfoTextColor(@ColorInt newColor: Int) {
        binding.leftInfo.setTextColor(newColor)
    }

    private fun setLeftHelpVisibility(visibility: Int) {
        binding.leftHelpIcon.visibility = visibility
    }

    fun setLeftInfo(info: String) {
        binding.leftInfo.text = info
    }

    private fun setLeftTitle(leftTitle: String) {
        binding.leftTitle.text = leftTitle
    }

    fun setRightInfo(info: String) {
        binding.rightInfo.text = info
    }

    fun setRightTitle(title: String) {
        binding.rightTitle.text = title
    }

    /**
     * setOnClickListener makes a view clickable even when given null, so clickability is set right
     * afterwards to match whether a listener exists; with null the container stops taking clicks.
     */
    private fun setLeftHelpClickListener(onClickListener: OnClickListener?) {
        binding.leftHelpContainer.setOnClickListener(onClickListener)
        binding.leftHelpContainer.isClickable = onClickListener != null
    }

    private fun setRightHelpClickListener(onClickListener: OnClickListener?) {
        binding.rightHelpContainer.setOnClickListener(onClickListener)
        binding.rightHelpContainer.isClickable = onClickListener != null
    }

    private fun handleAttrs(attrs: AttributeSet?) {
        withStyledAttributes(
            context,
            attrs,
            R.styleable.TripsAndBenefitsStatsView
        ) {
            // Attributes are read by index within the styleable. A missing title becomes an empty
            // string, and the checks below then keep the layout's own text.
            val leftTitle = it.getString(2)
                .orEmpty()
            val rightTitle = it.getString(5)
                .orEmpty()
            // -1 marks an absent font, so getFont is called only for a real resource id.
            val leftTitleFont =
                it.getResourceId(3, -1)
            // Colours fall back to resource colours when the attribute is missing, so each colour
            // setter below always gets a value.
            val leftInfoTextColor = it.getColor(
                1,
                ContextCompat.getColor(context, R.color.vv_grey_5)
            )
            val rightTitleFont =
                it.getResourceId(6, -1)
            val rightTitleTextColor = it.getColor(
                7,
                ContextCompat.getColor(context, R.color.vv_grey_5)
            )
            val rightInfoTextColor = it.getColor(
                4,
                ContextCompat.getColor(context, R.color.vv_green_1)
            )
            // Defaults to View.VISIBLE; the int goes straight to the view's visibility, so it must
            // be a View visibility constant.
            val leftHelpVisibility =
                it.getInt(0, View.VISIBLE)

            if (leftTitle.isNotEmpty()) {
                setLeftTitle(leftTitle)
            }
            if (rightTitle.isNotEmpty()) {
                setRightTitle(rightTitle)
            }

            setLeftInfoTextColor(leftInfoTextColor)
            setRightTitleTextColor(rightTitleTextColor)
            setRightInfoTextColor(rightInfoTextColor)
            setLeftHelpVisibility(leftHelpVisibility)

            if (leftTitleFont != -1) {
                binding.leftTitle.typeface = ResourcesCompat.getFont(context, leftTitleFont)
            }

            if (rightTitleFont != -1) {
                binding.rightTitle.typeface = ResourcesCompat.getFont(context, rightTitleFont)
            }
        }
    }

    /**
     * Listeners are cleared after the attributes are applied, which leaves both help containers
     * not clickable.
     */
    init {
        handleAttrs(attrs)
        setLeftHelpClickListener(null)
        setRightHelpClickListener(null)
    }
}
