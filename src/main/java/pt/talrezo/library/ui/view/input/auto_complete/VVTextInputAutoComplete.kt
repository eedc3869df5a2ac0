package pt.talrezo.library.ui.view.input.auto_complete

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.jakewharton.rxbinding4.widget.itemClickEvents
import databinding.VvTextInputAutoCompleteBinding
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Timer
import java.util.TimerTask
import model.SelectionChange
import pt.talrezo.library.ui.extension.withStyledAttributesDefStyle
import res.ColorRes
import res.IdRes
import res.LayoutRes
import res.StyleableRes
import rx.bindToView

/**
 * A [ConstraintLayout] that uses [VvTextInputAutoCompleteBinding] to wrap a TextInputLayout
 * with a [MaterialAutoCompleteTextView], showing an auto complete list with a header text above it.
 */
class VVTextInputAutoComplete @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    //region Binding
    private val binding: VvTextInputAutoCompleteBinding =
        VvTextInputAutoCompleteBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Exposed so callers can change the header directly; applyAttributes sets its text from the
     * header attribute, with any non-empty extra appended in parentheses.
     */
    val header: TextView = binding.header
    //endregion

    //region Private Properties
    private var items: List<Parcelable>? = null
    /**
     * Carries programmatic selections into selectedItemChanges, where they are applied and
     * reported with isClick false, and clearSelection pushes -1 through it.
     */
    private val selectionSubject = PublishSubject.create<Int>()
    /**
     * Index into the adapter's items, with -1 meaning nothing is selected; hasSelection,
     * getSelectedItem and the emitted SelectionChange all read it.
     */
    private var selectedPosition = -1
    /**
     * Written by the Timer thread in ResetDropdownTask and read on the UI thread in
     * toggleDropdown, so it is volatile to keep the write visible.
     */
    @Volatile
    private var dropdownShown = false
    /**
     * Pending reset of dropdownShown; it is kept so that showing the dropdown again can cancel a
     * reset still waiting from the last dismiss.
     */
    private var dismissTask: TimerTask? = null

    /**
     * publish().autoConnect() shares one upstream subscription to selectedItemChanges among all
     * subscribers and connects when the first one subscribes.
     */
    val selectedItemChangesConnectable: Observable<SelectionChange<Any>> by lazy {
        selectedItemChanges<Any>()
            .publish()
            .autoConnect()
            .bindToView(this)
    }

    /**
     * Counted by doOnSubscribe and doOnDispose in selectedItemChanges; selectPosition routes
     * through selectionSubject only while this is above zero, otherwise it sets position and text
     * directly.
     */
    private var observableSubscriptions = 0
    /**
     * Used only in onRestoreInstanceState as the forceClearText argument to setItems.
     */
    var forceClearTextOnSetAdapter: Boolean = true
    //endregion

    //region Selected Item Observables
    fun hasSelection() = selectedPosition != -1

    fun getPosition() = selectedPosition

    /**
     * Reads from the adapter rather than from items; the unchecked cast means a wrong MODEL shows
     * up as a ClassCastException where the caller uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    fun <MODEL> getSelectedItem() =
        if (selectedPosition != -1) binding.materialAutoCompleteTextView.adapter.getItem(selectedPosition) as MODEL else null
    //endregion

    init {
        // Fresh ids keep the children of several instances in one hierarchy distinct; text and
        // selection are saved by this view's own onSaveInstanceState instead.
        binding.textInputLayout.id = View.generateViewId()
        binding.materialAutoCompleteTextView.id = View.generateViewId()
        binding.header.id = View.generateViewId()

        context.withStyledAttributesDefStyle(attrs, StyleableRes.VVTextInputAutoComplete, defStyleAttr) {
            // isFocusable defaults to true when the attribute is unset; the other values may be
            // null.
            val drawable = it.getDrawable(StyleableRes.VVTextInputAutoComplete_endIcon)
            applyAttributes(
                it.getBoolean(StyleableRes.VVTextInputAutoComplete_isFocusable, true),
                it.getString(StyleableRes.VVTextInputAutoComplete_header),
                it.getString(StyleableRes.VVTextInputAutoComplete_placeholder),
                drawable,
                it.getString(StyleableRes.VVTextInputAutoComplete_extra)
            )
        }

        // Default item-click handling only records the clicked position; setOnItemClickListener
        // replaces this listener, because an AdapterView holds a single item-click listener.
        binding.materialAutoCompleteTextView.setOnItemClickListener { parent, view, position, id ->
            traceItemSelected(parent, view, position, id)
        }
    }

    //region Traced Method
    private fun traceItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) =
        onDropdownItemSelected(parent, view, position, id)

    private fun <MODEL> traceModelClick(function: (Int, MODEL) -> Unit, parent: AdapterView<*>?, view: View?, position: Int, id: Long) =
        onModelItemClicked(function, parent, view, position, id)

    private fun traceToggle(v: View?) = toggleDropdown(v)
    //endregion

    //region Click listeners
    private fun onDropdownItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // A click on the already selected row changes nothing.
        if (selectedPosition != position) {
            setPosition(position)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <MODEL> onModelItemClicked(function: (position: Int, item: MODEL) -> Unit, parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Unlike onDropdownItemSelected, this records the position even when it equals the current
        // one, then hands the caller the adapter item at that index.
        selectedPosition = position
        function(position, binding.materialAutoCompleteTextView.adapter.getItem(position) as MODEL)
    }

    /**
     * A click while the list is flagged as shown only dismisses it. The flag is cleared 500 ms
     * after a dismiss, so a click that itself closed the list is not read as a request to reopen
     * it. For example, after a dismiss at 0 ms, a click at 200 ms finds the flag still true and
     * does not reopen, while a click at 700 ms shows the list.
     */
    private fun toggleDropdown(v: View?) {
        if (dropdownShown) {
            binding.materialAutoCompleteTextView.dismissDropDown()
        } else {
            // Cancels a reset still pending from an earlier dismiss so it cannot clear the flag
            // while the list is open.
            dismissTask?.cancel()
            dropdownShown = true
            binding.materialAutoCompleteTextView.showDropDown()
        }
    }

    /**
     * Runs on the shared Timer thread and only writes the volatile flag, touching no views.
     */
    private class ResetDropdownTask(private val complete: VVTextInputAutoComplete) : TimerTask() {
        override fun run() {
            complete.dropdownShown = false
        }
    }

    private fun onDismissed() {
        dismissTask = ResetDropdownTask(this).also {
            // The delay is in milliseconds.
            dismissTimer.schedule(it, 500)
        }
    }

    private companion object {
        /**
         * One daemon Timer serves every instance; because it is a daemon thread, it does not keep
         * the process alive.
         */
        private val dismissTimer = Timer(true)
    }
    //endregion

    //region Configuration
    private fun applyAttributes(
        isFocusable: Boolean,
        header: String?,
        hint: String?,
        icon: Drawable?,
        extra: String?
    ) {
        // Without an endIcon attribute, the layout's own end icon stays.
        icon?.let {
            binding.textInputLayout.endIconDrawable = it
        }
        binding.header.text = header
        extra?.let {
            // An empty extra is dropped; header "Fuel" with extra "kg" becomes "Fuel (kg)".
            val extraTrimmedOrNull = if (it.isNotEmpty()) it else null
            extraTrimmedOrNull?.let { binding.header.append(" ($it)") }
        }
        setPlaceholder(hint)
        // When not focusable, the field takes no typing and shows no cursor, so it works only as a
        // picker opened by click.
        binding.materialAutoCompleteTextView.isCursorVisible = isFocusable
        binding.materialAutoCompleteTextView.isFocusable = isFocusable
        binding.materialAutoCompleteTextView.setOnDismissListener {
            onDismissed()
        }
        binding.materialAutoCompleteTextView.setOnClickListener {
            traceToggle(it)
        }
        binding.materialAutoCompleteTextView.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any text change, typed or set by code, clears the error but leaves focus where
                // it is.
                clearError(false)
            }
        })
    }

    fun setPlaceholder(hint: String?) {
        binding.materialAutoCompleteTextView.hint = hint
    }

    /**
     * Only an explicit true clears focus; false and null keep it.
     */
    fun clearError(shouldClearFocus: Boolean? = true) {
        binding.textInputLayout.isErrorEnabled = false
        binding.textInputLayout.error = null
        if (shouldClearFocus == true) binding.textInputLayout.clearFocus()
    }

    /**
     * A null error goes through clearError with its default, which also clears focus.
     */
    fun setError(error: String?, requestingFocus: Boolean = true) {
        if (error != null) {
            binding.textInputLayout.apply {
                isErrorEnabled = true
                this.error = error
            }
            if (requestingFocus) requestFocus()
        } else {
            clearError()
        }
    }

    /**
     * The inner field and layout follow the enabled state, and the text color switches between the
     * enabled and disabled color resources.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.materialAutoCompleteTextView.isEnabled = enabled
        binding.textInputLayout.isEnabled = enabled
        if (enabled) {
            binding.materialAutoCompleteTextView.setTextColor(ContextCompat.getColor(context, ColorRes.enabledText))
        } else {
            binding.materialAutoCompleteTextView.setTextColor(ContextCompat.getColor(context, ColorRes.disabledText))
        }
    }

    //endregion

    //region Select List Items
    private fun setPosition(position: Int) = position.let { selectedPosition = position }

    /**
     * Unchecked cast; returns null before setItems has been called.
     */
    @Suppress("UNCHECKED_CAST")
    fun <MODEL> getItems() = items as List<MODEL>

    fun getText(): String = binding.materialAutoCompleteTextView.text.toString()

    fun setText(text: String?) {
        binding.materialAutoCompleteTextView.setText(
            text,
            false
        )
    }

    /**
     * The adapter shows each item through its toString, which is also the text selectPosition
     * writes.
     */
    fun <MODEL : Parcelable> setItems(
        context: Context,
        list: List<MODEL>,
        forceClearText: Boolean = true
    ) {
        // Structural List equality, so an equal list leaves the adapter, selection and text
        // untouched.
        if (list == items) return
        items = list
        val arrayAdapter = ArrayAdapter(
            context,
            LayoutRes.autoCompleteItem,
            IdRes.autoCompleteItemText,
            list
        )

        // With forceClearText false, selectedPosition is kept and now indexes into the new list.
        if (forceClearText) {
            clearSelection()
        }

        binding.materialAutoCompleteTextView.setAdapter(arrayAdapter)
    }

    fun <MODEL> setOnItemClickListener(function: (position: Int, item: MODEL) -> Unit) {
        binding.materialAutoCompleteTextView.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            traceModelClick(function, parent, view, position, id)
        }
    }

    /**
     * Matches with equals and skips null elements; when nothing matches, the selection stays as it
     * was.
     */
    fun <MODEL> setSelectedItem(item: MODEL) =
        getItems<MODEL>().indexOfFirst { it?.equals(item) == true }.let { position ->
            if (position != -1) {
                selectPosition(
                    position
                )
            }
        }

    /**
     * Same position is a no-op. With notification and a live subscriber, the subject path applies
     * the position and text in selectedItemChanges and emits a SelectionChange; otherwise the
     * state changes silently.
     */
    fun selectPosition(position: Int, shouldNotify: Boolean = true) {
        if (selectedPosition != position) {

            if (shouldNotify && observableSubscriptions > 0) {
                selectionSubject.onNext(position)
            } else {
                setPosition(position)
                setText(items?.get(selectedPosition)?.toString())
            }
        }
    }

    //endregion

    //region Clear List
    fun clearSelection() {
        // clearListSelection only removes the highlighted row in the open dropdown; the position
        // and text are reset separately.
        binding.materialAutoCompleteTextView.clearListSelection()
        setPosition(-1)
        selectionSubject.onNext(-1)
        setText("")
    }
    //endregion

    //region Rotation
    override fun onSaveInstanceState(): Parcelable {
        // The parent state is nested under its own key so that onRestoreInstanceState can hand it
        // back to super.
        return Bundle().also {
            it.putParcelable("EXTRA_PARENT_STATE", super.onSaveInstanceState())
            // The items list is saved only when set, copied into an ArrayList because the Bundle
            // needs one.
            items?.let { list -> it.putParcelableArrayList("EXTRA_LIST", ArrayList(list)) }
            it.putInt("EXTRA_SELECTED_POSITION", selectedPosition)
            it.putString("EXTRA_TEXT", getText())
            super.onSaveInstanceState()
        }
    }

    /**
     * The items are restored first so that selectPosition can index into them. With saved position
     * 2, setItems may clear to -1, then selectPosition(2, false) sets position 2 and that item's
     * text without emitting; with -1, the saved free text is restored instead.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        var resolved: Parcelable? = null
        if (state is Bundle) {
            resolved = state.getParcelable("EXTRA_PARENT_STATE")

            state.getParcelableArrayList<Parcelable>("EXTRA_LIST")
                ?.let { setItems(context, it, forceClearTextOnSetAdapter) }

            if (state.getInt("EXTRA_SELECTED_POSITION") != -1)
                selectPosition(state.getInt("EXTRA_SELECTED_POSITION"), false)
            else
                setText(state.getString("EXTRA_TEXT"))
        }
        // When the state is not a Bundle or holds no parent state, a freshly built base state is
        // passed to super instead.
        super.onRestoreInstanceState(resolved ?: super.onSaveInstanceState())
    }
    //endregion

    //region Selected Item Changes
    /**
     * @return a [Observable] that emits an item when a change occurs.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <MODEL> selectedItemChanges(): Observable<SelectionChange<MODEL>> =
        Observable.merge(
            selectionSubject
                .filter { selectedPosition != it }
                .doOnNext {
                    // The -1 from clearSelection arrives after the position is already -1, so the
                    // filter drops it; only real positions are applied here.
                    if (it != -1) {
                        selectedPosition = it
                        setText(items?.get(selectedPosition)?.toString())
                    }
                }
                .map { false },

            binding.materialAutoCompleteTextView.itemClickEvents()
                .filter { it.position != selectedPosition }
                .doOnNext { selectedPosition = it.position }
                .map { true }
        )
            .doOnSubscribe {
                // Together with doOnDispose, this keeps observableSubscriptions equal to the live
                // upstream subscriptions that selectPosition checks.
                observableSubscriptions += 1
            }
            .doOnDispose {
                observableSubscriptions -= 1
            }
            .map { isClick: Boolean ->
                SelectionChange<MODEL>(
                    if (hasSelection()) {
                        // The subject branch maps to false and the click branch to true; the item
                        // is read from the adapter at the updated position, or null when there is
                        // no selection.
                        binding.materialAutoCompleteTextView.adapter.getItem(selectedPosition) as MODEL
                    } else null,
                    selectedPosition,
                    isClick
                )
            }
    //endregion
}
