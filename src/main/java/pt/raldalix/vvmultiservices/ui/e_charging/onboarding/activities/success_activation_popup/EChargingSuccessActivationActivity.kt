/*
 * Shows an overlay confirming activation, displaying the email passed in the launching intent and
 * tracking a success-activation analytics event on creation. The companion start helper stores the
 * email under an extra key, and onCreate reads it back through a lazy property. The overlay view
 * is also created lazily, so every createOverlayView call returns the same instance.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.onboarding.activities.success_activation_popup

import android.content.Context
import android.content.Intent
import android.os.Bundle

import pt.raldalix.vvmultiservices.ui.common.overlay.activity.OverlayActivity

import successpopup.EChargingSuccessActivationPresenter
import successpopup.EChargingSuccessActivationView
import successpopup.EChargingSuccessActivationViewState

class EChargingSuccessActivationActivity : OverlayActivity<EChargingSuccessActivationView, Any, EChargingSuccessActivationPresenter, EChargingSuccessActivationViewState>() {

    private val emailLazy: Lazy<String?> = lazy { intent.getStringExtra(EXTRA_START_MODEL) }
    private val viewLazy: Lazy<EChargingSuccessActivationView> = lazy { EChargingSuccessActivationView(context = this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is absent, getEmail yields null and orEmpty hands the view an empty string.
        createOverlayView().setEmail(getEmail().orEmpty())

        analyticsRepository.trackSuccessActivation()
    }

    companion object {
        private const val EXTRA_START_MODEL = "EXTRA_START_MODEL"
        fun start(context: Context, email: String) =
                context.startActivity(
                        Intent(context, EChargingSuccessActivationActivity::class.java)
                                .putExtra(EXTRA_START_MODEL, email)
                )
    }


    private fun getEmail(): String? {
        return emailLazy.value
    }

    /**
     * The screen shows only the email set in onCreate, so view states leave it unchanged.
     */
    override fun render(viewState: EChargingSuccessActivationViewState) = Unit

    override fun createOverlayView() = viewLazy.value
}
