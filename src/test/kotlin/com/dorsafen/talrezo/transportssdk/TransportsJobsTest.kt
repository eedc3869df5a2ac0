package com.dorsafen.talrezo.transportssdk

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.provider.Settings
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.defaultImpl.DefaultNFCDiscoveryWatcher
import com.dorsafen.talrezo.multiservices.AppStart
import com.dorsafen.talrezo.multiservices.MultiServicesApplication
import com.dorsafen.talrezo.multiservices.landing.openFromDetails
import com.dorsafen.talrezo.multiservices.landing.pressOpen
import com.dorsafen.talrezo.multiservices.landing.settle
import com.dorsafen.talrezo.multiservices.landing.string
import com.dorsafen.talrezo.multiservices.landing.tap
import com.dorsafen.talrezo.multiservices.landing.waitFor
import com.dorsafen.talrezo.multiservices.presentation.common.MainActivity
import com.dorsafen.talrezo.multiservices.start.webPage
import com.dorsafen.talrezo.transportssdk.presentation.R
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.card.TransportCard
import com.dorsafen.talrezo.multiservices.presentation.R as MultiservicesR

/**
 * The transports jobs as a user goes through them: the service opened from its details, the
 * walkthrough, the NFC scan, the card read, its products, the load and its review. The card is the
 * stand-in card behind a real android.nfc.Tag, handed over as Android hands it to the card
 * manager's foreground dispatch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MultiServicesApplication::class, qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TransportsJobsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    private val anasCard = TransportCard(uid = byteArrayOf(0x04, 0xA1.toByte(), 0xB2.toByte(), 0xC3.toByte(), 0xD4.toByte(), 0xE5.toByte(), 0xF6.toByte()))

    @Test
    fun loadsAProductOnTheCardAndReadsItBack() {
        nfc(enabled = false)
        launchTransports {
            // The landing page's link to the transports page, in the app's web page.
            compose.tap(string(R.string.know_more_label))
            until("the transports page") { it.webPage()?.startsWith("https://www.portal.example/transports") == true }
            it.onActivity { activity -> activity.onBackPressedDispatcher.onBackPressed() }
            // The home page, composed anew, shows its language notice again.
            compose.tap(string(MultiservicesR.string.locale_dialog_button_label))
            compose.tap(string(R.string.charge_card_label))
            compose.tap(string(R.string.button_next))
            compose.tap(string(R.string.button_next))
            compose.tap(string(R.string.transports_walkthrough_get_start))
            // NFC is off: the app asks for it and opens the phone's NFC settings, where the user switches it on.
            compose.tap(string(R.string.label_activate))
            assertEquals(Settings.ACTION_NFC_SETTINGS, shadowOf(context as android.app.Application).nextStartedActivity.action)
            nfc(enabled = true)
            context.sendBroadcast(Intent(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED).putExtra(NfcAdapter.EXTRA_ADAPTER_STATE, NfcAdapter.STATE_ON))

            // A card taken away before it is read: the reading fails, and the user tries again.
            anasCard.present = false
            present(anasCard)
            compose.tap(string(R.string.try_again))
            anasCard.present = true
            present(anasCard)
            compose.waitFor("Ana Silva")
            compose.waitFor(string(R.string.transports_card_details_products_list_error))
            compose.tap(string(R.string.charge_card_label))
            compose.tap("Navegante mensal")
            choose("Zona", "Metropolitana")
            choose("Perfil", "Normal")
            compose.tap(string(R.string.button_confirm))
            compose.waitFor(string(R.string.transports_card_confirmation_bottom_sheet_title))
            last(string(R.string.button_confirm))

            // The charge page asks for the card once the load is signed and the activity's update has come over the event channel.
            compose.waitFor(string(R.string.transports_card_load_scanning_title))
            compose.waitFor(string(R.string.transports_andante_screen_title))
            present(anasCard)
            compose.waitFor(string(R.string.transports_review_screen_finished_label))
            compose.waitFor("Navegante mensal")
            val until = LocalDate.now(ZoneId.of("Europe/Lisbon")).plusDays(29).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
            compose.waitFor(string(R.string.review_period_label, until))

            // Read again, the card holds the new product.
            it.onActivity { activity -> activity.onBackPressedDispatcher.onBackPressed() }
            compose.settle()
            compose.pressOpen()
            compose.tap(string(R.string.charge_card_label))
            present(anasCard)
            compose.waitFor(string(R.string.transports_card_contract_expiration_date_label, until))
            compose.waitFor("Navegante mensal")
        }
    }

    @Test
    fun optionsWithNoPriceKeepTheOptionsAndTheProducts() {
        // The data file, but with no price for the young profile in the metropolitan zone.
        AppStart.reset("no-young-metropolitan-price") { data ->
            data.getAsJsonArray("transitProducts")[0].asJsonObject.getAsJsonArray("prices").asList()
                .removeIf { it.asJsonObject.get("id").asString == "PR-4" }
        }
        nfc(enabled = true)
        launchTransports {
            compose.tap(string(R.string.charge_card_label))
            compose.tap(string(R.string.button_next))
            compose.tap(string(R.string.button_next))
            compose.tap(string(R.string.transports_walkthrough_get_start))
            present(anasCard)
            compose.waitFor("Ana Silva")
            compose.tap(string(R.string.charge_card_label))
            compose.tap("Navegante mensal")
            choose("Zona", "Metropolitana")
            choose("Perfil", "Jovem")
            compose.tap(string(R.string.button_confirm))
            compose.settle()
            // The options stay as chosen, and back leads to the products.
            compose.waitFor("Jovem")
            it.onActivity { activity -> activity.onBackPressedDispatcher.onBackPressed() }
            compose.waitFor("Dez viagens")
        }
    }

    /** Signed in, the transports service opened from its details in the favourites' editor. */
    private fun launchTransports(job: (ActivityScenario<MainActivity>) -> Unit) {
        AppStart.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.openFromDetails("Transportes")
            compose.waitFor(string(R.string.transports_charging_andante_label))
            job(it)
        }
    }

    /** The phone has NFC, switched on or off, as the app's adapters see it. */
    private fun nfc(enabled: Boolean) {
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(NfcAdapter.getDefaultAdapter(context)).setEnabled(enabled)
        shadowOf(cardManagerAdapter).setEnabled(enabled)
    }

    /**
     * The adapter the card manager listens on. The card manager lives as long as the process and
     * keeps the first application's context and its adapter (each test has an application of its own).
     */
    private val cardManagerAdapter: NfcAdapter
        get() = DefaultNFCDiscoveryWatcher::class.java.getDeclaredField("nfcAdapter").apply { isAccessible = true }.get(null) as NfcAdapter?
            ?: NfcAdapter.getDefaultAdapter(CCMConfigurationObject.getInstance()?.context ?: context)

    /** Holds the card to the phone once the screen on show listens for one: Android fires the card manager's foreground dispatch with the tag. */
    private fun present(card: TransportCard) {
        until("the card reader listening") { shadowOf(cardManagerAdapter).intent?.let { !shadowOf(it).isCanceled } == true }
        shadowOf(cardManagerAdapter).intent.send(context, 0, Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, card.tag))
        compose.settle()
    }

    private fun until(what: String, condition: () -> Boolean) {
        var rounds = 0
        while (!condition()) {
            check(++rounds < 60) { "No $what" }
            compose.settle(1)
        }
    }

    /** Picks an option's value from its dropdown. */
    private fun choose(option: String, value: String) {
        compose.waitFor(option)
        compose.onAllNodes(hasText(option) and hasClickAction())[0].performClick()
        compose.settle()
        last(value)
    }

    /** Taps the last of the nodes with this text (a sheet's over the screen's). */
    private fun last(text: String) {
        compose.waitFor(text)
        val nodes = compose.onAllNodes(hasText(text) and hasClickAction())
        nodes[nodes.fetchSemanticsNodes().size - 1].performClick()
        compose.settle()
    }

    @Before
    fun data() = AppStart.server.reset()

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppStart.prepare()
    }
}
