package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.common.views.benefit_state

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import pt.talrezo.clientes.R

/**
 * Small rounded label that shows a benefit's state, with fixed padding, white 12sp text, and text
 * and background picked by setState.
 */
class BenefitStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // The horizontal padding uses the 2x grid dimension and the vertical padding the 0.5x one,
        // so the label is wider than it is tall around its text.
        val paddingHorizontal = resources.getDimensionPixelOffset(R.dimen.material_baseline_grid_2x)
        val paddingVertical =
            resources.getDimensionPixelOffset(R.dimen.material_baseline_grid_0_5x)
        setPadding(
            paddingHorizontal, paddingVertical,
            paddingHorizontal, paddingVertical
        )
        setTextColor(ContextCompat.getColor(context, R.color.vv_white))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
    }

    /**
     * IsNew and Limited make the label visible with their own string and drawable. Undefined
     * clears the text and background and removes the label from layout with GONE, so a view reused
     * for another benefit keeps none of its earlier look.
     */
    fun setState(state: BenefitState) {
        when (state) {
            BenefitState.IsNew -> {
                visibility = View.VISIBLE
                text = context.getString(R.string.is_new)
                setBackgroundResource(R.drawable.benefit_state_new)
            }
            BenefitState.Limited -> {
                visibility = View.VISIBLE
                text = context.getString(R.string.last_days)
                setBackgroundResource(R.drawable.benefit_state_limited)
            }
            BenefitState.Undefined -> {
                text = ""
                visibility = View.GONE
                // Passing 0 to setBackgroundResource removes the current background drawable.
                setBackgroundResource(0)
            }
        }
    }
}
