/*
 * Implements every Animator.AnimatorListener callback as a no-op, so it can be passed wherever a
 * listener is required but no reaction is wanted.
 */
package pt.raldalix.vvmultiservices.ui.common.fragment.map

import android.animation.Animator

class EmptyAnimatorListener internal constructor() : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) = Unit

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) = Unit
}
