/*
 * A BottomSheetBehavior subclass whose R0 override returns without calling the parent when the
 * state is STATE_HIDDEN and v0() returns false; every other state passes straight through. The
 * companion from returns the instance attached to a view's CoordinatorLayout params and throws
 * IllegalArgumentException when the params or behavior type do not match.
 */
package pt.talrezo.library.ui.view.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

open class VVBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun R0(state: Int) {
        if (state == STATE_HIDDEN && !v0()) {
            return
        }
        super.R0(state)
    }

    companion object {
        fun <V : View> from(view: V): VVBottomSheetBehavior<V> {
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            val behavior = params.behavior as? VVBottomSheetBehavior<V> ?: throw IllegalArgumentException("The view is not associated with BottomSheetBehavior")
            return behavior
        }
    }
}
