/*
 * Shows the cameras passed in the fragment arguments as a list the user can reorder by long-press
 * dragging, and returns the new order in a result bundle. onCreate unpacks the start model,
 * onViewCreated attaches the adapter and drag helper and then loads the list, and after that the
 * adapter alone holds the order. onViewCreatedHook reads that order back, wraps it in
 * TrafficCameras and passes it to closeWithResult.
 */
package pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_cameras.fragments.traffic_cameras_sort

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor.Toolbar
import pt.raldalix.vvmultiservices.databinding.FragmentTrafficCamerasSortBinding
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.favorite_services.models.ServiceFragmentsStartModel
import pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_cameras.fragments.traffic_cameras_sort.adapters.AdapterTrafficCamerasSort
import pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_cameras.models.TrafficCamera
import pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_cameras.models.TrafficCameras
import viewstate.ActivityViewState
import viewstate.ActivityViewStateModel
import viewstate.ActivityViewStateRenderer

/**
 * The inflater defaults to the generated binding's inflate and is exposed unchanged as
 * bindingInflater, so another inflater can be supplied at construction.
 */
internal class TrafficCamerasSortFragment(
    viewBindingLayoutInflater: (LayoutInflater) -> FragmentTrafficCamerasSortBinding =
        FragmentTrafficCamerasSortBinding::inflate,
) : BaseVVMultiservicesFragment<Any, ActivityViewStateModel, FragmentTrafficCamerasSortBinding>(),
    ActivityViewStateRenderer {

    /**
     * Both colour strings stay null until onCreate finds a start model, which stores them with
     * null replaced by an empty string.
     */
    private var toolbarColorValue: String? = null

    private var toolbarGradientColor: String? = null

    /**
     * Read only in onViewCreated to seed the adapter; the returned result comes from the adapter,
     * not from this field.
     */
    private var camerasList: List<TrafficCamera>? = null

    override val bindingInflater: (LayoutInflater) -> FragmentTrafficCamerasSortBinding =
        viewBindingLayoutInflater

    /**
     * The same instance is set on the recycler view, so the casts in onMove and
     * buildReorderedCameras reach this adapter.
     */
    private val sortAdapter = AdapterTrafficCamerasSort()

    override val usesCustomBack = true

    override val isLandscapeOnly = true

    override val toolbarHome: ToolbarHome
        get() = ToolbarHome.ARROW

    override val toolbarColor: Toolbar
        get() = Toolbar.CUSTOM_GRADIENT.fromCustomColors(toolbarColorValue ?: "", toolbarGradientColor ?: "")

    /**
     * No view state changes anything on this screen.
     */
    override fun renderState(viewState: ActivityViewState) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing start model leave all three fields null, and the view
        // then loads an empty list.
        arguments?.let { fragmentBundle: Bundle ->
            @Suppress("DEPRECATION")
            fragmentBundle.getParcelable<ServiceFragmentsStartModel>("EXTRA_START_MODEL")?.let { startModel: ServiceFragmentsStartModel ->
                toolbarColorValue = startModel.toolbarColorValue ?: ""
                toolbarGradientColor = startModel.toolbarGradientColor ?: ""
                camerasList = startModel.trafficCamerasList
            }
        }
    }

    override val title: String
        get() {
            val rtn: String = getString(R.string.vv_card_view_traffic_cameras_sort_cameras)
            return rtn
        }

    /**
     * Takes the adapter's current order, not camerasList, so the result reflects every drag made
     * so far; requiredCameraId is left null.
     */
    override fun onViewCreatedHook() {
        buildReorderedCameras().let { payload: TrafficCameras ->
            closeWithResult(
                Bundle().apply { putParcelable("EXTRA_REORDER_CAMERAS", payload) }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // Runs after setupRecyclerView, so the adapter is already attached when the cameras
        // arrive.
        setCameras(camerasList ?: emptyList())
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = sortAdapter

        // Drag up or down to reorder; swiping is disabled
        val touchHelper = object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN,
            0
        ) {
            // ItemTouchHelper calls this each time the dragged row crosses a neighbour, so
            // dragging row 0 down two places gives moveItem(0, 1) and then moveItem(1, 2).
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val fromPos = viewHolder.adapterPosition
                val toPos = target.adapterPosition
                (binding.recyclerView.adapter as AdapterTrafficCamerasSort).moveItem(fromPos, toPos)
                // Returning true tells ItemTouchHelper the move happened, so it keeps tracking the
                // row at its new position.
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // Not implementing swipe to delete
            }

            override fun isLongPressDragEnabled(): Boolean = true

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                // Dims only the row being dragged; other selection states leave alpha untouched.
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    viewHolder?.itemView?.alpha = 0.5f
                }
            }

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                // Restores full opacity when the interaction ends, so a recycled holder does not
                // stay dimmed.
                viewHolder.itemView.alpha = 1.0f
            }
        }

        ItemTouchHelper(touchHelper).attachToRecyclerView(binding.recyclerView)
    }

    private fun buildReorderedCameras(): TrafficCameras {
        val adapter = binding.recyclerView.adapter as AdapterTrafficCamerasSort
        val cameras = adapter.getCameras()
        return TrafficCameras(cameras)
    }

    private fun setCameras(list: List<TrafficCamera>) {
        sortAdapter.setCameras(list)
    }

    companion object
}
