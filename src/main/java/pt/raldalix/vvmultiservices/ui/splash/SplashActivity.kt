/*
 * A splash screen that turns each presenter view state into a dialog or a move to another screen.
 * Retries reach the presenter through two subjects. tryAgainPublish is merged with the initial
 * loading to form the load triggers, while reloadPublish is handed out as the reload events.
 * Dialogs for config errors, crashes and mandatory updates schedule a retry after exitDelay
 * instead of retrying at once.
 */
package pt.raldalix.vvmultiservices.ui.splash

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import bn.clearTaskFlags
import com.google.firebase.crashlytics.FirebaseCrashlytics
import ed0.SplashView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.ui.auth.AuthActivity
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.common.manager.DynamicLinkManager
import pt.raldalix.vvmultiservices.ui.main.MainActivity
import pt.raldalix.vvmultiservices.ui.maintenance.MaintenanceActivity
import pt.raldalix.vvmultiservices.ui.walkthrough.welcome.WelcomeActivity
import pt.raldalix.vvmultiservices.utils.VVDialogUtils
import sh0.IntentTracker
import vt.ActivitySplashBinding
import wt.applyStatusBar

class SplashActivity(override val viewBindingLayoutInflater: (LayoutInflater) -> ActivitySplashBinding = ActivitySplashBinding::inflate) :
    BaseVVMultiservicesActivity<SplashView, SplashPresenter, ActivitySplashBinding>(), SplashView {

    /**
     * Each emission runs loading again, since getLoadTriggers merges this subject with the initial
     * load.
     */
    private val tryAgainPublish: PublishSubject<Unit> = PublishSubject.create()
    private val reloadPublish: PublishSubject<Unit> = PublishSubject.create()

    companion object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, SplashActivity::class.java)
            clearTaskFlags(intent)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is called before super.onCreate, as the splash screen library requires.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        // Only when the activity was relaunched from the recent apps list
        if ((intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
            applyStatusBar(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the same launch intent is tracked again each time the
        // activity comes back to the foreground.
        IntentTracker.track(intent)
    }

    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.UpdateAppState -> {
                // The dialog callback depends on mandatory. A mandatory update schedules a delayed
                // load retry, while an optional one emits a reload event instead.
                VVDialogUtils.showUpdateAppDialog(this, viewState.mandatory, {
                    if (viewState.mandatory) {
                        scheduleTryAgain()
                    } else {
                        reloadPublish.onNext(Unit)
                    }
                })
            }
            is ViewState.IdleState -> {
                // do nothing
            }
            is ViewState.MaintenanceState -> {
                MaintenanceActivity.start(this)
            }
            is ViewState.AuthState -> {
                AuthActivity.startWithModel(this)
            }
            is ViewState.ConfigErrorState -> {
                // Dismissing this dialog in any way schedules another load attempt.
                showOkDialog(R.string.error, R.string.unable_to_load_configs, DialogInterface.OnDismissListener { scheduleTryAgain() }, R.string.try_again)
            }
            is ViewState.DeviceRootedState -> {
                // There is no retry here: dismissing the dialog closes the splash screen.
                showOkDialog(R.string.error, R.string.device_rooted, DialogInterface.OnDismissListener { finish() }, R.string.close)
            }
            is ViewState.CrashState -> {
                // The error goes to Crashlytics first. The dialog that follows retries only on
                // cancel, not on dismiss.
                FirebaseCrashlytics.getInstance().recordException(viewState.error)
                showErrorDialog(getString(R.string.error), getErrorMessage(viewState.error), DialogInterface.OnCancelListener { scheduleTryAgain() }, R.string.try_again)
            }
            is ViewState.NavigationState -> {
                if (viewState.ready) {
                    if (viewState.mainNavigation) {
                        // The splash finishes itself, and MainActivity receives the start model,
                        // options and consents carried by the state.
                        finish()
                        MainActivity.start(this, viewState.startModel, viewState.startOptions, viewState.consents)
                    } else {
                        // Without main navigation, DynamicLinkManager gets the launch intent and
                        // decides between a dynamic link target and the main screen.
                        DynamicLinkManager.checkDynamicLinksOrStartMainActivity(this, intent, this)
                    }
                } else {
                    // When navigation is not ready, authenticated users go to AuthActivity and all
                    // others go to WelcomeActivity.
                    if (viewState.authenticated) {
                        AuthActivity.start(this)
                    } else {
                        WelcomeActivity.start(this)
                    }
                }
            }
        }
    }

    private fun scheduleTryAgain() {
        // The no-argument Handler uses the current thread's looper, here the main thread, and
        // posts the retry after exitDelay.
        Handler().postDelayed({ publishTryAgain() }, exitDelay)
    }

    private fun publishTryAgain() {
        tryAgainPublish.onNext(Unit)
    }

    override fun getLoadTriggers() = Observable.merge(getInitialLoading(), tryAgainPublish)

    override fun getReloadEvents() = reloadPublish
}
