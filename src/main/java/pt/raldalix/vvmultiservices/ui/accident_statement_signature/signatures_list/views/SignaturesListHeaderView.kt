/*
 * A header view for the signatures list that builds itself entirely at construction time. It
 * inflates its layout straight into this ConstraintLayout, asks for full width and content height,
 * and applies baseline-grid padding and a bottom-divider background.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_signature.signatures_list.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.SignaturesListHeaderBinding
import pt.talrezo.clientes.R

class SignaturesListHeaderView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        // Set before the view is attached. A parent that adds this view with its own layout params
        // replaces these.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // The two-argument inflate puts the layout's children directly into this view. The
        // returned binding is not kept, so children are reached only through the view tree.
        SignaturesListHeaderBinding.inflate(LayoutInflater.from(context), this)

        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.material_baseline_grid_2_5x)
        val verticalPadding = resources.getDimensionPixelSize(R.dimen.material_baseline_grid_4x)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        setBackgroundResource(R.drawable.background_transparent_bottom_divider)
    }
}
