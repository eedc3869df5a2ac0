/*
 * Activity helpers for three jobs: dropping input focus and the soft keyboard when a touch lands
 * outside the focused view, setting the fullscreen window flag, and launching a plain-text
 * document picker for a result. hideKeyboard is shared by the focus helper and asks the input
 * method service to close the keyboard for the view's window.
 */
package com.dorsafen.commons.core.presentation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

fun Activity.tryRemoveFocusFromCurrentFocusedView(ev: MotionEvent) {
    currentFocus?.let { currentFocus ->
        val outRect = Rect()

        currentFocus.getGlobalVisibleRect(outRect)

        // Raw coordinates are screen-based, like the global visible rect, so a touch inside the
        // focused view keeps both focus and the keyboard.
        if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
            hideKeyboard(this, currentFocus)
            currentFocus.clearFocus()
        }
    }
}

@Deprecated("See Window Extensions", ReplaceWith("window.setFullScreen()"))
fun Activity.setFullScreen() {
    window.setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN
    )
}

fun Activity.openFileChooser(requestCode: Int, onActivityNotFound: () -> Unit) {
    val i = Intent(Intent.ACTION_GET_CONTENT)
    i.type = "text/plain"
    i.addCategory(Intent.CATEGORY_OPENABLE)
    i.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
    try {
        startActivityForResult(i, requestCode)
    } catch (e: ActivityNotFoundException) {
        // If no installed app can handle the picker intent, the caller's callback runs instead of
        // the exception escaping.
        onActivityNotFound()
    }
}

fun hideKeyboard(context: Context, view: View) {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}
