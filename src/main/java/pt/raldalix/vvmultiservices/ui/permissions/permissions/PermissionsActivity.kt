/*
 * Guides the user through missing permission screens, first notifications and then location, using
 * a Permissions model read from the launching intent, and hands off to AuthActivity once nothing
 * is left or the user leaves. onCreate picks the first screen from the model's flags.
 * NotificationsFragment reports back through onPermissionsSelected, which either moves on to the
 * location step or ends the flow. Back presses and dismissals both go through onDismiss, so every
 * exit leads to AuthActivity.
 */
package pt.raldalix.vvmultiservices.ui.permissions.permissions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import notificationsnavigation.PermissionsFragmentDirections
import permissionsmvp.PermissionsPresenter
import permissionsmvp.PermissionsView
import permissionsmvp.PermissionsViewState
import permissionsnavigation.PermissionsDirections
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.databinding.ActivityPermissionsBinding
import pt.raldalix.vvmultiservices.ui.auth.AuthActivity
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.permissions.notifications.NotificationsFragment
import pt.raldalix.vvmultiservices.ui.walkthrough.models.Permissions
import wi.o_2

class PermissionsActivity(
    override val viewBindingLayoutInflater: (LayoutInflater) -> ActivityPermissionsBinding = ActivityPermissionsBinding::inflate,
) : BaseVVMultiservicesActivity<PermissionsView, PermissionsPresenter, ActivityPermissionsBinding>(),
    PermissionsView,
    NotificationsFragment.PermissionsListener {

    /**
     * Read lazily on first use under the key that launch writes. The !! throws if the activity was
     * started without that extra.
     */
    private val permissionsState: Permissions by lazy { intent.getParcelableExtra<Permissions>("EXTRA_START_MODEL")!! }

    /**
     * Notifications are checked before location. For example, both flags false goes to
     * notifications; notificationsOk true with locationOk false goes to location; both true gives
     * null.
     */
    private fun resolveStartAction(permissions: Permissions): NavDirections? = when {
        !permissions.notificationsOk -> PermissionsDirections.toNotifications(permissionsState)
        !permissions.locationOk      -> PermissionsDirections.toLocation(permissionsState)
        else                         -> null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.tb)
        // A null action means both permissions are granted, so no navigation happens and the host
        // stays on its start destination.
        resolveStartAction(permissionsState)?.let { action -> navigate(action) }
    }

    /**
     * The branch is decided by the locationOk flag passed in by the fragment, but the destination
     * always receives the intent's original permissionsState.
     */
    override fun onPermissionsSelected(permissions: Permissions) =
        if (!permissions.locationOk) navigate(PermissionsFragmentDirections.actionNotificationsFragment(permissionsState))
        else onDismiss()

    /**
     * Shared by dismissal, back press and a completed flow, so all of them start AuthActivity.
     */
    override fun onDismiss() { AuthActivity.startFromActivity(this) }

    // region View / ViewModel methods
    override val navHostFragment: NavHostFragment? get() = findNavHostFragment(R.id.permissionsHostFragment)
    override val backClicks: o_2<Unit> get() = observeInitialState()

    /**
     * Presenter states are ignored because navigation here is driven only by the intent model and
     * listener callbacks.
     */
    override fun renderState(viewState: PermissionsViewState) = Unit
    // endregion

    // region System handlers
    override fun onBackPressed() = onDismiss()
    // endregion

    companion object {
        // Puts the model under "EXTRA_START_MODEL", the key that permissionsState reads.
        fun launch(context: Context, permissionsState: Permissions) {
            val intent = Intent(context, PermissionsActivity::class.java)
            intent.putExtra("EXTRA_START_MODEL", permissionsState)
            context.startActivity(intent)
        }
    }
}
