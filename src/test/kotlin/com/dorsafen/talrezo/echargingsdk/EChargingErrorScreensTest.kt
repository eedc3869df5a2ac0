package com.dorsafen.talrezo.echargingsdk

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.error.ErrorViewModel
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.error.StationUnavailableErrorScreen
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class EChargingErrorScreensTest {
    @get:Rule
    val composeRule = createComposeRule()

    private val graph = ServerGraph(MODULES)
    private val events = mutableListOf<String>()
    private val analytics = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (tag == "GoogleAnalyticsDataProvider") events += message
        }
    }.also { Timber.plant(it) }

    @After
    fun stop() {
        Timber.uproot(analytics)
        graph.stop()
    }

    @Test
    fun anErrorScreenSaysWhatFailedReportsItAndLeadsBackToTheStations() {
        var closed = false
        val viewModel = graph.viewModel<ErrorViewModel>()
        composeRule.setContent { TalreZoTheme { StationUnavailableErrorScreen(viewModel) { closed = true } } }

        composeRule.onNodeWithText("Posto indisponível").assertExists()
        composeRule.onNodeWithText("Ver postos").performClick()

        assertEquals(true, closed)
        assertEquals(listOf("Sending event: view_error_screen_Posto_indisponivel with params: null"), events)
    }
}
