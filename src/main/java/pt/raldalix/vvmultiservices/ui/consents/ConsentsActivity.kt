/*
 * Hosts the consents navigation graph under a header of logo, title and subtitle, and returns to
 * its caller through an activity result. start puts an optional list of ColibriAlert into the
 * launch intent. When the hosted GDPR settings fragment reports that its content is ready, the
 * same list is read back and set as the RESULT_OK data before the activity finishes. Back presses
 * are ignored while a GDPRSettingsFragment is the last fragment in the host.
 */
package pt.raldalix.vvmultiservices.ui.consents

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.navigation.fragment.NavHostFragment
import navigation.ActivityNavigator
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.show
import pt.raldalix.vvmultiservices.databinding.ActivityConsentsBinding
import pt.raldalix.vvmultiservices.ui.awareness.communication_screen.models.ColibriAlert
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.settings.gdpr.fragments.gdpr_fragment.GDPRSettingsFragment
import viewstate.ActivityViewState
import viewstate.ActivityViewStateModel
import viewstate.ActivityViewStateRenderer

class ConsentsActivity(
    private val viewBindingLayoutInflater: (LayoutInflater) -> ActivityConsentsBinding = ActivityConsentsBinding::inflate,
) : BaseVVMultiservicesActivity<Any, ActivityViewState, ActivityConsentsBinding>(),
    ActivityViewStateRenderer, GDPRSettingsFragment.ContentListener {

    override val viewBindingInflater: (LayoutInflater) -> ActivityConsentsBinding
        get() = viewBindingLayoutInflater

    companion object Launcher {

        private const val EXTRA_COMMUNICATION_SCREEN = "EXTRA_COMMUNICATION_SCREEN"

        fun start(activity: Activity, requestCode: Int, colibriAlerts: List<ColibriAlert>?) {
            ActivityNavigator.startForResult(
                activity,
                Intent(activity, ConsentsActivity::class.java).putParcelableArrayListExtra(
                    EXTRA_COMMUNICATION_SCREEN,
                    colibriAlerts?.let { ArrayList<ColibriAlert>(it) }
                ),
                requestCode
            )
        }
    }

    /**
     * Read from the launch intent only on first use in finishWithAlerts, so the alerts are passed
     * back unchanged.
     */
    private val colibriAlerts by lazy {
        intent.getParcelableArrayListExtra<ColibriAlert>(
            EXTRA_COMMUNICATION_SCREEN
        )
    }

    override val navHostFragment: NavHostFragment
        get() = findNavHostFragment(R.id.consentsHostFragment)

    override fun onBackPressed() {
        // Returning without calling super drops the back press entirely.
        if (hasGdprFragmentOnTop()) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar(viewBinding.tb)
        showTitles()
    }

    /**
     * No-op: view state changes nothing on this screen.
     */
    override fun render(viewState: ActivityViewStateModel) = Unit

    override fun onContentReady() {
        finishWithAlerts()
    }

    private fun finishWithAlerts() {
        val alerts = Intent().apply {
            putParcelableArrayListExtra(
                EXTRA_COMMUNICATION_SCREEN,
                colibriAlerts?.let { ArrayList<ColibriAlert>(it) }
            )
        }

        setResult(Activity.RESULT_OK, alerts)
        finish()
    }

    private fun showTitles() {
        viewBinding.tvTitle.text = getString(R.string.consents_title)
        viewBinding.tvSubTitle.text = getString(R.string.consents_sub_title)
    }

    fun hideHeaderViews() = with(viewBinding) {
        ivTalreZo.gone()
        tvTitle.gone()
        tvSubTitle.gone()
    }

    fun showHeaderViews() = with(viewBinding) {
        ivTalreZo.show()
        tvTitle.show()
        tvSubTitle.show()
    }

    private fun hasGdprFragmentOnTop(): Boolean {
        // Only the last fragment of the host's manager is checked. A null manager makes this
        // false.
        val lastFragment = hostFragmentManager?.fragments?.last()
        return lastFragment is GDPRSettingsFragment
    }
}
