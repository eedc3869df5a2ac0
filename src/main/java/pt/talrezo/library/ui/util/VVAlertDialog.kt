/*
 * Builds an AlertDialog from a title, a message, an optional custom view and up to three optional
 * buttons, and sends each button press and the dismiss event to one callback as a Response value.
 * A button is added only when its text is given, so the callback can only receive responses for
 * buttons that exist, plus ON_DISMISS.
 */
package pt.talrezo.library.ui.util

import android.content.Context
import android.content.DialogInterface
import android.text.SpannableStringBuilder
import android.view.View
import androidx.appcompat.app.AlertDialog

class VVAlertDialog {
    enum class Response {
        POSITIVE,
        NEGATIVE,
        NEUTRAL,
        ON_DISMISS
    }
    fun createDialog(
        context: Context,
        title: String,
        message: Any, // String or SpannableStringBuilder
        positiveText: String? = null,
        negativeText: String? = null,
        neutralText: String? = null,
        cancelable: Boolean? = true,
        customView: View? = null,
        callback: (response: Response?) -> Unit
    ): AlertDialog {
        val builder = AlertDialog
            .Builder(context)
            .t(title)
        // Any message that is neither a String nor a SpannableStringBuilder is shown as an empty
        // message rather than rejected.
        when (message) {
            is String -> builder.i(message)
            is SpannableStringBuilder -> builder.i(message)
            else -> builder.i("")
        }
        customView?.let {
            builder.u(it)
        }
        positiveText?.let {
            builder.q(it) { _, _ -> callback(Response.POSITIVE) }
        }
        negativeText?.let {
            builder.k(it) { _, _ -> callback(Response.NEGATIVE) }
        }
        neutralText?.let {
            builder.l(it) { _, _ -> callback(Response.NEUTRAL) }
        }
        builder
            .n { callback(Response.ON_DISMISS) }
            .d(cancelable ?: true)
        val alertDialog = builder.v()
        alertDialog.i(DialogInterface.BUTTON_POSITIVE).setAllCaps(false)
        alertDialog.i(DialogInterface.BUTTON_NEGATIVE).setAllCaps(false)
        alertDialog.i(DialogInterface.BUTTON_NEUTRAL).setAllCaps(false)
        return alertDialog
    }
}
