/*
 * A bottom sheet behavior that can be locked so the user cannot drag or fling the sheet. One flag,
 * set through setLocked, gates every touch and nested-scroll callback overridden here. When
 * locked, the boolean callbacks return false and the others return without calling the parent, so
 * the base behavior never sees those gestures. The companion from finds the instance attached to a
 * view's CoordinatorLayout layout params.
 */
package pt.talrezo.library.ui.view.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

class LockableBottomSheetBehavior<V : View> : VVBottomSheetBehavior<V> {

    // When false, touch and nested scroll events are not handled.
    private var enabled = true

    /**
     * Locks or unlocks the sheet; while locked, touch and nested scroll events are not handled.
     */
    fun setLocked(locked: Boolean) {
        // Stored inverted: locked true means enabled false, and a new behavior starts unlocked.
        enabled = !locked
    }

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean {
        // Returning false declines the nested scroll, so CoordinatorLayout sends this behavior no
        // further nested-scroll callbacks for that gesture.
        return if (enabled) {
            super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type)
        } else {
            false
        }
    }

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        type: Int
    ) {
        if (enabled) {
            super.onStopNestedScroll(coordinatorLayout, child, target, type)
        }
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        return if (enabled) {
            super.onTouchEvent(parent, child, event)
        } else {
            // False reports the touch as not consumed by the sheet.
            false
        }
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        return if (enabled) {
            // Not intercepting lets touches pass on to the sheet's children, which keep working
            // while the sheet is locked.
            super.onInterceptTouchEvent(parent, child, event)
        } else {
            false
        }
    }

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return if (enabled) {
            super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)
        } else {
            false
        }
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // When skipped, consumed stays untouched, so the scrolling child keeps the full dx and dy
        // and inner content can still scroll.
        if (enabled) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        }
    }

    companion object {
        /**
         * Throws IllegalArgumentException if the params are not CoordinatorLayout params or the
         * behavior is not this class; the generic cast is unchecked, so V itself is not verified.
         */
        fun <V : View> from(view: V): LockableBottomSheetBehavior<V> {
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams ?: throw IllegalArgumentException(
                "The view is not a child of CoordinatorLayout"
            )
            val behavior = params.behavior as? LockableBottomSheetBehavior<V> ?: throw IllegalArgumentException(
                "The view is not associated with BottomSheetBehavior"
            )
            return behavior
        }
    }
}
