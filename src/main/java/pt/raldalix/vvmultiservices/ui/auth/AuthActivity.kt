/*
 * Hosts the authentication navigation graph and offers three ways to open it. When started through
 * startWithModel with an invalid session, onCreate shows an expired-session error dialog. A VIEW
 * intent whose data mentions "login" is tracked as a login deep link, and the activity's own
 * render does nothing.
 */
package pt.raldalix.vvmultiservices.ui.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater

import androidx.navigation.fragment.NavHostFragment

import activitylauncher.launchActivity
import activitylauncher.launchActivityWithData

import intentflags.applyLaunchFlags

import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.databinding.ActivityAuthBinding
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity

import authscreen.ActivityViewState
import authscreen.ActivityViewStateModel
import authscreen.ActivityViewStateRenderer

/**
 * The inflater is a constructor parameter that defaults to the generated binding's inflate and is
 * handed back by getViewBindingInflater.
 */
class AuthActivity(
    private val viewBindingLayoutInflater: (LayoutInflater) -> ActivityAuthBinding = ActivityAuthBinding::inflate
) : BaseVVMultiservicesActivity<Any, ActivityViewState, ActivityAuthBinding>(),
    ActivityViewStateRenderer {

    /**
     * True only when the extra is present and set. startWithModel stores !isSessionValid, so the
     * default isSessionValid = false yields true.
     */
    private val expiredSession: Boolean
            by lazy {
                intent.hasExtra(EXTRA_START_MODEL)
                        && intent.getBooleanExtra(EXTRA_START_MODEL, false)
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (expiredSession) showErrorDialog(
            R.string.error_invalid_user_session_title,
            R.string.error_invalid_user_session_message
        )

        // A null dataString fails the == true check. Any URI holding "login" anywhere, in path,
        // host or query, counts as a match.
        if (intent.action == Intent.ACTION_VIEW && intent.dataString?.contains("login") == true) {
            analyticsRepository.trackLoginDeepLink()
        }
    }

    /**
     * Looked up on each access, not cached.
     */
    override val navHostFragment2: NavHostFragment
        get() = findNavHostFragment(R.id.authNavHost)

    override fun render(viewState: ActivityViewStateModel) = Unit

    override fun getViewBindingInflater() = viewBindingLayoutInflater

    companion object AuthLauncher {
        private const val EXTRA_START_MODEL = "EXTRA_START_MODEL"

        fun startFromActivity(activity: Activity) = activity.launchActivity(
            AuthActivity::class.java
        )

        fun startWithUri(context: Context, uri: Uri) = context.launchActivityWithData(
            AuthActivity::class.java,
            uri
        )

        /**
         * Calling with only a context opens the screen with the expired-session dialog, because
         * isSessionValid defaults to false.
         */
        fun startWithModel(
            context: Context,
            isSessionValid: Boolean = false
        ) {
            val intent = Intent(context, AuthActivity::class.java)
            intent.applyLaunchFlags()
            intent.putExtra(EXTRA_START_MODEL, !isSessionValid)
            context.startActivity(intent)
        }
    }

}
