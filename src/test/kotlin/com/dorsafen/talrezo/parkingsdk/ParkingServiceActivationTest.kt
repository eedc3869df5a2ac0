package com.dorsafen.talrezo.parkingsdk

import androidx.lifecycle.SavedStateHandle
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.parkingsdk.domain.contractcatalog.usecase.GetContractsUseCase
import com.dorsafen.talrezo.parkingsdk.domain.contractcatalog.usecase.GetPaymentMethodsUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingHelperEligibilityType
import com.dorsafen.talrezo.parkingsdk.domain.servicecatalog.usecase.ActivateDigitalServiceUseCase
import com.dorsafen.talrezo.parkingsdk.infrastructure.contractcatalog.provider.ContractCatalogProvider
import com.dorsafen.talrezo.parkingsdk.infrastructure.contractcatalog.repository.ContractCatalogRepository
import com.dorsafen.talrezo.parkingsdk.presentation.ui.activation.ParkingServiceActivationUiState
import com.dorsafen.talrezo.parkingsdk.presentation.ui.activation.ParkingServiceActivationViewModel
import com.dorsafen.talrezo.parkingsdk.presentation.ui.activation.entry.ParkingServiceActivationEntryPointViewModel
import com.dorsafen.talrezo.parkingsdk.presentation.ui.analytics.mapper.ServiceActivationAnalyticsEventMapper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParkingServiceActivationTest {
    private val graph = ParkingGraph().apply { signIn("joao.pereira@example.com", "Porto#2024") }
    private val contracts by lazy { ContractCatalogRepository(ContractCatalogProvider(graph.core.contractManager)) }

    @After
    fun close() = graph.close()

    private fun activation(shouldPopOnComplete: Boolean) = ParkingServiceActivationViewModel(
        SavedStateHandle(mapOf("shouldPopOnComplete" to shouldPopOnComplete.toString())),
        GetContractsUseCase(contracts, graph.io), GetPaymentMethodsUseCase(contracts, graph.io),
        ActivateDigitalServiceUseCase(graph.servicesCatalogRepository, graph.io),
        ServiceActivationAnalyticsEventMapper(graph.context), graph.analyticsManager
    )

    @Test
    fun activatesParkingWithTheChosenContractAndPaymentMethod() {
        val entry = ParkingServiceActivationEntryPointViewModel(
            SavedStateHandle(mapOf("shouldPopOnComplete" to "false")), graph.analyticsManager, ServiceActivationAnalyticsEventMapper(graph.context)
        )
        assertFalse(entry.shouldPopOnComplete())
        val viewModel = activation(shouldPopOnComplete = false)
        val data = viewModel.activationUiState.await { it is ParkingServiceActivationUiState.Data } as ParkingServiceActivationUiState.Data
        assertEquals(listOf(500200300L), data.contracts.map { it.contractId })
        assertFalse(data.shouldPopOnComplete)
        assertFalse(viewModel.validateForm())

        viewModel.updateSelectedContractId(data.contracts.single().contractId)
        viewModel.updatedSelectedPaymentMethodReference(data.paymentMethods.single())
        viewModel.updatePhoneNumber("961112223", 9)
        assertTrue(viewModel.validateForm())
        viewModel.submitData()

        viewModel.activationUiState.await { it == ParkingServiceActivationUiState.Success }
        val parking = runBlocking { graph.servicesCatalogRepository.getDigitalServices(CacheMode.REMOTE_SYNC_MODE).first() }
        assertTrue(parking.toString(), parking.any { it.toString().contains("381") })
        assertEquals(ParkingHelperEligibilityType.ELIGIBLE, runBlocking { graph.parkingHelperRepository.getParkingHelperEligibility().first() })
    }

    @Test
    fun aPhoneNumberOfTheWrongLengthKeepsTheFormInvalid() {
        val viewModel = activation(shouldPopOnComplete = true)
        val data = viewModel.activationUiState.await { it is ParkingServiceActivationUiState.Data } as ParkingServiceActivationUiState.Data
        viewModel.updateSelectedContractId(data.contracts.single().contractId)
        viewModel.updatedSelectedPaymentMethodReference(data.paymentMethods.single())

        viewModel.updatePhoneNumber("96111", 9)

        assertFalse(viewModel.validateForm())
    }
}
