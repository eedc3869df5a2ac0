/*
 * Shows a RestrictedLoginView as an overlay screen opened for result from a fragment. When the
 * view reports a successful login, the activity records it in analytics, returns RESULT_OK and
 * closes. There is no view state to draw, so render does nothing.
 */
package pt.raldalix.vvmultiservices.ui.login.restricted.activity

import android.content.Intent
import androidx.fragment.app.Fragment
import navigation.ActivityNavigator
import presenter.BasePresenter
import presenter.BaseViewState
import pt.raldalix.vvmultiservices.ui.common.overlay.activity.OverlayActivity
import restrictedlogin.RestrictedLoginView

class RestrictedLoginActivity :
    OverlayActivity<RestrictedLoginView, Any, BasePresenter<Any, BaseViewState>, BaseViewState>(),
    RestrictedLoginView.Listener {

    companion object {
        // Started for result, so the RESULT_OK set on login reaches the fragment under requestCode.
        fun start(fragment: Fragment, requestCode: Int) {
            ActivityNavigator.startForResult(
                fragment,
                Intent(
                    fragment.requireContext(),
                    RestrictedLoginActivity::class.java
                ),
                requestCode
            )
        }
    }

    /**
     * Built once on first use, with this activity registered as listener so that the view's
     * success callback reaches onLoginSuccess below.
     */
    private val view: RestrictedLoginView by lazy {
        RestrictedLoginView(this).apply {
            setListener(this@RestrictedLoginActivity)
        }
    }

    // region OverlayActivity
    override fun createOverlayView(): RestrictedLoginView {
        return view;
    }

    override fun render(viewState: BaseViewState) {
    }

    // endregion

    // region RestrictedLoginView.Listener
    override fun onLoginSuccess() {
        analyticsRepository.trackRestrictedLoginSuccess()

        // The result is set before finish so that it is part of what the calling fragment
        // receives.
        setResult(RESULT_OK)
        finish()
    }

    // endregion
}
