/*
 * Shows a centered progress spinner that appears only after MIN_DELAY of continued showing and,
 * once visible, stays at least MIN_SHOW_TIME. show and hide post or cancel the delayedShow and
 * delayedHide runnables on this view, using postedShow, postedHide, dismissed and startTime to
 * avoid double posting and to measure how long the spinner has been visible. Attaching to a window
 * reposts whichever transition matches the stored show flag, and detaching drops any pending one.
 */
package com.dorsafen.commons.core.presentation.layouts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

class LoaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val progressBar: ProgressBar by lazy {
        ProgressBar(context, attrs)
    }

    private val delayedHide: Runnable
    private val delayedShow: Runnable

    /**
     * -1 means delayedShow has not made the view visible yet, which lets hide act at once.
     */
    private var startTime = -1L

    private var postedHide = false
    private var postedShow = false
    /**
     * Checked by delayedShow, so a show that is already running does nothing once hide has been
     * called.
     */
    private var dismissed = false

    /**
     * The stored value is what onAttachedToWindow reads to repost the matching transition.
     */
    var show: Boolean = false
        set(value) {
            if (value) show() else hide()
            field = value
        }

    /**
     * Zero removes the background drawable rather than painting a color.
     */
    var backgroundColorInt: Int = 0
        set(value) {
            if (value != 0) {
                setBackgroundColor(value)
            } else {
                background = null
            }
            field = value
        }

    init {
        isClickable = true
        isFocusable = true
        isFocusableInTouchMode = true

        progressBar.id = generateViewId()
        addView(progressBar)
        setContentConstraints(progressBar)
        startTime = -1L
        delayedHide = Runnable {
            postedHide = false
            startTime = -1L
            visibility = GONE

        }
        delayedShow = Runnable {
            postedShow = false
            if (!dismissed) {
                startTime = System.currentTimeMillis()
                visibility = VISIBLE
            }
        }
    }

    private fun setContentConstraints(view: View) {
        val dynamicConstraints = ConstraintSet()
        dynamicConstraints.clone(this)
        dynamicConstraints.connect(
            view.id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP,
            0
        )
        dynamicConstraints.connect(
            view.id,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM,
            0
        )
        dynamicConstraints.connect(
            view.id,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START,
            0
        )
        dynamicConstraints.connect(
            view.id,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END,
            0
        )
        dynamicConstraints.applyTo(this)
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        removeCallbacks()
        // For example, show true while not visible waits MIN_DELAY (100 ms) again, and show false
        // while visible hides on the next pass of the message loop.
        if (show && visibility != VISIBLE) {
            postDelayed(delayedShow, MIN_DELAY)
        } else if (!show && visibility == VISIBLE) {
            postDelayed(delayedHide, 0)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks()
    }

    private fun removeCallbacks() {
        removeCallbacks(delayedHide)
        removeCallbacks(delayedShow)
    }

    @Synchronized
    fun hide() {
        dismissed = true
        removeCallbacks(delayedShow)
        postedShow = false
        // Example: shown at t=1000 and hidden at t=1200 gives diff 200, so hiding is posted 300 ms
        // later; at t=1600 diff is 600 and it hides at once.
        val diff = System.currentTimeMillis() - startTime
        if (diff >= MIN_SHOW_TIME || startTime == -1L) {
            visibility = GONE
        } else {
            // The progress spinner has been shown less than the minimum time; wait before
            // hiding it so it doesn't just flash briefly.
            if (!postedHide) {
                // Only one delayed hide is posted, so repeated hide calls do not extend the wait.
                postDelayed(delayedHide, MIN_SHOW_TIME - diff)
                postedHide = true
            }
        }
    }

    @Synchronized
    fun show() {
        // Reset the start time.
        startTime = -1L
        dismissed = false
        removeCallbacks(delayedHide)
        postedHide = false
        // Repeated show calls within the delay keep the first posting, so the delay is not
        // restarted.
        if (!postedShow) {
            postDelayed(delayedShow, MIN_DELAY)
            postedShow = true
        }
    }

    companion object {
        /**
         * The minimum amount of time to wait before showing the progress bar
         */
        private const val MIN_DELAY = 100L

        /**
         * The minimum amount of time to show the progress bar
         */
        private const val MIN_SHOW_TIME = 500L
    }
}
