/*
 * Tappable row showing a label and a checkbox. A tap or a long press anywhere on the row flips the
 * checkbox. setOption sets the label and forwards each check change to an OptionListener, tagged
 * with the caller's id. The owner reads the current value through state and can clear it with
 * uncheck.
 */
package pt.raldalix.vvmultiservices.ui.supply_service

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.SupplyServiceViewBinding
import pt.talrezo.clientes.R

class SupplyServiceView : ConstraintLayout {

    private val binding: SupplyServiceViewBinding

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(ContextThemeWrapper(context, R.style.VV_Ripple), attrs, defStyleAttr) {
        binding = SupplyServiceViewBinding.inflate(LayoutInflater.from(context), this)
        // The row fills the parent's width and wraps its content's height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setOnClickListener(::handleClick)
        setOnLongClickListener(::handleLongClick)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private fun handleClick(v: View) {
        toggle()
    }

    private fun handleLongClick(v: View): Boolean {
        toggle()
        // Returning true consumes the long press, so it is not also handled as a click.
        return true
    }

    fun setOption(label: String, optionId: Int, listener: OptionListener?) {
        binding.optionLabel.text = label
        binding.checkBox.setOnCheckedChangeListener {
            // With a null listener, check changes are not reported to anyone.
            listener?.onOptionChecked(optionId, it)
        }
    }

    private fun toggle() {
        binding.checkBox.setChecked(!binding.checkBox.isBoxChecked)
    }

    val state: Boolean
        get() = binding.checkBox.isBoxChecked

    fun uncheck() {
        binding.checkBox.setChecked(false)
    }

    interface OptionListener {
        fun onOptionChecked(id: Int, isChecked: Boolean)
    }

}
