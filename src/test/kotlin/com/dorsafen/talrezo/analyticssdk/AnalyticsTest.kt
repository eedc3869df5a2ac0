/*
 * Builds the analytics SDK's managers by hand over the Google Analytics, Salesforce and Singular
 * data providers, and checks what reaches each provider through its log output. Google Analytics
 * lines are caught by a Timber tree that filters on the provider's tag; the tree is planted before
 * each test and uprooted after it. Singular lines are read from Robolectric's ShadowLog under the
 * Singular tag. Each test initializes Singular where events or user IDs need it, then sends events
 * or applies configuration and compares the resulting lines, in order where the test asserts the
 * whole list.
 */
package com.dorsafen.talrezo.analyticssdk

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager
import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsSdk
import com.dorsafen.talrezo.analyticssdk.application.setup.GoogleAnalyticsManager
import com.dorsafen.talrezo.analyticssdk.domain.event.click.ClickEvent
import com.dorsafen.talrezo.analyticssdk.domain.event.click.ClickEventMapper
import com.dorsafen.talrezo.analyticssdk.domain.event.common.ActionName
import com.dorsafen.talrezo.analyticssdk.domain.event.common.SectionName
import com.dorsafen.talrezo.analyticssdk.domain.event.conversion.ConversionEventMapper
import com.dorsafen.talrezo.analyticssdk.domain.event.navigation.NavigationEventMapper
import com.dorsafen.talrezo.analyticssdk.domain.event.other.OtherEventMapper
import com.dorsafen.talrezo.analyticssdk.domain.event.selection.SelectionEventMapper
import com.dorsafen.talrezo.analyticssdk.domain.event.view.ViewEventMapper
import com.dorsafen.talrezo.analyticssdk.domain.firebase.model.analytics.ConsentConfiguration
import com.dorsafen.talrezo.analyticssdk.domain.firebase.model.analytics.GoogleAnalyticsConfiguration
import com.dorsafen.talrezo.analyticssdk.domain.firebase.usecase.SendEventUseCase
import com.dorsafen.talrezo.analyticssdk.domain.firebase.usecase.SendLogEventUseCase
import com.dorsafen.talrezo.analyticssdk.domain.firebase.usecase.googleanalytics.SetGoogleAnalyticsAllowAdPersonalizationSignalsUseCase
import com.dorsafen.talrezo.analyticssdk.domain.firebase.usecase.googleanalytics.SetGoogleAnalyticsCollectionEnabledUseCase
import com.dorsafen.talrezo.analyticssdk.domain.firebase.usecase.googleanalytics.SetGoogleAnalyticsConsentsUseCase
import com.dorsafen.talrezo.analyticssdk.domain.firebase.usecase.googleanalytics.SetGoogleAnalyticsUserPropertiesUseCase
import com.dorsafen.talrezo.analyticssdk.domain.singular.model.SingularConfiguration
import com.dorsafen.talrezo.analyticssdk.domain.singular.navigationhandler.SingularNavigationHandler
import com.dorsafen.talrezo.analyticssdk.domain.singular.usecase.ClearSingularCustomUserIdUseCase
import com.dorsafen.talrezo.analyticssdk.domain.singular.usecase.InitializeSingularUseCase
import com.dorsafen.talrezo.analyticssdk.domain.singular.usecase.SetSingularCustomUserIdUseCase
import com.dorsafen.talrezo.analyticssdk.domain.singular.usecase.SetupSingularUseCase
import com.dorsafen.talrezo.analyticssdk.infrastructure.provider.GoogleAnalyticsDataProvider
import com.dorsafen.talrezo.analyticssdk.infrastructure.provider.SalesforceAnalyticsDataProvider
import com.dorsafen.talrezo.analyticssdk.infrastructure.provider.SingularAnalyticsDataProvider
import com.dorsafen.talrezo.analyticssdk.infrastructure.repository.EventRepository
import com.dorsafen.talrezo.analyticssdk.infrastructure.repository.GoogleAnalyticsSetupRepository
import com.dorsafen.talrezo.analyticssdk.infrastructure.repository.SingularConfigurationRepository
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Filled by tree; JUnit builds a new test instance per test, so each test starts with an empty
     * list.
     */
    private val googleAnalyticsLog = mutableListOf<String>()
    /**
     * The FirebaseAnalytics instance is handed over as a lambda bound to the Robolectric
     * application.
     */
    private val googleAnalytics = GoogleAnalyticsDataProvider { FirebaseAnalytics.getInstance(context) }
    private val singular = SingularAnalyticsDataProvider(context)

    /**
     * Keeping only the GoogleAnalyticsDataProvider tag stops other SDK logging from shifting the
     * exact-list assertions.
     */
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (tag == "GoogleAnalyticsDataProvider") googleAnalyticsLog += message
        }
    }

    @Before
    fun plantTree() = Timber.plant(tree)

    @After
    fun uprootTree() = Timber.uproot(tree)

    /**
     * Only message text is kept, so assertions compare plain strings.
     */
    private fun singularLog() = ShadowLog.getLogsForTag("Singular").map { it.msg }

    /**
     * Each call builds a new SDK over new repositories, but always on the same singular and
     * googleAnalytics providers.
     */
    private fun analyticsSdk(): AnalyticsSdk {
        val singularRepository = SingularConfigurationRepository(singular)
        val setupRepository = GoogleAnalyticsSetupRepository(googleAnalytics)
        return AnalyticsSdk(
            SetupSingularUseCase(singularRepository),
            InitializeSingularUseCase(singularRepository),
            SetSingularCustomUserIdUseCase(singularRepository),
            ClearSingularCustomUserIdUseCase(singularRepository),
            GoogleAnalyticsManager(
                SetGoogleAnalyticsCollectionEnabledUseCase(setupRepository),
                SetGoogleAnalyticsAllowAdPersonalizationSignalsUseCase(setupRepository),
                SetGoogleAnalyticsUserPropertiesUseCase(setupRepository),
                SetGoogleAnalyticsConsentsUseCase(setupRepository)
            )
        )
    }

    @Test
    fun sendsAnEventToEveryProvider() {
        // Each event goes to all three providers given here.
        val eventRepository = EventRepository(googleAnalytics, SalesforceAnalyticsDataProvider(), singular)
        val manager = AnalyticsManager(
            SendEventUseCase(eventRepository), SendLogEventUseCase(eventRepository), ClickEventMapper(),
            OtherEventMapper(), NavigationEventMapper(), SelectionEventMapper(), ViewEventMapper(), ConversionEventMapper()
        )
        // Two separate AnalyticsSdk instances are used, one to set up and one to initialize
        // Singular; both sit on the shared singular provider.
        analyticsSdk().initSingular(SingularConfiguration("key", "secret", isDebug = false))
        analyticsSdk().initializeSingular(navigationHandler(Intent()) {})

        // Worked example: OPEN, PARKING, "Buy Now" and "Top Up" appear below as open, parking,
        // buy_now and top_up, lowercased with spaces turned into underscores, under the event name
        // click_cta.
        manager.sendClickEvent(ClickEvent.Cta(ActionName.OPEN, "Top Up", "Buy Now", SectionName.PARKING))
        // An event without parameters logs params as null for Google Analytics and no JSON for
        // Singular.
        manager.sendEvent("app_open")

        // The whole list is compared, so order and count matter: click first, then app_open.
        assertEquals(
            listOf(
                "Sending event: click_cta with params: {action_name=open, section_name=parking, cta_label=buy_now, active_section=top_up}",
                "Sending event: app_open with params: null"
            ),
            googleAnalyticsLog
        )
        // Singular receives the same parameters as a JSON object; contains is used because
        // Singular logs other lines too.
        assertTrue(singularLog().contains("event click_cta {\"action_name\":\"open\",\"section_name\":\"parking\",\"cta_label\":\"buy_now\",\"active_section\":\"top_up\"}"))
        assertTrue(singularLog().contains("event app_open"))
    }

    @Test
    fun appliesConsentsAndUserPropertiesOnlyWhenGiven() {
        // Every setting is given, so one setter line is expected for each of the four, in the
        // order asserted below.
        analyticsSdk().initialize(
            GoogleAnalyticsConfiguration(
                enableAnalyticsCollection = false,
                allowAdPersonalizationSignals = true,
                userProperties = mapOf("client_type" to "private"),
                consent = ConsentConfiguration("GRANTED", "DENIED", "DENIED", "GRANTED")
            )
        )
        // The consent line follows ConsentConfiguration's argument order: ad storage, ad user
        // data, ad personalization, analytics storage.
        assertEquals(
            listOf(
                "SetAnalyticsCollectionEnabled: false",
                "setAllowAdPersonalizationSignals: true",
                "setUserProperties: client_type -> private; enableTracking: false",
                "setConsent: adStorage -> GRANTED; adUserData -> DENIED; adPersonalization -> DENIED; analyticsStorage -> GRANTED"
            ),
            googleAnalyticsLog
        )
    }

    @Test
    fun singularKeepsTheUserIdUntilTheUserDataIsCleared() = runBlocking {
        val sdk = analyticsSdk()
        sdk.initSingular(SingularConfiguration("key", "secret", isDebug = true))
        sdk.initializeSingular(navigationHandler(Intent()) {})
        // first() suspends until the flow emits, so the user ID is set before the clear starts.
        sdk.setSingularCustomUserId("user-1").first()
        // Expected to unset Singular's custom user ID, producing the third line below.
        sdk.clearUserData().first()

        // An exact list: "init key" carries the configuration's key, followed by the set and the
        // unset of the user ID.
        assertEquals(listOf("init key", "customUserId user-1", "customUserId unset"), singularLog())
    }

    /**
     * Wraps the Intent as the handler's untyped intent and forwards deeplinks to onDeeplink; the
     * tests pass a no-op.
     */
    private fun navigationHandler(intent: Intent, onDeeplink: (String) -> Unit) = object : SingularNavigationHandler {
        override val intent: Any = intent
        override fun handleDeeplinkNavigation(deeplink: String) = onDeeplink(deeplink)
    }
}
