package pt.talrezo.library.ui.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import databinding.VvSearchViewBinding
import pt.talrezo.library.ui.extension.getEnumAttribute
import pt.talrezo.library.ui.extension.withStyledAttributesDefStyle
import res.ColorRes
import res.DrawableRes
import res.StyleableRes
import viewutils.attachColorStateList
import viewutils.bindToView
import viewutils.textChanges

/**
 * This Search view integrates a custom TextInputLayout
 * It allows the usage of four different types of search views:
 * non editable - the TextInputEditText is not editable, just displays content
 * non editable clear text - not editable, shows a clear icon at its right while it has text
 * editable back icon - has a back arrow icon on the left and a clear text icon at its right
 * editable search icon - has a search icon on the left and a clear text icon at its right
 * In order to capture the text written in the search view, one can either call the [getSearchText] method
 * or observe [textChangesConnectable]; the [listener] variable receives the click callbacks
 */
class VVSearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        LinearLayoutCompat(context, attrs, defStyle) {

    /**
     * Each value maps to the TextInputLayout settings applied in setUpTextInputLayout.
     * NON_EDITABLE is used when the searchType attribute is absent.
     */
    enum class Type {
        NON_EDITABLE, NON_EDITABLE_CLEAR_TEXT, EDITABLE_BACK_ICON, EDITABLE_SEARCH_ICON;

        /**
         * The editable types use the built-in clear-text mode, which shows and hides itself as
         * text changes. The non-editable types use a custom icon whose visibility this view sets
         * directly.
         */
        val endIconMode: Int
            get() = when (this) {
                Type.NON_EDITABLE -> TextInputLayout.END_ICON_CUSTOM
                Type.NON_EDITABLE_CLEAR_TEXT -> TextInputLayout.END_ICON_CUSTOM
                else -> TextInputLayout.END_ICON_CLEAR_TEXT
            }

        val isEditable: Boolean
            get() = when (this) {
                Type.NON_EDITABLE -> false
                Type.NON_EDITABLE_CLEAR_TEXT -> false
                else -> true
            }

        val startIconDrawable: Int
            get() = when (this) {
                Type.EDITABLE_BACK_ICON -> DrawableRes.searchView_back
                else -> DrawableRes.search_view_search
            }

        val endIconDrawable: Int?
            get() = when (this) {
                Type.NON_EDITABLE_CLEAR_TEXT -> DrawableRes.searchView_clear
                else -> null
            }

        /**
         * Null leaves visibility to the end icon mode. For NON_EDITABLE_CLEAR_TEXT, this initial
         * true is immediately replaced by updateEndIconVisibility based on the current text.
         */
        val endIconVisible: Boolean?
            get() = when (this) {
                Type.NON_EDITABLE -> false
                Type.NON_EDITABLE_CLEAR_TEXT -> true
                else -> null
            }
    }

    private val binding: VvSearchViewBinding = VvSearchViewBinding
            .inflate(LayoutInflater.from(context), this)
    var listener: SearchListener? = null

    /**
     * Attached only for NON_EDITABLE_CLEAR_TEXT, because a custom end icon does not follow the
     * text by itself.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            updateEndIconVisibility(s?.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    init {
        orientation = VERTICAL

        // Fresh ids per instance, so several search views in one hierarchy do not share the ids
        // from the inflated layout.
        binding.searchViewContainer.id = View.generateViewId()
        binding.vvTextInputLayout.id = View.generateViewId()
        binding.textInputEditText.id = View.generateViewId()

        context.withStyledAttributesDefStyle(attrs, StyleableRes.VVSearchView, defStyle) {
            val type = it.getEnumAttribute(StyleableRes.VVSearchView_searchType, Type.values()) ?: Type.NON_EDITABLE
            setupSearchView(type)
            // Runs after setupSearchView, whose text clear does not touch the hint.
            binding.vvTextInputLayout.editText?.hint = it.getString(StyleableRes.VVSearchView_hintText)
        }
    }

    /**
     * Observable that emits every time the input text changes on the [VVSearchView],
     * shared between all of its subscribers and bound to this view
     */
    val textChangesConnectable by lazy {
        // The single text watcher is shared by every subscriber. It is created on first access and
        // connects when the first subscriber arrives.
        binding.textInputEditText.textChanges()
            .publish()
            .autoConnect()
            .bindToView(this@VVSearchView)
    }

    /**
     * Method that allows getting the current text from this search view
     */
    fun getSearchText(): String = binding.textInputEditText.text?.toString().orEmpty()

    /**
     * One might wish to obtain the internal [TextInputEditText] used in this search view
     * for more direct access to it (i.e: setting custom touch listeners) - use this method
     * to obtain that
     */
    fun getTextInputEditText(): TextInputEditText = binding.textInputEditText

    private fun setupSearchView(type: Type) {
        // Editable types take focus at once. Non-editable types drop the cursor and focus, so a
        // tap goes to the click listener instead of starting text entry.
        if (type.isEditable) {
            binding.textInputEditText.run {
                text?.clear()
                requestFocus()
            }
            binding.vvTextInputLayout.setStartIconOnClickListener {
                onStartIconClicked(it)
            }
        } else {
            binding.textInputEditText.run {
                text?.clear()
                this.isCursorVisible = false
                this.isFocusable = false
            }
            binding.textInputEditText.setOnClickListener {
                onTextFieldClicked(it)
            }
        }
        setUpTextInputLayout(type)
    }

    private fun setUpTextInputLayout(type: Type) = binding.vvTextInputLayout.run {
        startIconDrawable = ContextCompat.getDrawable(
            context, type.startIconDrawable
        )
        setStartIconTintList(attachColorStateList(ColorRes.searchViewIconColorState, context))
        endIconMode = type.endIconMode
        type.endIconDrawable?.let { endIconDrawable ->
            setEndIconDrawable(ContextCompat.getDrawable(context, endIconDrawable))
        }
        setEndIconTintList(attachColorStateList(ColorRes.searchViewEndIconColorState, context))
        type.endIconVisible?.let { endIconVisible ->
            this.isEndIconVisible = endIconVisible
        }
        // This listener is set for every type, so in clear-text mode clearing also goes through
        // onEndIconClicked.
        setEndIconOnClickListener {
            onEndIconClicked(it)
        }
        // The watcher is removed for other types, so running setup again with a new type leaves no
        // stale watcher. The direct update covers text already present before the watcher was
        // attached.
        if (type == Type.NON_EDITABLE_CLEAR_TEXT) {
            updateEndIconVisibility(getSearchText())
            binding.textInputEditText.addTextChangedListener(textWatcher)
        } else {
            binding.textInputEditText.removeTextChangedListener(textWatcher)
        }
    }

    private fun updateEndIconVisibility(text: String?) {
        // A null or empty text hides the icon. Any character, even a space, shows it.
        val isVisible = !text.isNullOrEmpty()
        binding.vvTextInputLayout.isEndIconVisible = isVisible
    }

    // -------------- Click Listeners --------------

    private fun onStartIconClicked(view: View) {
        listener?.onStartIconClick()
    }

    private fun onTextFieldClicked(view: View) {
        listener?.onTextFieldClick()
    }

    private fun onEndIconClicked(view: View) {
        // Clearing fires the watcher, which hides the icon for NON_EDITABLE_CLEAR_TEXT. The
        // listener is called after the text is already empty.
        binding.vvTextInputLayout.editText?.setText("")
        listener?.onClearText()
    }

    interface SearchListener {
        /**
         * Called everytime the start icon (i.e: back icon, search icon) of the VVSearchView is clicked
         */
        fun onStartIconClick()

        /**
         * Called everytime the end (clear) icon is clicked
         */
        fun onClearText()

        /**
         * Called everytime the user clicks the text input
         */
        fun onTextFieldClick()
    }
}
