/*
 * Wraps an inflated material switch in a layout, taking its label and starting checked state from
 * XML attributes. Saved state is a Bundle that holds the parent's state and the checked flag, and
 * restoring reads the flag back before passing the parent state on.
 */
package pt.talrezo.library.ui.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import databinding.VvSwitchBinding
import pt.talrezo.library.ui.extension.withStyledAttributesDefStyle
import res.StyleableRes
import viewutils.bindToView
import widgetevents.checkedChanges

open class VVSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        LinearLayoutCompat(context, attrs, defStyle) {

    private val binding: VvSwitchBinding = VvSwitchBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Each instance gives its inner switch a new id, so several VVSwitch views in one layout
        // don't share a child id.
        binding.switchMaterial.id = View.generateViewId()

        context.withStyledAttributesDefStyle(attrs, StyleableRes.VVSwitch, defStyle) {
            binding.switchMaterial.text = it.getString(StyleableRes.VVSwitch_labelSwitch)
            // The switch starts unchecked when the attribute is absent.
            this@VVSwitch.binding.switchMaterial.isChecked = it.getBoolean(StyleableRes.VVSwitch_checked, false)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable(EXTRA_PARENT_STATE, super.onSaveInstanceState())
        bundle.putBoolean(EXTRA_CHECKED, isSwitchChecked())
        super.onSaveInstanceState()
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state that is not a Bundle gives null here, and the parent then gets a freshly saved
        // state of its own.
        val superState = (state as? Bundle)?.let { bundle ->
            bundle.getParcelable<Parcelable>(EXTRA_PARENT_STATE).also {
                // A missing key reads as false, which unchecks the switch.
                setChecked(bundle.getBoolean(EXTRA_CHECKED))
            }
        }
        super.onRestoreInstanceState(superState ?: super.onSaveInstanceState())
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The inner switch follows the wrapper's enabled state.
        binding.switchMaterial.isEnabled = enabled
    }

    /**
     * Observable that emits every time the checked state of the switch changes,
     * shared between all of its subscribers and bound to this view
     */
    val checkedChangesConnectable by lazy {
        // Built on first access, and autoConnect subscribes to the switch when the first
        // subscriber arrives.
        binding.switchMaterial
            .checkedChanges()
            .publish()
            .autoConnect()
            .bindToView(this@VVSwitch)
    }

    fun setOnCheckedChangeListener(listener: (Boolean) -> Unit) {
        // The switch holds one such listener, so each call replaces the one set before.
        binding.switchMaterial.setOnCheckedChangeListener { _, isChecked ->
            listener.invoke(isChecked)
        }
    }

    fun setText(text: String) {
        binding.switchMaterial.text = text
    }

    fun setText(text: SpannableStringBuilder) {
        binding.switchMaterial.text = text
    }

    fun isSwitchChecked() = binding.switchMaterial.isChecked

    fun getSwitch() = binding.switchMaterial

    fun getSwitchView() = binding.switchMaterial

    fun setChecked(isChecked: Boolean) {
        // A change in value notifies the checked-change listener, and this includes changes made
        // during state restore.
        binding.switchMaterial.isChecked = isChecked
    }

    internal companion object {
        const val EXTRA_PARENT_STATE = "EXTRA_PARENT_STATE"
        const val EXTRA_CHECKED = "EXTRA_CHECKED"
    }
}
