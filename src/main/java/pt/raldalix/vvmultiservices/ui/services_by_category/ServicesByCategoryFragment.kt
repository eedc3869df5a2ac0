/*
 * Shows the services of one category in a two-column grid whose first item spans both columns,
 * under a custom gradient toolbar. onCreate reads the category id, name and toolbar colors from
 * the start model in the arguments, and these fields then feed the toolbar, the title and the
 * intent stream handed to the presenter. loadIntent combines the state observable with the numeric
 * category id. render turns each view state into adapter items, a hidden loading indicator or an
 * error. Both click callbacks navigate to service details with the clicked item's start model.
 */
package pt.raldalix.vvmultiservices.ui.services_by_category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import pt.talrezo.library.ui.enums.VVColor
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.services.models.ServiceDetailsFragmentStartModel
import pt.raldalix.vvmultiservices.ui.services_by_category.models.ServicesByCategoryFragmentStartModel
import adapter.ServicesListAdapter
import categoryview.ScheduleVehicleInspectionView
import state.AddAssociatedUserViewState
import viewholder.ServiceItemViewHolder
import viewholder.ServiceCategoryViewHolder
import search.SearchResultListener
import databinding.FragmentServicesByCategoryBinding
import wi.o_2
import extensions.combineWithCategoryId

class ServicesByCategoryFragment(
    override val viewBindingLayoutInflater: (inflater: LayoutInflater) -> FragmentServicesByCategoryBinding =
        FragmentServicesByCategoryBinding::inflate
) :
    BaseVVMultiservicesFragment<ScheduleVehicleInspectionView, ServicesByCategoryPresenter, FragmentServicesByCategoryBinding>(),
    ScheduleVehicleInspectionView,
    SearchResultListener,
    ServiceItemViewHolder.ServiceItemListener,
    ServiceCategoryViewHolder.ServiceCategoryListener {

    /**
     * Set only in onCreate and read by loadIntent, which converts it to an Int.
     */
    private var categoryId: String? = null
    private var serviceName: String? = null
    /**
     * Holds an empty string when the start model gives a null color. getToolbarColor also maps a
     * null to an empty string before passing both colors to fromCustomColors.
     */
    private var toolbarColor: String? = null
    private var toolbarGradientColor: String? = null

    /**
     * Lazy, so the adapter is built on first use in setupRecyclerView and the same instance is
     * reused whenever this fragment's view is recreated.
     */
    private val servicesListAdapter: ServicesListAdapter by lazy {
        ServicesListAdapter(servicesSearchResultListener = this, itemListener = this)
    }

    override fun isLandscapeOnly(): Boolean = true
    override fun getToolbarHome(): ToolbarHome = ToolbarHome.ARROW
    override fun getToolbarColor(): VVColor.Toolbar =
        VVColor.Toolbar.CUSTOM_GRADIENT.fromCustomColors(
            toolbarColor.orEmpty(),
            toolbarGradientColor.orEmpty()
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a start model under this key, all four fields stay null. When one is found,
        // orEmpty stores a null name or color as an empty string, while a null category id stays null.
        val args = arguments?.getParcelable<ServicesByCategoryFragmentStartModel>("EXTRA_START_MODEL")
        args?.let {
            serviceName = it.categoryName.orEmpty()
            categoryId = it.categoryId
            toolbarColor = it.toolbarColor.orEmpty()
            toolbarGradientColor = it.toolbarGradientColor.orEmpty()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // Skips the whole grid setup when the fragment has no context.
        context?.let {
            // Two spans match HeaderSpanSizeLookup, which gives position 0 both spans and every
            // later item one. For example, items 1 and 2 share the second row.
            binding.rvServices.layoutManager = GridLayoutManager(activity, 2)
            binding.rvServices.adapter = servicesListAdapter
            (binding.rvServices.layoutManager as GridLayoutManager).spanSizeLookup = HeaderSpanSizeLookup()
        }
    }

    override fun onResultReceived(result: Bundle, origin: BaseVVMultiservicesFragment<*, *, *>) {
        // Not supposed to execute any action
    }

    /**
     * A null category id is passed on as null. A non-numeric id makes toInt throw
     * NumberFormatException.
     */
    override fun loadIntent(): o_2<Int> = createStateObservable()
        .combineWithCategoryId(categoryId?.toInt())
        .f0 { it as Int }

    override fun render(viewState: ScheduleVehicleInspectionViewState) {
        when (viewState) {
            is ScheduleVehicleInspectionViewState.Loading -> {
                scheduleEnable()
            }
            is ScheduleVehicleInspectionViewState.Success -> {
                hideLoading()
                // Success hides loading and passes its result's services to the adapter.
                renderServices(viewState.result)
            }
            is ScheduleVehicleInspectionViewState.Error -> {
                hideLoading()
                showError(viewState.error)
            }
        }
    }

    private fun renderServices(viewState: AddAssociatedUserViewState) {
        servicesListAdapter.setItems(viewState.services)
    }

    /**
     * Gives an empty title when no start model was supplied.
     */
    override fun getTitle2(): String {
        return serviceName.orEmpty()
    }

    override fun onServiceClick(startModel: ServiceDetailsFragmentStartModel) {
        val action = AddAssociatedUserPresenter.actionServicesByCategoryToServiceDetailsFragment(startModel)
        navigateTo(action)
    }

    /**
     * Uses the same navigation action as onServiceClick.
     */
    override fun onServiceItemClick(startModel: ServiceDetailsFragmentStartModel) {
        val action = AddAssociatedUserPresenter.actionServicesByCategoryToServiceDetailsFragment(startModel)
        navigateTo(action)
    }
}
