package com.dorsafen.talrezo.echargingsdk

import com.dorsafen.talrezo.echargingsdk.presentation.ui.walkthrough.WalkthroughUiState
import com.dorsafen.talrezo.echargingsdk.presentation.ui.walkthrough.WalkthroughViewModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EChargingJobsTest {
    private val graph = ServerGraph(MODULES)

    @Before
    fun signIn() = graph.signIn()

    @After
    fun stop() = graph.stop()

    @Test
    fun walkthroughIsShownOnceThenSkipped() {
        val first = graph.viewModel<WalkthroughViewModel>()
        first.walkthroughUiState.awaitState { it is WalkthroughUiState.Data }
        first.setComplete()
        first.walkthroughUiState.awaitState { it is WalkthroughUiState.Complete }

        val again = graph.viewModel<WalkthroughViewModel>()

        assertTrue(again.walkthroughUiState.awaitState { it !is WalkthroughUiState.Initializing } is WalkthroughUiState.Complete)
    }
}

internal val MODULES = listOf(
    "com.dorsafen.talrezo.authenticationsdk.infrastructure.di.RepositoryModule",
    "com.dorsafen.talrezo.coresdk.infrastructure.di.RepositoryModule",
    "com.dorsafen.talrezo.coresdk.infrastructure.di.DatabaseModule",
    "com.dorsafen.talrezo.linksdk.infrastructure.di.RepositoryModule",
    "com.dorsafen.talrezo.linksdk.infrastructure.di.DatabaseModule",
    "com.dorsafen.talrezo.linksdk.infrastructure.di.InfrastructureModule",
    "com.dorsafen.talrezo.preferencessdk.infrastructure.di.RepositoryModule",
    "com.dorsafen.talrezo.preferencessdk.infrastructure.di.PreferencesDatabaseModule",
    "com.dorsafen.talrezo.notificationssdk.infrastructure.di.RepositoryModule",
    "com.dorsafen.talrezo.analyticssdk.infrastructure.di.RepositoryModule",
    "com.dorsafen.talrezo.analyticssdk.infrastructure.di.AnalyticsModule",
    "com.dorsafen.talrezo.mapsdk.infrastructure.di.RepositoryModule",
    "com.dorsafen.talrezo.mapsdk.infrastructure.di.InfrastructureModule",
    "com.dorsafen.talrezo.echargingsdk.infrastructure.di.RepositoryModule",
    "com.dorsafen.talrezo.echargingsdk.infrastructure.di.InfrastructureModule",
    "com.dorsafen.talrezo.echargingsdk.presentation.di.EChargingUiModule",
)
