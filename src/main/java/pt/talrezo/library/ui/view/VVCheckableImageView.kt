/*
 * An image view that implements Checkable by adding the standard checked state to its drawable
 * state. State-list drawables can then switch images when the view is checked or toggled.
 */
package pt.talrezo.library.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView

class VVCheckableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), Checkable {
    private var checked = false

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        invalidate()
    }

    public override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for one extra slot so state_checked can be merged in without growing the array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        // Refreshes only on a real change. toggle also ends up here through the isChecked setter.
        if (checked != this.checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun toggle() {
        isChecked = !checked
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
