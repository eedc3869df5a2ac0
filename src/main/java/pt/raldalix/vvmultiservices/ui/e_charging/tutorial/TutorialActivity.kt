/*
 * Shows the tutorial as an overlay activity. Its view is a TutorialOverlayView built lazily on
 * first request and returned from createOverlayView, and start launches it from any context.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.tutorial

import android.content.Context
import android.content.Intent

import tutorial.TutorialContract
import tutorial.TutorialOverlayView
import tutorial.TutorialPresenter
import tutorial.TutorialViewState

import pt.raldalix.vvmultiservices.ui.common.overlay.activity.OverlayActivity

import wi.o_2

class TutorialActivity : OverlayActivity<TutorialOverlayView, TutorialContract, TutorialPresenter, TutorialViewState>(), TutorialContract {

    private val viewDelegate: TutorialOverlayView by lazy { TutorialOverlayView(this) }

    override fun render(viewState: TutorialViewState) {
        // Every state is matched, but no branch changes the screen, and Success and Failure share
        // one branch.
        when (viewState) {
            is TutorialViewState.Loading -> {
            }
            is TutorialViewState.Success,
            is TutorialViewState.Failure -> {
            }
        }
    }

    override fun getEvents(): o_2<Unit> = observeInitialState()

    override fun createOverlayView(): TutorialOverlayView = viewDelegate

    companion object {
        /**
         * A null context is skipped by the safe call, so nothing is launched.
         */
        fun start(context: Context?) {
            context?.startActivity(Intent(context, TutorialActivity::class.java))
        }
    }
}
