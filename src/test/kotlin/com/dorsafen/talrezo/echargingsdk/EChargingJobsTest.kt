package com.dorsafen.talrezo.echargingsdk

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.echargingsdk.domain.core.usecase.GetDigitalServicesUseCase
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.ServiceDetailsModel
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.ActivationViewModel
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.state.ActivationUiState
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content.type.ActivationViewContentType
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.state.data
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.state.lastInStack
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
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
    fun activatesECharging() {
        graph.signIn("joao.pereira@example.com", "Porto#2024")
        val activation = graph.viewModel<ActivationViewModel>()
        val offered = activation.activationUiState.awaitState { it is ActivationUiState.Data }.data
        assertEquals(500200300L, offered.contract?.contractId)
        assertEquals(listOf("Simple", "Two-period", "Three-period"), offered.energyTariffs.tariffTypes!!.map { it.description })

        activation.updateTariff(ServiceDetailsModel(cycleTypeCode = 1, tariffTypeCode = 2))
        assertEquals(ActivationViewContentType.CONFIRMATION, activation.activationUiState.value.lastInStack)
        val screens = activation.activationUiState.record()
        activation.activateDigitalService()

        awaitCondition { screens.any { it.lastInStack == ActivationViewContentType.SUCCESS } }
        assertEquals(listOf("PRF-2001"), electricProfiles())
    }

    @Test
    fun activationWithoutATariffSendsNothing() {
        graph.signIn("joao.pereira@example.com", "Porto#2024")
        val activation = graph.viewModel<ActivationViewModel>()
        activation.activationUiState.awaitState { it is ActivationUiState.Data }

        val screens = activation.activationUiState.record()
        activation.activateDigitalService()

        assertEquals(ActivationViewContentType.INTRODUCTION, screens.single().lastInStack)
        assertEquals(emptyList<String>(), electricProfiles())
    }

    /** The profiles that the server now lets charge. */
    private fun electricProfiles() = whileMainLooperTurns {
        graph.injector.get<GetDigitalServicesUseCase>().execute(CacheMode.REMOTE_SYNC_MODE).first()
            .filter { it.serviceTypeId == DigitalServiceType.ELECTRIC.id }.flatMap { it.availableProfiles.orEmpty() }.map { it.profileId }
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
    "com.dorsafen.talrezo.mapsdk.application.di.SetupModule",
    "com.dorsafen.talrezo.echargingsdk.infrastructure.di.RepositoryModule",
    "com.dorsafen.talrezo.echargingsdk.infrastructure.di.InfrastructureModule",
    "com.dorsafen.talrezo.echargingsdk.presentation.di.EChargingUiModule",
)
