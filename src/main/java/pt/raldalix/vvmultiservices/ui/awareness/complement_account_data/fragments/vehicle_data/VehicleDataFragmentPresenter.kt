/*
 * Presents the vehicle-data screen by mapping a load-insurance-types intent and an update-vehicle
 * intent to VehicleDataViewState streams backed by VehicleIdentifierInteractor. bindIntents passes
 * each intent to its private builder, joins the two streams with o_2.h0 and hands them to
 * subscribeViewState, whose callback renders each state on the view.
 */
package pt.raldalix.vvmultiservices.ui.awareness.complement_account_data.fragments.vehicle_data

import pg.o_2
import pt.raldalix.domain.deprecated.repositories.vehicle.model.DeprecatedVehicleEntity
import pt.raldalix.domain.interactors.vehicle_identifier.VehicleIdentifierInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import vehicledata.VehicleDataIntent
import vehicledata.VehicleDataViewState
import vehicledetails.VehicleDetailsSource

class VehicleDataFragmentPresenter(
    private val vehicleIdentifierInteractor: VehicleIdentifierInteractor
) : BaseVVMultiservicesPresenter<VehicleDataIntent, VehicleDataViewState>() {

    /**
     * Private properties
     */
    private val request = VehicleDetailsSource

    /**
     * Accessible methods
     */
    override fun bindIntents() {
        val insuranceTypes = intent { it.loadInsuranceTypes() }
            .F0 {
                loadInsuranceTypes()
            }

        val updatedVehicles = intent { it.updateVehicle() }
            .F0{
                // The intent's element, a DeprecatedVehicleEntity, is passed unchanged to
                // updateVehicle.
                updateVehicle(it)
            }

        val allIntents = o_2.h0(
            updatedVehicles,
            insuranceTypes
        )

        subscribeViewState(allIntents) { view, viewState -> view.render(viewState) }
    }

    /**
     * Private methods
     */
    private fun loadInsuranceTypes(): o_2<VehicleDataViewState> {
        // Each loaded insurance-type value is wrapped in InsuranceTypesLoaded through o_2.d0,
        // unlike the user-data load, which maps its result directly. LoadingInsuranceTypes and
        // InsuranceTypesError, which carries the thrown error, are the other states.
        return vehicleIdentifierInteractor.getInsuranceTypes(request)
            .n { type -> o_2.d0(VehicleDataViewState.InsuranceTypesLoaded(type)) }
            .k(VehicleDataViewState::class.java)
            .z0(VehicleDataViewState.LoadingInsuranceTypes)
            .p0 { e -> VehicleDataViewState.InsuranceTypesError(e) }
    }

    private fun updateVehicle(vehicle: DeprecatedVehicleEntity): o_2<VehicleDataViewState> {
        // VehicleUpdated comes from o_2.d0 rather than from the update's result. UpdatingVehicle
        // and ErrorUpdatingVehicle are the other states this chain can produce.
        return vehicleIdentifierInteractor.updateVehicle(vehicle)
            .d(o_2.d0(VehicleDataViewState.VehicleUpdated))
            .k(VehicleDataViewState::class.java)
            .z0(VehicleDataViewState.UpdatingVehicle)
            .p0 { e -> VehicleDataViewState.ErrorUpdatingVehicle(e) }
    }

}
