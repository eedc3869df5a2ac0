/*
 * Sets up the application process. It starts crash reporting, analytics, marketing, survey and
 * places SDKs, configures Realm and RxJava error handling, and listens to process lifecycle events
 * to refresh the user session. A resume runs a maintenance check when the current screen allows
 * it. It then updates the session only if the tracked activity is not a splash, auth or
 * maintenance screen, and not a web view unless a refresh was forced. Progress goes out through a
 * shared subject: false when an update begins, true when it ends. Without a call to trackActivity,
 * hasCurrentActivity stays false, so neither the check nor the update ever runs.
 */
package pt.raldalix.vvmultiservices.ui.application

import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Build
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.Campaign
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.InvalidInitException
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.MobileServices
import com.adobe.marketing.mobile.Places
import com.adobe.marketing.mobile.PlacesMonitor
import com.adobe.marketing.mobile.Signal
import com.adobe.marketing.mobile.Target
import com.adobe.marketing.mobile.UserProfile
import com.bumptech.glide.Glide
import com.dynatrace.android.agent.conf.DataCollectionLevel
import com.google.android.libraries.places.api.Places as PlacesSdk
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.qualtrics.digital.Qualtrics
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.subjects.PublishSubject
import io.realm.Realm
import io.realm.RealmConfiguration
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Optional
import base.BaseApplication
import dagger.android.AndroidInjector
import database.Database
import holder.ActivityHolder
import locale.LocaleHelper
import location.UserLocationRepository
import maintenance.MaintenanceInteractor
import observer.DefaultCompletableObserver
import remoteconfig.RemoteConfigRepository
import review.ReviewInteractor
import session.SessionInteractor
import startup.Main
import pt.talrezo.clientes.R
import pt.raldalix.domain.interactors.boot.errors.WebServicesOfflineException
import pt.raldalix.vvmultiservices.impl.common.exception.vv.UnauthorizedVVException
import pt.raldalix.vvmultiservices.receiver.location.VVLocationReceiver
import pt.raldalix.vvmultiservices.ui.auth.AuthActivity
import pt.raldalix.vvmultiservices.ui.maintenance.MaintenanceActivity
import pt.raldalix.vvmultiservices.ui.splash.SplashActivity
import pt.raldalix.vvmultiservices.ui.web_view.base.activity.WebViewBaseActivity

class VVMultiservicesApplication :
    BaseApplication(),
    LifecycleEventObserver {

    companion object {
        lateinit var applicationContext: Context

        /**
         * True between the process ON_START and ON_STOP events; refreshing on resume and passing
         * true values to session observers both require it.
         */
        var started = false
            private set
        /**
         * Set on ON_PAUSE and cleared on the next ON_RESUME or ON_STOP, so a resume after a pause
         * without a stop does not refresh.
         */
        private var paused = false
        /**
         * True from each ON_START until the next subscribeSession call.
         */
        var refreshPending = false
            private set
        /**
         * Set by requestSessionRefresh to let a refresh run on a web view screen; read and cleared
         * by consumeForceRefresh.
         */
        var forceRefresh = false
        /**
         * Held weakly, so once the activity is collected get() returns null and hasCurrentActivity
         * reports false.
         */
        private lateinit var currentActivity: WeakReference<Activity>

        /**
         * Receives false when a session update starts, and true when it ends or when no update is
         * needed.
         */
        private val sessionUpdates = PublishSubject.create<Boolean>()

        // Emits true once a session update is done, unless a forced refresh is still pending
        val sessionUpdatedConnectable: Observable<Boolean> by lazy {
            // refreshPending.not() is evaluated once, on first access of the lazy property. The
            // lambda is true only for a true value while started and no forced refresh was
            // pending; by short-circuiting, consumeForceRefresh runs only then. Example: after
            // requestSessionRefresh completes, the first true makes the lambda return false and
            // resets forceRefresh, so the next true yields true.
            sessionUpdates.r0().P0().z0(refreshPending.not())
                .f0 { it && started && consumeForceRefresh().not() }
        }

        /**
         * The isInitialized check prevents UninitializedPropertyAccessException before any
         * activity is tracked; the screen checks below read currentActivity directly and run only
         * after this passes.
         */
        fun hasCurrentActivity() = ::currentActivity.isInitialized && currentActivity.get() != null

        private fun emitSessionUpdated() = sessionUpdates.d(true)
        private fun emitSessionClosed() = sessionUpdates.d(false)

        /**
         * Returns the value from before the call and resets it to false, so a forced refresh is
         * reported once.
         */
        private fun consumeForceRefresh() = forceRefresh.also {
            if (it) {
                forceRefresh = false
            }
        }

        fun trackActivity(activity: Activity) {
            currentActivity = WeakReference(activity)
        }
    }

    /**
     * These lateinit fields must be assigned before onCreate reads them; reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var realmConfiguration: RealmConfiguration
    lateinit var sessionInteractor: SessionInteractor
    lateinit var maintenanceInteractor: MaintenanceInteractor
    lateinit var remoteConfigRepository: RemoteConfigRepository
    lateinit var database: Database
    lateinit var userLocationRepository: UserLocationRepository
    lateinit var reviewInteractor: ReviewInteractor

    override fun applicationInjector(): AndroidInjector<VVMultiservicesApplication> {
        Realm.init(this)
        return ApplicationComponent.factory().create(this)
    }

    override fun onCreate() {
        com.dynatrace.android.callback.a_2.i(this)
        super.onCreate()
        // remoteConfigRepository and database must already be set by super.onCreate(); the holder
        // starts with no activity.
        reviewInteractor = ReviewInteractor(
            remoteConfigRepository,
            ActivityHolder(Optional.empty(), database)
        )
        Main.init()
        Companion.applicationContext = applicationContext
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        initFirebase()
        initMarketingSdks()
        installRxErrorHandler()
        initQualtrics()

        if (!PlacesSdk.isInitialized()) {
            PlacesSdk.initialize(
                this,
                getString(R.string.google_api_key),
                LocaleHelper.getLocale()
            )
        }
        Realm.setDefaultConfiguration(realmConfiguration)

        com.dynatrace.android.agent.l_2.a(
            com.dynatrace.android.agent.conf.g_2.e()
                .g(DataCollectionLevel.USER_BEHAVIOR)
                .f(true)
                .d()
        )
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(this).clearMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Glide.get(this).trimMemory(level)
    }

    /**
     * Forcing lets the update run even with a web view in front, and makes the
     * sessionUpdatedConnectable lambda return false for the next true value.
     */
    fun requestSessionRefresh() {
        forceRefresh = true
        refreshSession()
    }

    /**
     * Example: ON_START sets started; ON_RESUME with paused false refreshes; ON_PAUSE sets paused;
     * a later ON_RESUME without ON_STOP only clears paused; ON_STOP resets both.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Event) {
        when (event) {
            Event.ON_START -> {
                MobileCore.j(null)
                started = true
                refreshPending = true
                VVLocationReceiver.triggerLocationMonitorInitialization(this, userLocationRepository)
            }
            Event.ON_RESUME -> {
                if (started && !paused) {
                    refreshSession()

                    reviewInteractor.checkReview().a(object : DefaultCompletableObserver() {})
                }
                paused = false
            }
            Event.ON_PAUSE -> {
                paused = true
            }
            Event.ON_STOP -> {
                MobileCore.i()
                started = false
                // Clearing paused here keeps a pause from before the stop from blocking the
                // refresh after the next start.
                paused = false
            }
            else -> Unit
        }
    }

    private fun initFirebase() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        FirebaseAnalytics.getInstance(this).apply {
            setUserProperty("environment", "prd")
            setUserProperty("Manufacturer", Build.MANUFACTURER)
            setUserProperty("Model", Build.MODEL)
            setUserProperty("Version", Build.VERSION.SDK_INT.toString())
        }
        Firebase.remoteConfig.run {
            setConfigSettingsAsync(
                remoteConfigSettings {
                    minimumFetchIntervalInSeconds = 0
                }
            )
            setDefaultsAsync(R.xml.remote_config_defaults)
        }
    }

    private fun redirectIfOffline(error: Throwable) {
        val isOffline = error is WebServicesOfflineException
        if (isOffline) MaintenanceActivity.start(applicationContext)
    }

    /**
     * Example: on an AuthActivity the maintenance check still runs while needsSessionRefresh skips
     * the update; on a splash screen nothing runs.
     */
    private fun prepareSession(): Completable = if (isSessionAllowed()) {
        maintenanceInteractor.checkMaintenance()
    } else {
        Completable.complete()
    }

    /**
     * Example: with a WebViewBaseActivity in front this is false unless forceRefresh is true; with
     * no tracked activity it stops at the first check.
     */
    private fun needsSessionRefresh() =
        hasCurrentActivity() && notOnSplashScreen() && notOnAuthScreen() && notOnMaintenanceScreen() && (forceRefresh || notOnWebViewScreen())

    private fun subscribeSession(completable: Completable) {
        refreshPending = false

        if (needsSessionRefresh()) {
            emitSessionClosed()

            // The session update and maintenance check share the observer below; both onComplete
            // and onError emit true, so each earlier false is followed by a true.
            completable.c(
                Completable.i { sessionInteractor.updateSession() }
            ).a(
                object : DefaultCompletableObserver() {
                    override fun onComplete() {
                        super.onComplete()
                        emitSessionUpdated()
                    }

                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                        redirectIfOffline(throwable)
                        when (throwable) {
                            is UnauthorizedVVException -> AuthActivity.start(applicationContext)
                        }
                        emitSessionUpdated()
                    }
                }
            )
        } else {
            // No update runs here, so true goes out at once and the maintenance check is still
            // subscribed so an offline error can redirect.
            emitSessionUpdated()

            completable.a(object : DefaultCompletableObserver() {
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    redirectIfOffline(throwable)
                }
            })
        }
    }

    private fun initMarketingSdks() {
        try {
            MobileCore.m(this).also {
                Analytics.d()
                MobileServices.b()
                Campaign.b()
                Target.b()
                PlacesMonitor.c()
                Places.j()
                UserProfile.b()
                Identity.b()
                Lifecycle.b()
                Signal.b()
                MobileCore.o {
                    // The location provider receiver is registered only inside the lambda given to
                    // MobileCore.o, so it depends on that lambda being invoked.
                    registerReceiver(VVLocationReceiver(), IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
                }
            }
        } catch (e: InvalidInitException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    private fun installRxErrorHandler() {
        RxJavaPlugins.setErrorHandler {
            when (it) {
                is UndeliverableException -> {
                    // Ignored
                }
                is IOException -> {
                    // Ignored
                }
                is InterruptedException -> {
                    // Ignored
                }
                is NullPointerException, is IllegalArgumentException, is IllegalStateException -> {
                    // Passed on to the thread's uncaught exception handler
                    val currentThread = Thread.currentThread()
                    // With no handler on the thread the ?. call does nothing and the error is
                    // dropped; if the handler throws, the original error goes to Crashlytics.
                    val uncaughtExceptionHandler: Thread.UncaughtExceptionHandler?
                    try {
                        uncaughtExceptionHandler = currentThread.uncaughtExceptionHandler
                        uncaughtExceptionHandler?.uncaughtException(currentThread, it)
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(it)
                    }
                }
                else -> {
                    // Any other error is reported to Crashlytics
                    FirebaseCrashlytics.getInstance().recordException(it)
                }
            }
        }
    }

    private fun notOnMaintenanceScreen() = currentActivity.get() !is MaintenanceActivity

    private fun notOnAuthScreen() = currentActivity.get() !is AuthActivity

    private fun notOnSplashScreen() = currentActivity.get() !is SplashActivity

    private fun notOnWebViewScreen() = currentActivity.get() !is WebViewBaseActivity

    /**
     * Unlike needsSessionRefresh, this admits auth and web view screens, so the maintenance check
     * can run there.
     */
    private fun isSessionAllowed() =
        hasCurrentActivity() && notOnSplashScreen() && notOnMaintenanceScreen()

    private fun refreshSession() {
        subscribeSession(prepareSession())
    }

    private fun initQualtrics() {
        Qualtrics
            .instance()
            .initializeProject("examplebrand", "YOUR_QUALTRICS_PROJECT_ID", this)
    }
}
