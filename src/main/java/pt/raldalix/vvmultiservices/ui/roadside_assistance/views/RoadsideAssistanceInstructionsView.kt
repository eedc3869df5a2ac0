/*
 * Fills a padded grey panel with a title and three fixed instruction lines, all set once from
 * string resources during construction; nothing updates them afterwards.
 */
package pt.raldalix.vvmultiservices.ui.roadside_assistance.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import pt.talrezo.clientes.R
import vt.RoadsideAssistanceInstructionsBinding
import wt.getColor

/**
 * View with useful instructions for the road side assistance.
 */
internal class RoadsideAssistanceInstructionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = RoadsideAssistanceInstructionsBinding.inflate(LayoutInflater.from(context), this)

    init {
        val defaultPadding: Int = context.resources.getDimensionPixelOffset(R.dimen.material_baseline_grid_2_5x)
        val topPadding: Int = context.resources.getDimensionPixelOffset(R.dimen.material_baseline_grid_3x)
        // Top padding uses its own dimension, and the other three sides share one.
        setPadding(defaultPadding, topPadding, defaultPadding, defaultPadding)
        setBackgroundColor(getColor(R.color.vv_grey_1))
        // Runs after the binding is inflated, because the field initializer above executes before
        // this init block.
        setInstructions(context)

    }

    /**
     * Sets the instructions message values
     * @param context The context to get values from
     */
    private fun setInstructions(context: Context) {
        // Uses the context passed to the constructor, so the strings resolve with that context's
        // locale and configuration.
        binding.instructionsTitle.text = context.getString(R.string.what_you_should_not_do)
        binding.instructionsFirstItem.text = context.getString(R.string.what_you_should_not_do_first_instruction)
        binding.instructionsSecondItem.text = context.getString(R.string.what_you_should_not_do_second_instruction)
        binding.instructionsThirdItem.text = context.getString(R.string.what_you_should_not_do_third_instruction)
    }
}
