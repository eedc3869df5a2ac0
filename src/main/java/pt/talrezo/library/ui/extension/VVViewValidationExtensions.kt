package pt.talrezo.library.ui.extension

import android.view.View
import android.widget.TextView
import com.jakewharton.rxbinding4.view.focusChanges
import com.jakewharton.rxbinding4.widget.textChangeEvents
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import pt.talrezo.library.ui.view.VVEditText

// Plate fields wait longer before emitting than other fields
fun <T> Observable<T>.debounceByType(type: VVEditText.Type? = null): Observable<T> =
    debounce(
        if (type == VVEditText.Type.PLATE || type == VVEditText.Type.PLATE_FOREIGN) 500L else 50L,
        TimeUnit.MILLISECONDS
    )

/**
 * Skips the focus state emitted on subscribe, then emits false only when the view loses focus.
 */
fun View.focusLostChanges(): Observable<Boolean> =
    focusChanges()
        .skipInitialValue()
        .filter { !it }

/**
 * The current text is not emitted on subscribe; emissions wait 500 ms for plate types and 50 ms
 * otherwise.
 */
fun TextView.textChanges(type: VVEditText.Type? = null): Observable<CharSequence> =
    textChangeEvents()
        .skipInitialValue()
        // Skips events where both the new text and the view's text are empty and nothing was added
        .filter { (it.text.isNotEmpty() || !it.view.text.isNullOrEmpty() || it.count > 0) }
        .map { it.text }
        .debounceByType(type)
