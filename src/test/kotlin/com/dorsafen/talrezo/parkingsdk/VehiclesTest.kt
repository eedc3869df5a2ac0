package com.dorsafen.talrezo.parkingsdk

import androidx.lifecycle.SavedStateHandle
import com.dorsafen.talrezo.parkingsdk.domain.exception.VehicleNotAddedException
import com.dorsafen.talrezo.parkingsdk.domain.exception.VehicleNotDeletedException
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.RequestUpdateVehicleModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.RequestVehicleModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.CreateVehicleUseCase
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.DeleteVehicleUseCase
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.GetLicencePlateRegexUseCase
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.GetVehicleByIdUseCase
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.GetVehiclesUseCase
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.UpdateVehicleUseCase
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.ValidateLicencePlateUseCase
import com.dorsafen.talrezo.parkingsdk.presentation.ui.analytics.mapper.ManageVehiclesAnalyticsEventMapper
import com.dorsafen.talrezo.parkingsdk.presentation.ui.mapper.ErrorUiMapper
import com.dorsafen.talrezo.parkingsdk.presentation.ui.vehicle.list.VehicleListUiState
import com.dorsafen.talrezo.parkingsdk.presentation.ui.vehicle.list.VehicleListViewModel
import com.dorsafen.talrezo.parkingsdk.presentation.ui.vehicle.newvehicle.VehicleInformationFormUiState
import com.dorsafen.talrezo.parkingsdk.presentation.ui.vehicle.newvehicle.VehicleInformationFormViewModel
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.NewSessionModel
import com.dorsafen.talrezo.parkingsdk.presentation.receiver.ParkingNotificationsBroadcastReceiver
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
class VehiclesTest {
    private val graph = ParkingGraph().apply { signIn() }
    private val repository = graph.vehiclesRepository
    private val errors = ErrorUiMapper(graph.context)

    @After
    fun close() = graph.close()

    private fun form(selectedVehicle: Long? = null) = VehicleInformationFormViewModel(
        SavedStateHandle(listOfNotNull(selectedVehicle?.let { "selectedVehicle" to it }).toMap()),
        GetVehicleByIdUseCase(repository, graph.io), CreateVehicleUseCase(repository, graph.io),
        UpdateVehicleUseCase(repository, graph.io), DeleteVehicleUseCase(repository, graph.io),
        ValidateLicencePlateUseCase(GetLicencePlateRegexUseCase()), errors
    )

    @Test
    fun listsTheOwnVehiclesAndMovesTheFavourite() {
        val viewModel = VehicleListViewModel(
            GetVehiclesUseCase(repository, graph.io), UpdateVehicleUseCase(repository, graph.io), errors,
            ManageVehiclesAnalyticsEventMapper(graph.context), graph.analyticsManager
        )
        viewModel.retryGetVehicles()
        val listed = viewModel.vehicleUiState.await { it is VehicleListUiState.Data && it.vehicles.size == 2 } as VehicleListUiState.Data
        assertEquals(listOf("AA-00-AA", "BB-11-BB"), listed.vehicles.map { it.licensePlate }.sorted())
        val van = listed.vehicles.single { it.licensePlate == "BB-11-BB" }

        viewModel.updateVehicle(van, isFavorite = true)

        val updated = viewModel.vehicleUiState.await {
            it is VehicleListUiState.Data && it.vehicles.any { vehicle -> vehicle.licensePlate == "BB-11-BB" && vehicle.isFavorite }
        } as VehicleListUiState.Data
        assertEquals(listOf("BB-11-BB"), updated.vehicles.filter { it.isFavorite }.map { it.licensePlate })
    }

    @Test
    fun addsAVehicleAndRefusesAnInvalidLicencePlate() {
        val viewModel = form()
        assertFalse(viewModel.validateLicensePlate("AB-CD", isForeign = false))
        assertTrue(viewModel.validateLicensePlate("45-XZ-12", isForeign = false))

        viewModel.createVehicle(RequestVehicleModel("Work car", "AB-CD", isForeign = false))
        val refused = viewModel.vehicleUiState.await { it is VehicleInformationFormUiState.Error } as VehicleInformationFormUiState.Error
        assertTrue(refused.error.toString(), refused.error is VehicleNotAddedException)

        viewModel.createVehicle(RequestVehicleModel("Work car", "45-XZ-12", isForeign = false))
        val created = viewModel.vehicleUiState.await { it is VehicleInformationFormUiState.VehicleCreatedInformationForm }
            as VehicleInformationFormUiState.VehicleCreatedInformationForm
        assertEquals("45-XZ-12", created.newVehicle.licensePlate)
        assertEquals("Work car", created.newVehicle.name)
    }

    @Test
    fun editsAndDeletesAVehicle() {
        // The details screen reads the cache that the list screen filled.
        sync()
        val viewModel = form(selectedVehicle = 2002)
        val loaded = viewModel.vehicleUiState.await { it is VehicleInformationFormUiState.VehicleLoaded } as VehicleInformationFormUiState.VehicleLoaded
        assertEquals("Van", loaded.vehicle?.name)

        viewModel.updateVehicle(2002, RequestUpdateVehicleModel(name = "Blue van", isFavorite = false))
        viewModel.vehicleUiState.await { it == VehicleInformationFormUiState.VehicleUpdatedInformationForm }
        assertEquals("Blue van", form(selectedVehicle = 2002).vehicleUiState
            .await { it is VehicleInformationFormUiState.VehicleLoaded }.let { (it as VehicleInformationFormUiState.VehicleLoaded).vehicle?.name })

        viewModel.deleteVehicle(2002)
        viewModel.vehicleUiState.await { it == VehicleInformationFormUiState.VehicleDeletedInformationForm }
        assertEquals(listOf("AA-00-AA", "12-AB-34"), sync().map { it.licensePlate })
    }

    @Test
    fun aParkedVehicleIsNotDeleted() {
        offMain {
            graph.transactionRepository.createSession(
                "PRF-1001", NewSessionModel(101, "Rua Augusta 100, Lisboa", 0.6, CoordinatesModel(38.7107, -9.1366), "AA-00-AA", 1_800_000),
                ParkingNotificationsBroadcastReceiver::class.java
            ).first()
        }
        sync()
        val viewModel = form(selectedVehicle = 2001)

        viewModel.deleteVehicle(2001)

        val refused = viewModel.vehicleUiState.await { it is VehicleInformationFormUiState.Error } as VehicleInformationFormUiState.Error
        assertTrue(refused.error.toString(), refused.error is VehicleNotDeletedException)
        assertTrue(sync().any { it.id == 2001L })
    }

    private fun sync() = runBlocking { repository.getAllVehicles(CacheMode.REMOTE_SYNC_MODE, null).first() }
}
