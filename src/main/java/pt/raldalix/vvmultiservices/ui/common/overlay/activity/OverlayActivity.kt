/*
 * Shows a view supplied by a subclass inside a bottom sheet that slides open after setup and
 * closes the activity once it settles back to collapsed. In onCreate the subclass view is added to
 * the overlay container, then the sheet is set up and the toolbar is wired. The sheet callback and
 * the wasExpanded flag link the sheet's state to the activity's lifetime. Back presses and the
 * toolbar navigation button only collapse the sheet, and the callback then calls finish. Window
 * animations are turned off both on open and on finish.
 */
package pt.raldalix.vvmultiservices.ui.common.overlay.activity

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import databinding.ActivityOverlayBinding
import presentation.AddAssociatedUserViewState
import presentation.ViewState
import pt.talrezo.library.ui.view.behavior.VVBottomSheetBehavior
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import renderer.ActivityViewStateRenderer

abstract class OverlayActivity<OVERLAY_VIEW : View, VIEW, PRESENTER : AddAssociatedUserViewState<VIEW, VIEW_STATE>, VIEW_STATE : ViewState>
    : BaseVVMultiservicesActivity<VIEW, PRESENTER, ActivityOverlayBinding>(),
      ActivityViewStateRenderer {

    private lateinit var bottomSheetBehavior: VVBottomSheetBehavior<View>
    /**
     * Set once the sheet reaches expanded, so the starting collapsed state does not finish the
     * activity before the sheet has opened.
     */
    private var wasExpanded: Boolean = false

    override val viewBindingLayoutInflater: (LayoutInflater) -> ActivityOverlayBinding
        get() = ActivityOverlayBinding::inflate

    private fun setupBottomSheet() {
        val bottomSheet = viewBinding.bottomSheet
        bottomSheetBehavior = VVBottomSheetBehavior.from(bottomSheet)
        bottomSheetBehavior.Y(object :
                BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                //NOOP
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> wasExpanded = true
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        if (wasExpanded) {
                            finish()
                        }
                    }
                }
            }
        })
        // Starts collapsed so that the posted expansion moves the sheet up from the bottom.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior.J0(false)
        bottomSheetBehavior.M0(0)
        // Queues the expansion on the sheet view's message queue, so it runs after setup returns
        // instead of during it.
        bottomSheet.post { expandBottomSheet() }
    }

    private fun expandBottomSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Passing 0, 0 removes the exit animation, matching the suppressed enter animation in
     * onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    /**
     * A sheet not yet collapsed is collapsed instead of the default back handling. From expanded, that
     * collapse finishes through the callback.
     */
    override fun onBackPressed() {
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            super.onBackPressed()
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so that no enter animation is played.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        viewBinding.overlayContainer.addView(createOverlayView())
        setupBottomSheet()
        val toolbar = viewBinding.tbOverlayActivity
        setupToolbar(toolbar)
        // Collapses rather than finishing directly, so closing always goes through the sheet
        // callback, which finishes only after the sheet has been expanded.
        toolbar.setNavigationOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        // Below API 26 the screen is locked to portrait, and the SuppressLint annotation silences
        // the lint warning about that lock.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Called once in onCreate, and its result is added to the overlay container.
     */
    abstract fun createOverlayView(): OVERLAY_VIEW
}
