/*
 * Sizes a blank view to the status bar's height: applied window insets set the stored height, and
 * measurement uses it, so the view takes space only when its window is full screen.
 */
package pt.talrezo.library.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat
import pt.talrezo.library.ui.extension.getWindowOrNull
import pt.talrezo.library.ui.extension.isWindowFullScreen

class VVStatusBar(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    private var statusBarHeight: Int = 0

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        val isFullScreen = getWindowOrNull()?.isWindowFullScreen() ?: false
        statusBarHeight = if (isFullScreen) WindowInsetsCompat.toWindowInsetsCompat(insets).getInsets(
            WindowInsetsCompat.Type.statusBars()
        ).top else 0
        return super.onApplyWindowInsets(insets)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width takes the spec's size in any mode, while height ignores the parent's spec; before
        // insets arrive the height is 0.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), statusBarHeight)
    }
}
