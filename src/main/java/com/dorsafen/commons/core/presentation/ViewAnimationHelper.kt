/*
 * Animates views: translation and cross-fade go through ViewPropertyAnimator, while expand and
 * collapse use Animation subclasses that rewrite layoutParams.height on every frame and request a
 * new layout. Durations default to the platform's short animation time. expand measures the view
 * first to find its target height, but collapse starts from the current measuredHeight. So
 * collapse relies on the view having been measured already.
 */
package com.dorsafen.commons.core.presentation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.Animation
import android.view.animation.Transformation

import androidx.core.view.isGone
import androidx.core.view.isVisible

fun View.horizontalTranslation(position: Int, duration: Int? = null, animatorListener: Animator.AnimatorListener? = null) {
    // translationX is an absolute offset from the layout position, not a step from the current
    // one. animate() returns the view's shared animator, so setting the listener, even to null,
    // replaces any earlier one.
    val animator = animate().translationX(position.toFloat())
    animator.setListener(animatorListener)
    // A null duration leaves whatever duration the animator already has.
    duration?.let { animator.duration = duration.toLong() }
    animator.start()
}

fun View.verticalTranslation(position: Int, duration: Int? = null, animatorListener: Animator.AnimatorListener? = null) {
    val animator = animate().translationY(position.toFloat())
    animator.setListener(animatorListener)
    duration?.let { animator.duration = duration.toLong() }
    animator.start()
}

/**
 * Fades this view in and toHideView out over the same duration, and returns toHideView's animator
 * so the caller can chain on it or cancel it.
 */
fun View.applyCrossFadeAnimation(
    toHideView: View,
    animationDuration: Long = getShortAnimationDuration()
): ViewPropertyAnimator {
    // Set the content view to 0% opacity but visible, so that it is visible
    // (but fully transparent) during the animation.
    alpha = 0f
    isVisible = true

    // Animate the content view to 100% opacity, and clear any animation
    // listener set on the view.
    animate()
        .alpha(1f)
        .setDuration(animationDuration)
        .setListener(null)

    // Animate the loading view to 0% opacity. After the animation ends,
    // set its visibility to GONE and restore its opacity.
    return toHideView.animate()
        .alpha(0f)
        .setDuration(animationDuration)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: android.animation.Animator) {
                toHideView.isGone = true
                toHideView.alpha = 1f
            }

            // A cancelled fade still hides the view and restores alpha to 1, so an interrupted
            // fade never leaves it partly transparent.
            override fun onAnimationCancel(animation: android.animation.Animator) {
                toHideView.isGone = true
                toHideView.alpha = 1f
            }
        })
}

fun View.expand(animationDuration: Long = getShortAnimationDuration()) {
    // Fixes the width at its current value and leaves the height unbounded, so measuredHeight
    // becomes the height the content needs at that width.
    measure(
        View.MeasureSpec.makeMeasureSpec(
            width, View.MeasureSpec.EXACTLY
        ),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    val targetedHeight = measuredHeight
    // The height is set to 0 before the view is made visible, so the animation grows it from
    // nothing.
    layoutParams.height = 0
    isVisible = true
    // Expansion animation
    val animation: Animation = object : Animation() {
        override fun applyTransformation(
            interpolatedTime: Float,
            t: Transformation
        ) {
            // Before the last frame the height scales with interpolatedTime; for example, a 400 px
            // target is 200 px at 0.5. The last frame restores WRAP_CONTENT, so later content
            // changes can still resize the view.
            layoutParams.height =
                if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT
                else (targetedHeight * interpolatedTime).toInt()
            requestLayout()
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }
    animation.duration = animationDuration
    startAnimation(animation)
}

fun View.collapse(animationDuration: Long = getShortAnimationDuration()) {
    // The duration is the larger of animationDuration and initialHeight in dp, read as
    // milliseconds: 600 px at density 2 gives 300 ms.
    val initialHeight = measuredHeight
    // Collapsing animation
    val animation: Animation = object : Animation() {
        override fun applyTransformation(
            interpolatedTime: Float,
            t: Transformation
        ) {
            // On the final frame the view is hidden instead of being set to height 0.
            if (interpolatedTime == 1f)
                isGone = true
            else {
                layoutParams.height =
                    initialHeight - (initialHeight * interpolatedTime).toInt()
                requestLayout()
            }
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }
    // The minimum duration to make smooth animation.
    animation.duration = maxOf(
        (initialHeight / context.resources.displayMetrics.density).toInt().toLong(),
        animationDuration
    )
    startAnimation(animation)
}

fun View.getShortAnimationDuration(): Long {
    // config_shortAnimTime is a platform integer resource in milliseconds.
    return resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
}
