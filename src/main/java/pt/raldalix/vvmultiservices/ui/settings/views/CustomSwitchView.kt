/*
 * A full-width settings row that inflates a title, a description and a switch into itself. Callers
 * fill it through bind and reach the switch through getSwitch.
 */
package pt.raldalix.vvmultiservices.ui.settings.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.show
import vt.CustomSwitchViewBinding

class CustomSwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated with this view as its parent, so the title, description and switch
     * sit directly inside this ConstraintLayout.
     */
    private val binding = CustomSwitchViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun bind(title:String? = null, description:String, checked:Boolean? = false){
        // A null or empty title hides the title view entirely, so no blank line is left. The
        // checked flag must be non-null, because the !! on it throws for null.
        if(title.isNullOrEmpty()){
            binding.tvTitle.gone()
        }else {
            binding.tvTitle.show()
            binding.tvTitle.text = title
        }
        binding.tvDescription.text = description
        binding.switchButton.apply {
            isChecked = checked!!
        }
    }

    /**
     * Returns the switch itself, so callers can read or observe its checked state.
     */
    fun getSwitch() = binding.switchButton
}
