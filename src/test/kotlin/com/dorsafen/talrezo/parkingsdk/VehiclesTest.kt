/*
 * Checks that a vehicle tied to an open parking session is refused deletion through the vehicle
 * form's view model. A signed-in ParkingGraph supplies the repositories and the io dispatcher. The
 * test opens a session first, then syncs the vehicles from the server and builds the form's view
 * model for vehicle 2001 with real use cases. It then deletes once the form has loaded and expects
 * an Error state holding a VehicleNotDeletedException, after which a fresh sync must still list
 * the vehicle. The graph is closed after each test.
 */
package com.dorsafen.talrezo.parkingsdk

import androidx.lifecycle.SavedStateHandle
import com.dorsafen.talrezo.parkingsdk.domain.exception.VehicleNotDeletedException
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.CreateVehicleUseCase
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.DeleteVehicleUseCase
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.GetLicencePlateRegexUseCase
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.GetVehicleByIdUseCase
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.UpdateVehicleUseCase
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.ValidateLicencePlateUseCase
import com.dorsafen.talrezo.parkingsdk.presentation.ui.mapper.ErrorUiMapper
import com.dorsafen.talrezo.parkingsdk.presentation.ui.vehicle.newvehicle.VehicleInformationFormUiState
import com.dorsafen.talrezo.parkingsdk.presentation.ui.vehicle.newvehicle.VehicleInformationFormViewModel
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.NewSessionModel
import com.dorsafen.talrezo.parkingsdk.presentation.receiver.ParkingNotificationsBroadcastReceiver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VehiclesTest {
    /**
     * Signed in when the instance is built. JUnit builds one instance per test, so each test gets
     * its own graph, which close() releases afterwards.
     */
    private val graph = ParkingGraph().apply { signIn() }
    private val repository = graph.vehiclesRepository
    /**
     * The same mapper is handed to every view model built by form, so errors reach the UI state
     * through it.
     */
    private val errors = ErrorUiMapper(graph.context)

    @After
    fun close() = graph.close()

    /**
     * The id travels in the SavedStateHandle under "selectedVehicle". All four vehicle use cases
     * share the graph's repository and io dispatcher, so the view model works on the same data
     * that sync() reads.
     */
    private fun form(selectedVehicle: Long) = VehicleInformationFormViewModel(
        SavedStateHandle(mapOf("selectedVehicle" to selectedVehicle)),
        GetVehicleByIdUseCase(repository, graph.io), CreateVehicleUseCase(repository, graph.io),
        UpdateVehicleUseCase(repository, graph.io), DeleteVehicleUseCase(repository, graph.io),
        ValidateLicencePlateUseCase(GetLicencePlateRegexUseCase()), errors
    )

    @Test
    fun aParkedVehicleIsNotDeleted() {
        // first() waits for the session flow's first emission, so the session exists before the
        // vehicles are synced and the form is built.
        offMain {
            graph.transactionRepository.createSession(
                "PRF-1001", NewSessionModel(101, "Rua Augusta 100, Lisboa", 0.6, CoordinatesModel(38.7107, -9.1366), "AA-00-AA", 1_800_000),
                ParkingNotificationsBroadcastReceiver::class.java
            ).first()
        }
        // The vehicle list is synced once before the form is built, so the form's load of vehicle
        // 2001 follows that sync.
        sync()
        val viewModel = form(selectedVehicle = 2001)
        // Delete is pressed on the vehicle's form once it shows the vehicle.
        viewModel.vehicleUiState.await { it is VehicleInformationFormUiState.VehicleLoaded }

        viewModel.deleteVehicle(2001)

        // await hands back the state that matched, and the cast lets the error be read. The
        // error's toString is the assertion message, so a failure shows which error arrived
        // instead.
        val refused = viewModel.vehicleUiState.await { it is VehicleInformationFormUiState.Error } as VehicleInformationFormUiState.Error
        assertTrue(refused.error.toString(), refused.error is VehicleNotDeletedException)
        // A second remote sync after the refusal must still find vehicle 2001.
        assertTrue(sync().any { it.id == 2001L })
    }

    /**
     * runBlocking lets the test thread wait for the first emission of the list in remote sync
     * mode.
     */
    private fun sync() = runBlocking { repository.getAllVehicles(CacheMode.REMOTE_SYNC_MODE, null).first() }
}
