/*
 * Drives the vehicle inspections list screen. Two view intents, loading the list and deleting one
 * inspection, each become a stream of VehicleInspectionsViewState values. Both streams are passed
 * together to subscribeViewState, whose callback hands every state to view.render. Every load
 * reuses the one Paging object that the presenter holds.
 */
package pt.raldalix.vvmultiservices.ui.favorite_services.services.controlauto.fragments.vehicle_inspections_list

import pg.o_2
import pt.raldalix.domain.interactors.vehicle.VehiclesInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import vehicleinspectiondata.Paging
import vehicleinspectiondata.VehicleInspectionIdMapper
import vehicleinspectionmodels.VehicleInspectionId
import vehicleinspections.VehicleInspectionsIntent
import vehicleinspections.VehicleInspectionsViewState

class VehicleInspectionsListFragmentPresenter(
    private val vehiclesInteractor: VehiclesInteractor
) : BaseVVMultiservicesPresenter<VehicleInspectionsIntent, VehicleInspectionsViewState>() {

    /**
     * Created once per presenter and passed unchanged to every getVehicleInspections call; nothing
     * here resets or replaces it.
     */
    private val paging: Paging = Paging()

    override fun bindIntents() {
        val loadVehicleInspectionsListIntent = intentsOf(VehicleInspectionsIntent::loadVehicleInspections).F0 { loadVehicleInspectionsList() }

        val deleteVehicleInspectionIntent = intentsOf(VehicleInspectionsIntent::deleteVehicleInspection).F0 { deleteVehicleInspection(it) }

        subscribeViewState(
            o_2.h0(loadVehicleInspectionsListIntent, deleteVehicleInspectionIntent)
        ) { view, viewState -> view.render(viewState) }
    }

    /**
     * Only the inspections list from the interactor's result goes into Loaded. The chain can also
     * yield Idle, or an Error built from the lambda's argument.
     */
    private fun loadVehicleInspectionsList(): o_2<VehicleInspectionsViewState> =
        vehiclesInteractor.getVehicleInspections(
            paging = paging
        ).n { o_2.d0(VehicleInspectionsViewState.Loaded(it.inspections)) }
            .k(VehicleInspectionsViewState::class.java)
            .z0(VehicleInspectionsViewState.Idle)
            .p0 { VehicleInspectionsViewState.Error(it) }

    /**
     * The interactor needs a mapped id, so the view's VehicleInspectionId passes through
     * VehicleInspectionIdMapper first. On success the view gets Deleted, which carries no id, so
     * it cannot tell which item went.
     */
    private fun deleteVehicleInspection(id: VehicleInspectionId): o_2<VehicleInspectionsViewState> =
        vehiclesInteractor.deleteVehicleInspection(VehicleInspectionIdMapper.map(id))
            .d(o_2.d0(VehicleInspectionsViewState.Deleted))
            .k(VehicleInspectionsViewState::class.java)
            .z0(VehicleInspectionsViewState.Idle)
            .p0 { VehicleInspectionsViewState.Error(it) }
}
