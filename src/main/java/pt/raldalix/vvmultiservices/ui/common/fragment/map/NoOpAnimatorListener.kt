/*
 * Answers all four Animator.AnimatorListener callbacks with Unit and does nothing, for places that
 * need a listener but ignore animation events.
 */
package pt.raldalix.vvmultiservices.ui.common.fragment.map

import android.animation.Animator

class NoOpAnimatorListener internal constructor() : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) = Unit

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) = Unit
}
