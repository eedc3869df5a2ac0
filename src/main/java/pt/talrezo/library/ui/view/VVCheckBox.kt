/*
 * A horizontal row pairing an inflated check box with a text label, configured from XML attributes
 * through the same setters callers use. Callers hear about checked changes through
 * setOnCheckedChangeListener or through a shared stream built lazily from the inner box. Saved
 * state is a Bundle holding the checked flag, the text and the parent's own state under the
 * companion keys.
 */
package pt.talrezo.library.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import databinding.VVCheckBoxBinding
import pt.talrezo.library.ui.extension.setVisible
import pt.talrezo.library.ui.extension.withStyledAttributesDefStyle
import res.StyleableRes
import util.bindToView
import wi.o_2

open class VVCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    val checkBox get() = binding.checkBox

    /**
     * Shared stream of the check box's checked changes, bound to this view.
     * It is created on first access.
     */
    val checkedChangesConnectable: o_2<Boolean>
        get() = checkedChangesConnectableLazy.value

    val text
        get() = binding.textView.text.toString()

    private val binding = VVCheckBoxBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Runs the call chain once, on the first read, and reuses the result after that;
     * bindToView(this) ties it to this view.
     */
    private val checkedChangesConnectableLazy: Lazy<o_2<Boolean>> = lazy {
        jg.f_2.a(binding.checkBox)
            .Q0()
            .r0()
            .P0()
            .bindToView(this)
    }

    /**
     * Must stay below the binding property, because Kotlin runs initializers in source order and
     * binding has to exist here.
     */
    init {

        // Generate IDs to view to allow for saving state
        binding.checkBox.id = View.generateViewId()
        binding.textView.id = View.generateViewId()

        // Set attrs
        context.withStyledAttributesDefStyle(attrs, StyleableRes.VVCheckBox, defStyleAttr) {
            setText(it.getString(StyleableRes.VVCheckBox_text))
            it.getDrawable(StyleableRes.VVCheckBox_buttonDrawable)?.let { drawable ->
                setButtonDrawable(drawable)
            }
            // Missing attributes fall back to unchecked, enabled and clickable. Assigning
            // isEnabled goes through the override below, so the inner box is disabled too.
            setChecked(it.getBoolean(StyleableRes.VVCheckBox_checked, false))
            isEnabled = it.getBoolean(StyleableRes.VVCheckBox_enabled, true)
            isClickable = it.getBoolean(StyleableRes.VVCheckBox_clickable, true)
        }

        gravity = Gravity.CENTER_VERTICAL

        // Tapping anywhere on the row flips the inner box, which then fires its own checked
        // listener.
        if (isClickable) {
            setOnClickListener { binding.checkBox.isChecked = !binding.checkBox.isChecked }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Reads back the keys written by onSaveInstanceState. A missing text becomes an empty
        // string, which also hides the spacer.
        val restoredState = if (state is Bundle) {
            checkBox.isChecked = state.getBoolean(EXTRA_CHECKED)
            setText(state.getString(EXTRA_TEXT, ""))
            state.getParcelable<Parcelable>(EXTRA_PARENT_STATE)
        } else {
            null
        } ?: super.onSaveInstanceState()

        super.onRestoreInstanceState(restoredState)
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable(EXTRA_PARENT_STATE, super.onSaveInstanceState())
        bundle.putBoolean(EXTRA_CHECKED, isBoxChecked())
        bundle.putString(EXTRA_TEXT, text)

        super.onSaveInstanceState()
        return bundle
    }

    /**
     * Sets the check box image to the given drawable.
     *
     * @param drawable The drawable.
     */
    fun setButtonDrawable(drawable: Drawable) {
        binding.checkBox.setButtonDrawable(drawable)
    }

    /**
     * Sets [enabled].
     *
     * @param enabled True if the whole view is enabled. With this, the whole view should be unclickable.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // super only changes this layout, so the inner check box is updated explicitly.
        binding.checkBox.isEnabled = enabled
    }

    fun setOnCheckedChangeListener(listener: (flag: Boolean) -> Unit) {
        // Replaces any earlier listener. It also fires for changes made in code, such as
        // setChecked or state restoring.
        binding.checkBox.setOnCheckedChangeListener { secondButton, flag -> listener(flag) }
    }

    fun setText(text: String?) {
        binding.textView.text = text
        // The spacer is shown only when there is text, so null or empty text leaves no gap.
        binding.checkBoxSpace.setVisible(!text.isNullOrEmpty())
    }

    fun setChecked(checked: Boolean) {
        binding.checkBox.isChecked = checked
    }

    fun isBoxChecked() = binding.checkBox.isChecked

    companion object {
        private const val EXTRA_PARENT_STATE = "EXTRA_PARENT_STATE"
        private const val EXTRA_CHECKED = "EXTRA_CHECKED"
        private const val EXTRA_TEXT = "EXTRA_TEXT"
    }
}
