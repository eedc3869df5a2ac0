/*
 * Plays the same circular open and close animations as ActivityRevealAnimation, but on a
 * fragment's view, taking the centre from the fragment's arguments under the shared reveal keys.
 * Construction hides the view and starts the reveal after its next layout. hideWithReveal shrinks
 * the view back to that point and then calls a_2.a on the fragment.
 */
package pt.raldalix.vvmultiservices.ui.common.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import androidx.fragment.app.Fragment
import rk.d_2

/**
 * Create this only once the fragment's view exists. fragment.view is read once, during
 * construction, and if it is null then, init does nothing and every later call sees no view.
 */
class FragmentRevealAnimation(
        private val fragment: Fragment
) {

    /**
     * Each coordinate is null when the fragment has no arguments, and 0 when the arguments lack
     * the key.
     */
    private val revealX: Int? by lazy {
        fragment.arguments?.getInt(ActivityRevealAnimation.Launcher.EXTRA_CIRCULAR_REVEAL_X, 0)
    }
    private val revealY: Int? by lazy {
        fragment.arguments?.getInt(ActivityRevealAnimation.Launcher.EXTRA_CIRCULAR_REVEAL_Y, 0)
    }

    private val rootView: View? by lazy {
        fragment.view
    }

    init {

        rootView?.visibility = View.INVISIBLE

        val viewTreeObserver = rootView?.viewTreeObserver
        if (viewTreeObserver?.isAlive == true) {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // If the fragment has no arguments, the reveal is skipped but the listener is
                    // still removed, so the view stays invisible.
                    revealX?.let { safeRevealX ->
                        revealY?.let { safeRevealY ->
                            rootView?.let { startReveal(safeRevealX, safeRevealY) }
                        }
                    }
                    rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    private fun startReveal(x: Int, y: Int) {
        val safeRootView = rootView!!
        val finalRadius = d_2.d(safeRootView.width, safeRootView.height) * 1.1f
        val circularReveal = ViewAnimationUtils.createCircularReveal(safeRootView, x, y, 0f, finalRadius)
        circularReveal.duration = 300
        circularReveal.interpolator = AccelerateInterpolator()
        safeRootView.visibility = View.VISIBLE
        circularReveal.start()
    }

    /**
     * Both the view and the arguments must be present, because the !! assertions throw otherwise.
     */
    fun hideWithReveal() {
        val safeRootView = rootView!!
        val finalRadius = d_2.d(safeRootView.width, safeRootView.height) * 1.1f
        val circularReveal = ViewAnimationUtils.createCircularReveal(
                safeRootView,
                revealX!!,
                revealY!!,
                finalRadius,
                0f
        )
        circularReveal.duration = 300
        circularReveal.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                rootView?.visibility = View.INVISIBLE
                androidx.navigation.fragment.a_2.a(fragment).u()
            }
        })
        circularReveal.start()
    }
}
