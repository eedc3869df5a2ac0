/*
 * Shows vehicle inspections in a RecyclerView and serves as the view for the presenter type
 * parameter. It exposes refresh and cancellation requests as Observables and draws the states sent
 * back. A load starts as soon as the refresh stream is subscribed, and each FieldsVisibleState
 * queues another. A Charging state passes its inspections to the adapter. Toolbar gradient colours
 * are read from the start model in onCreate.
 */
package pt.raldalix.vvmultiservices.ui.favorite_services.services.controlauto.fragments.vehicle_inspections_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.enums.VVDividerItemDecoration
import pt.raldalix.vvmultiservices.databinding.FragmentVehicleInspectionsListBinding
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.favorite_services.services.controlauto.fragments.vehicle_inspections_list.adapters.VehicleInspectionsAdapter
import pt.raldalix.vvmultiservices.ui.favorite_services.services.controlauto.models.ScheduleVehicleInspectionFragmentStartModel

import extensions.applyItemDecoration

import inspections.InspectionCancellation
import inspections.VehicleInspection

import listeners.SearchResultListener

import contracts.VehicleInspectionsListView

class VehicleInspectionsListFragment(
    private val viewBindingInflater: (LayoutInflater) -> FragmentVehicleInspectionsListBinding = FragmentVehicleInspectionsListBinding::inflate
) : BaseVVMultiservicesFragment<VehicleInspectionsListView, AddAssociatedUserPresenter, FragmentVehicleInspectionsListBinding>(),
    VehicleInspectionsListView, SearchResultListener, VehicleInspectionsAdapter.OnInspectionClickListener {

    /**
     * These hold the start model's toolbarColor and toolbarGradientColor, which getToolbarColor
     * uses as the two gradient colours.
     */
    private var headerTitle : String? = null
    private var headerSubtitle : String? = null
    /**
     * A PublishSubject drops emissions made before anyone subscribes, so refreshes only count once
     * getRefreshEvents has a subscriber.
     */
    private val refreshList =  PublishSubject.create<Unit>()
    private val cancellationSubject = PublishSubject.create<InspectionCancellation>()
    private val adapter = VehicleInspectionsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the bundle or start model is missing, both fields stay null and getToolbarColor
        // passes empty strings instead.
        arguments?.getParcelable<ScheduleVehicleInspectionFragmentStartModel>("EXTRA_START_MODEL")?.apply {
            headerTitle = this.toolbarColor.orEmpty()
            headerSubtitle = this.toolbarGradientColor.orEmpty()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }
    override fun getBindingInflater(): (LayoutInflater) -> FragmentVehicleInspectionsListBinding {
        return viewBindingInflater
    }

    override fun getTitle(): String {
        val string = getString(R.string.controlauto_inspections)
        return string
    }

    override fun onFragmentResult(result: Bundle, origin: BaseVVMultiservicesFragment<*, *, *>) {
    }

    // Emits once immediately so the list loads on start, then on every refresh request
    override fun getRefreshEvents(): Observable<Unit> {
        // Example: subscribing yields one Unit at once, and two later FieldsVisibleState states
        // add two more, for three loads.
        val events = Observable.merge(Observable.just(Unit), refreshList)
        return events
    }

    override fun getCancellationEvents(): Observable<InspectionCancellation> {
        return cancellationSubject
    }

    override fun renderViewState(viewState: AddAssociatedUserViewState) {
        when (viewState) {
            is AddAssociatedUserViewState.CompletedState -> scheduleEnable()
            is AddAssociatedUserViewState.ErrorMessageState -> {
                hideProgress()
                showErrorMessage(viewState.error)
            }
            is AddAssociatedUserViewState.FieldsVisibleState -> {
                hideProgress()
                // Pushing into refreshList requests a reload through the stream returned by
                // getRefreshEvents.
                refreshList.onNext(Unit)
            }
            is AddAssociatedUserViewState.Charging -> {
                hideProgress()
                showInspections(viewState.inspections)
            }
        }
    }

    private fun setupRecyclerView() {
        // Registers the fragment so the adapter's click and cancel callbacks reach
        // onInspectionClicked and onCancelRequested.
        adapter.setListener(this)
        binding.rvInspectionsList.apply {
            // The qualifier is needed because inside apply the bare name adapter refers to the
            // RecyclerView's own property.
            adapter = this@VehicleInspectionsListFragment.adapter
            applyItemDecoration(VVDividerItemDecoration.LINEAR.createDecoration(requireContext()))
        }
    }
    private fun showInspections(list: List<VehicleInspection>) {
        adapter.setInspections(list)
    }

    override fun getToolbarHome(): ToolbarHome {
        return ToolbarHome.ARROW
    }

    override fun getToolbarColor(): VVColor.Toolbar {
        return VVColor.Toolbar.CUSTOM_GRADIENT.fromCustomColors(headerTitle.orEmpty(), headerSubtitle.orEmpty())
    }

    override fun isLandscapeOnly(): Boolean {
        return true
    }

    override fun onInspectionClicked(inspection: VehicleInspection) {
    }

    override fun onCancelRequested(vehicleInspection: VehicleInspection) {
        // Each cancel request becomes one event whose nis is the inspection's id, delivered to
        // subscribers of getCancellationEvents.
        cancellationSubject.onNext(
            InspectionCancellation(nis = vehicleInspection.id)
        )
    }
}
