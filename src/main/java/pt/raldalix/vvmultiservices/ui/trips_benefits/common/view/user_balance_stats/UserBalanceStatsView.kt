/*
 * Shows a horizontal row with a title and a status text, inflated from one binding into this
 * LinearLayoutCompat. The init block fixes orientation, gravity and default size, then takes the
 * title from XML. Callers set the status text and its colour through the public setters.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.common.view.user_balance_stats

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.appcompat.widget.LinearLayoutCompat
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.withStyledAttributes
import pt.raldalix.vvmultiservices.databinding.UserBalanceStatsBinding

class UserBalanceStatsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, defStyle) {

    /**
     * Declared before the init block so the title view exists when handleAttrs runs.
     */
    private val binding =
        UserBalanceStatsBinding.inflate(LayoutInflater.from(context), this)

    fun setStatusTextColor(@ColorInt newColor: Int) {
        binding.status.setTextColor(newColor)
    }

    fun setStatus(status: String) {
        binding.status.text = status
    }

    fun setTitle(title: String) {
        binding.title.text = title
    }

    private fun handleAttrs(attrs: AttributeSet?) {
        withStyledAttributes(
            context,
            attrs,
            R.styleable.UserBalanceStatsView
        ) {
            val title = it.getString(0)

            // A missing attribute gives null and leaves the layout's title untouched.
            title?.let { setTitle(title) }
        }
    }

    init {
        orientation = HORIZONTAL

        gravity = Gravity.CENTER_VERTICAL

        // This default size applies at construction; layout params that a parent assigns when
        // adding the view replace it.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        handleAttrs(attrs)
    }
}
