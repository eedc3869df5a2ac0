/*
 * Hosts the welcome walkthrough's navigation graph and serves as the navigation target that
 * WelcomeFragment reaches through its Navigation interface. The screen opens in the loading state
 * and shows content only when the fragment calls showContent. The routing methods launch the
 * steps, permissions or auth screens. When the fragment has no permissions yet, they pass a
 * default Permissions(true, true). render does nothing, because the hosted fragment drives the
 * content.
 */
package pt.raldalix.vvmultiservices.ui.walkthrough.welcome

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import androidx.navigation.fragment.NavHostFragment
import ph0.WelcomePresenter
import ph0.WelcomeViewState
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.ui.auth.AuthActivity
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.permissions.permissions.PermissionsActivity
import pt.raldalix.vvmultiservices.ui.walkthrough.models.Permissions
import pt.raldalix.vvmultiservices.ui.walkthrough.steps.StepsActivity
import s20.ActivityViewStateRenderer
import vt.ActivityWelcomeBinding
import wt.launchActivity

class WelcomeActivity(
    override val viewBindingLayoutInflater: (LayoutInflater) -> ActivityWelcomeBinding = ActivityWelcomeBinding::inflate
) : BaseVVMultiservicesActivity<ActivityViewStateRenderer<WelcomeViewState>, WelcomePresenter, ActivityWelcomeBinding>(),
    ActivityViewStateRenderer<WelcomeViewState>,
    WelcomeFragment.Navigation {

    /**
     * Looks up the host by the welcomeHostFragment id, so the layout must contain a fragment with
     * that id.
     */
    override fun getNavHostFragment(): NavHostFragment {
        return findNavHostFragment(R.id.welcomeHostFragment)
    }

    companion object {
        fun start(activity: Activity) {
            activity.launchActivity(WelcomeActivity::class.java)
        }
    }

    override fun render(viewState: WelcomeViewState) {
        // The screen content is driven by the hosted fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading stays on screen until the fragment reaches its completed state and calls
        // showContent.
        binding.msv.setViewState(MultiStateView.ViewState.LOADING)
    }

    override fun showContent() {
        binding.msv.setViewState(MultiStateView.ViewState.CONTENT)
    }

    override fun openSteps(permissions: Permissions?) {
        // A null value means the fragment has not yet stored permissions from a completed state,
        // so both flags are given as true here.
        StepsActivity.start(this, permissions ?: Permissions(true, true))
    }

    override fun openPermissions(permissions: Permissions?) {
        // Uses the same null fallback as openSteps, so both screens always get a non-null
        // Permissions.
        PermissionsActivity.start(this, permissions ?: Permissions(true, true))
    }

    override fun openAuth() {
        AuthActivity.start(this)
    }
}
