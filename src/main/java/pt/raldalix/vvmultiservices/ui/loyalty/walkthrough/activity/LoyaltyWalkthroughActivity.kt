/*
 * Opens either a loyalty reactivation view or a walkthrough activation view as an overlay, picked
 * by a boolean intent extra, and acts as listener for both. Page changes are reported to analytics
 * with the page index. The "learn more" action opens the loyalty web view in the same mode as this
 * screen.
 */
package pt.raldalix.vvmultiservices.ui.loyalty.walkthrough.activity

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import loyaltyreactivation.LoyaltyReactivationView
import loyaltywalkthrough.LoyaltyWalkthroughListener
import presenter.BasePresenter
import presenter.BaseViewState
import pt.raldalix.vvmultiservices.ui.common.overlay.activity.OverlayActivity
import pt.raldalix.vvmultiservices.ui.loyalty.walkthrough.view.LoyaltyWalkthroughActivationView
import pt.raldalix.vvmultiservices.ui.loyalty.web_view.activity.LoyaltyWebViewActivity

class LoyaltyWalkthroughActivity :
    OverlayActivity<View, Any, BasePresenter<Any, BaseViewState>, BaseViewState>(),
    LoyaltyWalkthroughListener {

    companion object

    private var started = false

    override val isAnalyticsEnabled: Boolean
        get() {
            return started
        }

    /**
     * Uses the same extra key that LoyaltyWebViewActivity.start writes. A missing extra counts as
     * false, which selects the walkthrough view.
     */
    private val isLoyaltyReactivation: Boolean by lazy {
        intent.getBooleanExtra("EXTRA_START_MODEL", false)
    }

    private val userName: String by lazy {
        intent.getStringExtra("EXTRA_TITLE") ?: ""
    }

    /**
     * Decided once, on first use. When the extra is true, a reactivation screen is tracked with no
     * position and the reactivation view gets the user name, which is empty if its extra is
     * absent. Otherwise only the walkthrough view is built.
     */
    private val view: ConstraintLayout by lazy {
        if (isLoyaltyReactivation) {
            if (isLoyaltyReactivation) {
                analyticsRepository.trackScreen(this::class.java, null)
            }
            LoyaltyReactivationView(this).apply {
                setListener(this@LoyaltyWalkthroughActivity)
                setUserName(this@LoyaltyWalkthroughActivity.userName)
            }
        } else {
            LoyaltyWalkthroughActivationView(this).apply {
                listener = this@LoyaltyWalkthroughActivity
            }
        }
    }

    // region OverlayActivity
    override fun createOverlayView(): ConstraintLayout {
        return view
    }

    override fun render(viewState: BaseViewState) {}
    // endregion

    // region LoyaltyWalkthroughListener
    override fun onPageSelected(position: Int) {
        analyticsRepository.trackScreen(LoyaltyWalkthroughActivity::class.java, position)
    }

    /**
     * The branches differ only in startModel, which always equals isLoyaltyReactivation.
     * finishActivity stays false, so when the web view closes it opens MainActivity instead of
     * returning here.
     */
    override fun onLearnMoreClicked() {
        if (isLoyaltyReactivation) {
            LoyaltyWebViewActivity.start(
                context = this,
                startModel = true
            )
        } else {
            LoyaltyWebViewActivity.start(
                context = this,
                startModel = false
            )
        }
    }
    // endregion
}
