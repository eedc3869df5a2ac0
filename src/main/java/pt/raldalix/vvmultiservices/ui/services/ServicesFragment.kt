/*
 * Shows the services screen: a search bar that leads to the search screen, and a vertical list of
 * service sections held by one shared list adapter. The fragment listens to the adapter's rows,
 * the generic services picker and the search view, and turns their callbacks into navigation or
 * into emissions on two subjects. Each Content view state replaces the list's sections and may
 * open one service's details directly. setupSearch and setupList run only after the base
 * onViewCreated, so binding is ready when they use it.
 */
package pt.raldalix.vvmultiservices.ui.services

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import contracts.ServicesView
import databinding.FragmentServicesBinding
import extensions.applyItemDecoration
import intents.InitialIntentProvider
import io.reactivex.rxjava3.subjects.PublishSubject
import messages.showMessage
import pt.talrezo.library.ui.enums.VVDividerItemDecoration
import pt.talrezo.library.ui.view.VVSearchView
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.services.adapters.views.ServiceItemView
import pt.raldalix.vvmultiservices.ui.services.enums.GenericServiceType
import pt.raldalix.vvmultiservices.ui.services.models.ServiceDetailsFragmentStartModel
import pt.raldalix.vvmultiservices.ui.services_by_category.models.ServicesByCategoryFragmentStartModel
import serviceadapters.ServicesListAdapter
import servicemodels.GenericService
import servicemodels.ServiceSections
import vehicles.VehicleModel
import wi.o_2
import widgets.GenericServicesPicker
import widgets.ScheduleVehicleInspectionView

class ServicesFragment(
    private val viewBindingLayoutInflater: (LayoutInflater) -> FragmentServicesBinding = FragmentServicesBinding::inflate
) : BaseVVMultiservicesFragment<ServicesView, AddAssociatedUserViewState, FragmentServicesBinding>(),
    ServicesView, VVSearchView.SearchListener, GenericServicesPicker.Listener, ServiceItemView.ServiceClickListener,
    ScheduleVehicleInspectionView.Listener {
    /**
     * Emits one Unit per accessories-purchase selection. A PublishSubject delivers only to
     * subscribers present at emission time, so clicks made before anyone subscribes are not
     * replayed.
     */
    private val accessoriesClicksSubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Set from the services of the latest Content view state.
     */
    private var services: List<VehicleModel>? = null
    /**
     * Created on first access, which happens in setupList. The fragment passes itself as all three
     * listeners, so row, add-user and picker callbacks all come back to this class.
     */
    private val servicesListAdapter: ServicesListAdapter by lazy {
        ServicesListAdapter(
            addAssociatedUserListener = this, serviceClickListener = this, genericServicesPickerListener = this
        )
    }

    override val bindingInflater: (LayoutInflater) -> FragmentServicesBinding
        get() = viewBindingLayoutInflater

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSearch()
        setupList()
    }

    /**
     * Sets up the services recycler view.
     */
    private fun setupList() {
        binding.rvServices.apply {
            // PREVENT_WHEN_EMPTY holds back restoring the saved scroll position until the adapter
            // has items. This keeps the restored position from being lost while sections have not
            // arrived yet.
            servicesListAdapter.stateRestorationPolicy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            layoutManager = LinearLayoutManager(activity)
            adapter = servicesListAdapter
            applyItemDecoration(VVDividerItemDecoration.LINEAR.getItemDecoration(requireContext()))
        }
    }

    override fun openServiceDetails(startModel: ServiceDetailsFragmentStartModel) {
        navigateTo(ServicesFragmentDirections.actionServicesFragmentToServiceDetailsFragment(startModel))
    }

    override fun openServicesByCategory(startModel: ServicesByCategoryFragmentStartModel) {
        // A category without a name is still opened, but no analytics event is tracked for it.
        startModel.categoryName?.let { analyticsRepository.trackCategorySelected(it) }
        navigateTo(ServicesFragmentDirections.actionServicesFragmentToServicesByCategoryFragment(startModel))
    }

    override fun onGenericServiceSelected(genericService: GenericService) {
        // Only the accessories-purchase type does anything. Every other generic service type is
        // ignored here.
        when (genericService.type) {
            GenericServiceType.PURCHASE_ACCESSORIES -> {
                accessoriesClicksSubject.onNext(Unit)
            }

            else -> {} // nothing
        }
    }

    override fun renderViewState(viewState: ScheduleVehicleInspectionViewState) {
        when (viewState) {
            is ScheduleVehicleInspectionViewState.Content -> {
                // Skipped when the fragment comes back from the back stack. Otherwise a state that
                // still carries serviceToOpen would push the details screen again each time the
                // user returns.
                if (!restoredFromBackstack) {
                    viewState.serviceToOpen?.let {
                        openServiceDetails(
                            ServiceDetailsFragmentStartModel(
                                it.id, it.name, it.color, it.gradient, it.electricCharging.value
                            )
                        )
                    }
                }
                // The sections are replaced on every Content state, whether or not a service was
                // opened above.
                showSections(viewState.sections)
                services = viewState.services
            }

            is ScheduleVehicleInspectionViewState.Error -> {
                showError(viewState.error)
            }

            is ScheduleVehicleInspectionViewState.Message -> {
                showMessage(viewState.message)
            }

            else -> {
                // nothing
            }
        }
    }

    override val accessoriesClicks: o_2<Unit>
        get() = accessoriesClicksSubject

    private val resultOkSubject = PublishSubject.create<Unit>()

    /**
     * The lambda reads the initial intent from InitialIntentProvider and uses an empty string in
     * place of null. resultOkSubject is passed in alongside createStateObservable(), so results
     * accepted in onActivityResult reach this stream.
     */
    override fun startInitialIntent(): o_2<String> {
        return o_2.h0(createStateObservable(), resultOkSubject).f0 {
            InitialIntentProvider.getInitialIntent(this).orEmpty()
        }
    }

    override fun onStartIconClick() {
        // nothing
    }

    override fun onTextFieldClick() {
        analyticsRepository.trackSearchSelected()
        navigateTo(ServicesFragmentDirections.actionServicesFragmentToServicesSearchFragment())
    }

    override fun onClearText() {
        // nothing
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 100 with RESULT_OK is handled here, as a Unit on resultOkSubject. Any
        // other request code, and any cancelled result, goes to the base implementation.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            resultOkSubject.onNext(Unit)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Hands only the sections list to the adapter, which replaces what the list showed before.
     */
    private fun showSections(services: ServiceSections) {
        services.let {
            servicesListAdapter.setItems(it.sections)
        }
    }

    /**
     * Sets this fragment as the [VVSearchView] listener.
     */
    private fun setupSearch() {
        binding.searchView.run {
            this.setListener(this@ServicesFragment)
        }
    }
}
