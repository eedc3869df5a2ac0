/*
 * Drives a cancel-modality-change overlay from view states. The DowngradeInfo comes in as a
 * serializable intent extra, is read in onCreate and kept in a field that each Content state
 * replaces. startInitialization and observeButtonAction both hand on that field, the latter with
 * the button's action type copied in. Rendering switches a multi-state view between loading,
 * content and error, fills content with a confirmation, success or error layout, and on Navigate
 * passes the info to the downgrade screen and closes this one.
 */
package pt.raldalix.vvmultiservices.ui.cancel_modality_change

import android.content.Context
import android.content.Intent
import android.os.Bundle
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.ui.cancel_modality_change.downgrade_modality.DowngradeModalityActivity
import pt.raldalix.vvmultiservices.ui.cancel_modality_change.models.DowngradeInfo
import pt.raldalix.vvmultiservices.ui.cancel_modality_change.view.CancelModalityChangeOverlayView
import pt.raldalix.vvmultiservices.ui.common.fragment.FragmentDialogs
import pt.raldalix.vvmultiservices.ui.common.overlay.activity.OverlayActivity
import u10.CancelModalityView
import wi.o

class CancelModalityChangeOverlayActivity : OverlayActivity<
        CancelModalityChangeOverlayView,
        CancelModalityView,
        CancelModalityChangePresenter,
        CancelModalityViewState>(), CancelModalityView {

    /**
     * Starts empty and is replaced in onCreate and by Content states; the lambdas below read it
     * when they run, so they see the latest value.
     */
    private var downgradeInfo: DowngradeInfo = DowngradeInfo()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadStartModel()
    }

    override fun createOverlayView(): CancelModalityChangeOverlayView = overlayViewLazy.value

    override fun renderViewState(viewState: CancelModalityViewState) {
        when (viewState) {
            is CancelModalityViewState.Loading -> createOverlayView().msv.setViewState(MultiStateView.ViewState.LOADING)
            is CancelModalityViewState.Content -> {
                createOverlayView().msv.setViewState(MultiStateView.ViewState.CONTENT)
                setDowngradeInfo(viewState.downgradeInfo)
                // canCancelDowngrade is nullable; both false and null lead to the error layout,
                // showing the current modality title.
                if (downgradeInfo.canCancelDowngrade == true)
                    // Uses the info stored just above, not a stale one.
                    createOverlayView().setupView(downgradeInfo.newModalityTitle)
                else
                    createOverlayView().setupErrorView(downgradeInfo.modalityTitle)
            }
            is CancelModalityViewState.Navigate -> {
                DowngradeModalityActivity.start(this, viewState.downgradeInfo)
                // Closes the overlay so it is not left behind the downgrade screen.
                finish()
            }
            is CancelModalityViewState.Success -> {
                createOverlayView().msv.setViewState(MultiStateView.ViewState.CONTENT)
                createOverlayView().setupSuccessView(viewState.downgradeInfo.modalityTitle)
            }
            is CancelModalityViewState.ErrorContent -> {
                createOverlayView().msv.setViewState(MultiStateView.ViewState.CONTENT)
                createOverlayView().setupErrorView(viewState.downgradeInfo.modalityTitle)
            }
            is CancelModalityViewState.Error -> {
                createOverlayView().msv.setViewState(MultiStateView.ViewState.ERROR)
                // Shows the error both as the error layout and as a dialog.
                FragmentDialogs.show(this, viewState.error)
            }

        }
    }

    // region Downgrade Info
    private fun loadStartModel() {
        // The cast throws if the extra is missing or has another type; Launcher.start always puts
        // a DowngradeInfo there.
        downgradeInfo = intent.getSerializableExtra("EXTRA_START_MODEL") as DowngradeInfo
    }

    private fun setDowngradeInfo(newDowngradeInfo: DowngradeInfo) {
        downgradeInfo = newDowngradeInfo
    }
    // endregion

    // region CancelModalityView
    override fun startInitialization(): o<DowngradeInfo> = observeInitialState()
            .f0 { downgradeInfo }

    /**
     * Each action emits a copy with that action type, leaving the stored field unchanged.
     */
    override fun observeButtonAction(): o<DowngradeInfo> = createOverlayView().btnAction
            .f0 { actionType -> downgradeInfo.copy(actionType = actionType) }
    // endregion

    private val overlayViewLazy: Lazy<CancelModalityChangeOverlayView> = lazy { CancelModalityChangeOverlayView(this) }

    companion object Launcher {

        /**
         * A null context makes this do nothing.
         */
        fun start(context: Context?, downgradeInfo: DowngradeInfo) {
            context?.run {
                val intent = Intent(this, CancelModalityChangeOverlayActivity::class.java)
                intent.putExtra("EXTRA_START_MODEL", downgradeInfo)
                startActivity(intent)
            }
        }
    }
}
