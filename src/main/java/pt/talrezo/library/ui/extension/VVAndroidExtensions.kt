package pt.talrezo.library.ui.extension

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import dev.chrisbanes.insetter.applyInsetter
import pt.talrezo.library.ui.view.VVSearchView

/**
 * Check if the window of the activity is full screen.
 */
fun Activity.isActivityFullScreen(): Boolean? = window?.isWindowFullScreen()

/**
 * Check if the window is full screen.
 */
fun Window.isWindowFullScreen(): Boolean {
    // Full screen here means the decor view does not fit system windows, so content may be drawn
    // behind the system bars.
    return !decorView.fitsSystemWindows
}

fun Activity.requestKeyboard(view: View) {
    // Post the request to the view's message queue
    view.post {
        // Focus is requested first because the input method only shows for the focused view;
        // posting defers both until the view's queued work has run.
        view.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}

fun Activity.showSearchKeyboard(vvSearchView: VVSearchView) {
    requestKeyboard(vvSearchView.textInputEditText)
}

/****************************************************************************************************
 * EdgeToEdge
 ****************************************************************************************************/

/*
 * Enables edge-to-edge mode for the activity.
 */
fun Activity.enableEdgeToEdge() {
    // Enables edge-to-edge mode
    WindowCompat.setDecorFitsSystemWindows(window, false)
}

/*
 * Sets the margins for the view to fill the screen.
 */
fun Activity.setFullScreenMargins(
    view: View,
    onInsets: ((Int) -> Unit)? = null
) {
    // A null window also returns here, so nothing is changed unless the activity is full screen.
    if (isActivityFullScreen() != true) return

    WindowCompat.getInsetsController(window, view)
        ?.apply {
            // Use dark status bar icons
            isAppearanceLightStatusBars = true
        }

    if (onInsets == null) view.applyInsetter {
        // Apply the navigation bar insets as margins
        type(navigationBars = true) {
            margin()
        }
    }

    // Report the top system bars inset and apply the navigation bar insets as margins
    if (onInsets != null) {
        val initialMargins = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            Insets.of(it.leftMargin, it.topMargin, it.rightMargin, it.bottomMargin)
        } ?: Insets.NONE
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
            val insets = windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars()
            )
            // The value is in pixels, for example a 24dp status bar at density 3 gives 72.
            onInsets.invoke(insets.top)
            val navigationBars = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
            (v.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
                lp.setMargins(
                    initialMargins.left + navigationBars.left,
                    initialMargins.top + navigationBars.top,
                    initialMargins.right + navigationBars.right,
                    initialMargins.bottom + navigationBars.bottom
                )
                v.layoutParams = lp
            }
            // The insets are returned unconsumed so child views still receive them.
            windowInsets
        }
    }
}

/**
 * Enables full-screen mode for the activity.
 */
fun Activity.enableFullScreen() {
    enableEdgeToEdge()
    setTransparentStatusBar()
}

/**
 * Sets the status bar color to transparent.
 */
fun Activity.setTransparentStatusBar() {
    // Transparency lets content drawn behind the status bar show through.
    window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
}
