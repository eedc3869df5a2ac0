/*
 * Shows an overlay warning whose kind is the WarningsTypes value that start puts into the
 * launching intent. The kind is read lazily from the intent on first use and then decides three
 * things: the overlay view's content, whether onCreate shows the electric-charging toolbar logo,
 * and what onPrimaryAction does. The view reports the primary action through the Listener that
 * this activity implements, while render ignores view states.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.warnings_overlay

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import warnings.WarningsPresenter
import warnings.WarningsViewState

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.util.VVIntentUtils
import pt.raldalix.domain.interactors.services.enums.ServiceTypeEnum
import pt.raldalix.vvmultiservices.ui.common.overlay.activity.OverlayActivity
import pt.raldalix.vvmultiservices.ui.e_charging.warnings_overlay.WarningsTypes.CHARGER_COMMUNICATION_FAILURES
import pt.raldalix.vvmultiservices.ui.e_charging.warnings_overlay.WarningsTypes.CHARGER_UNAVAILABLE
import pt.raldalix.vvmultiservices.ui.e_charging.warnings_overlay.WarningsTypes.DEFAULT
import pt.raldalix.vvmultiservices.ui.e_charging.warnings_overlay.WarningsTypes.MOBI_E_SERVICE_NOT_ACTIVATED
import pt.raldalix.vvmultiservices.ui.e_charging.warnings_overlay.WarningsTypes.UNAUTHORIZED_CHARGING
import pt.raldalix.vvmultiservices.ui.main.MainActivity
import pt.raldalix.vvmultiservices.ui.map.model.MapFragmentStartModel

class WarningsOverlayActivity : OverlayActivity<WarningsOverlayView, Any, WarningsPresenter, WarningsViewState>(),
    WarningsOverlayView.Listener {

    /**
     * The extra must be present and be a WarningsTypes, or the cast fails; start always supplies
     * one, defaulting to DEFAULT.
     */
    private val warningType by lazy { intent.getSerializableExtra(TYPE_EXTRA) as WarningsTypes }

    private val viewDelegate by lazy {
        // The listener is attached as the view is built, so the view can report primary actions
        // back to this activity.
        WarningsOverlayView(this, warningType = warningType).apply {
            setListener(this@WarningsOverlayActivity)
        }
    }

    override fun render(viewState: WarningsViewState) {
        // no-op
    }

    override fun createOverlayView() = viewDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DEFAULT and any other type fall to else and keep the base toolbar.
        when (warningType) {
            UNAUTHORIZED_CHARGING,
            CHARGER_UNAVAILABLE,
            CHARGER_COMMUNICATION_FAILURES,
            MOBI_E_SERVICE_NOT_ACTIVATED -> setToolbarLogo(R.drawable.ic_via_verde_electric_logo)
            else -> Unit
        }
    }

    override fun onPrimaryAction() {
        when (warningType) {
            UNAUTHORIZED_CHARGING -> VVIntentUtils.dial(this, getString(R.string.customer_support_contact_number))
            // Opens the main screen with a start model for the electric-charging service map.
            CHARGER_UNAVAILABLE, CHARGER_COMMUNICATION_FAILURES -> startActivity(MainActivity.createIntent(this).putExtra(
                    "EXTRA_START_MODEL", MapFragmentStartModel(ServiceTypeEnum.E_CHARGING)
            ))
            MOBI_E_SERVICE_NOT_ACTIVATED -> onBackPressed()
            DEFAULT -> MainActivity.openDeepLink(this, Uri.parse(getString(R.string.deep_link_contacts)))
        }
    }

    companion object {

        private const val TYPE_EXTRA = "EXTRA_WARNING_TYPE"

        fun start(context: Context, types: WarningsTypes = DEFAULT) {
            context.startActivity(Intent(context, WarningsOverlayActivity::class.java).putExtra(TYPE_EXTRA, types))
        }
    }
}
