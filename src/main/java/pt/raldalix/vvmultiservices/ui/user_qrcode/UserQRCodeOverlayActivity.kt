/*
 * Shows the user's QR code in an overlay whose states come from getViewStateFlow and are mapped by
 * renderViewState onto the loading, content or error layout. A content state binds the user, the
 * subscription data and a tab flag from the launch intent into one lazily built view. That view's
 * two buttons open either the trips benefits deep link or the plan upgrade screen.
 */
package pt.raldalix.vvmultiservices.ui.user_qrcode

import android.content.Context
import android.content.Intent
import android.net.Uri
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.ui.common.overlay.activity.OverlayActivity
import pt.raldalix.vvmultiservices.ui.conversion_plan.upgrade.activity.ConversionPlanUpgradeActivity
import pt.raldalix.vvmultiservices.ui.main.MainActivity
import pt.raldalix.vvmultiservices.ui.user_qrcode.AddAssociatedUserViewState.Charging
import pt.raldalix.vvmultiservices.ui.user_qrcode.AddAssociatedUserViewState.ErrorMessageState
import pt.raldalix.vvmultiservices.ui.user_qrcode.AddAssociatedUserViewState.FieldsVisibleState
import contracts.UserQRCodeContract
import subscriptions.Subscription
import users.UserInfo
import qrcode.UserQRCodeView

class UserQRCodeOverlayActivity :
    OverlayActivity<UserQRCodeView, UserQRCodeContract, UserQRCodePresenter, AddAssociatedUserViewState>(),
    UserQRCodeContract,
    UserQRCodeView.UserQRCodeViewListener {

    companion object {

        /**
         * A null context starts nothing; startModel is stored under EXTRA_START_MODEL and read
         * back as showBPTab.
         */
        fun start(context: Context?, startModel: Boolean = false) {
            context?.let {
                Intent(it, UserQRCodeOverlayActivity::class.java).let { intent ->
                    intent.putExtra(EXTRA_START_MODEL, startModel)
                    it.startActivity(intent)
                }
            }
        }

        private const val EXTRA_START_MODEL = "EXTRA_START_MODEL"
    }

    /**
     * This is lazy because the activity's intent is not set while the instance is being
     * constructed; a missing extra gives false.
     */
    private val showBPTab by lazy {
        intent.getBooleanExtra(EXTRA_START_MODEL, false)
    }

    /**
     * The view is built once, so createOverlayView and every render work on the same instance.
     */
    private val view: UserQRCodeView by lazy { UserQRCodeView(this) }

    override fun getViewStateFlow() = observeInitialState()

    private fun bindContent(
        user: UserInfo,
        subscriptionActive: Boolean,
        subscription: Subscription
    ) {
        // This runs on every content state, and setOnClickListener replaces the earlier handlers,
        // so repeated renders do not stack them.
        view.setup(user, subscriptionActive, subscription, showBPTab, this)
        view.btnBenefits.setOnClickListener { openTripsBenefits() }
        view.btnSubscribe.setOnClickListener { openUpgradePlan() }
    }

    override fun createOverlayView(): UserQRCodeView = view

    override fun onBackClicked() {
        // Only records the back click for analytics.
        analyticsRepository.trackBackClick()
    }

    override fun renderViewState(viewState: AddAssociatedUserViewState) {
        when (viewState) {
            is Charging -> {
                view.msvUserQrCode.setViewState(MultiStateView.ViewState.LOADING)
            }

            is FieldsVisibleState -> {
                view.msvUserQrCode.setViewState(MultiStateView.ViewState.CONTENT)
                bindContent(
                    viewState.user,
                    viewState.isSubscriptionActive,
                    viewState.subscription
                )
            }

            is ErrorMessageState -> {
                view.msvUserQrCode.setViewState(MultiStateView.ViewState.ERROR)
                // The error layout and a dialog with the state's message are shown together.
                showDialog(viewState.message)
            }
        }
    }

    private fun openTripsBenefits() {
        // The deep link text comes from a string resource and is parsed into a Uri for
        // MainActivity.
        MainActivity.startWithDeepLink(this, Uri.parse(getString(R.string.deep_link_trips_benefits)))
    }


    private fun openUpgradePlan() {
        ConversionPlanUpgradeActivity.start(this)
    }
}
