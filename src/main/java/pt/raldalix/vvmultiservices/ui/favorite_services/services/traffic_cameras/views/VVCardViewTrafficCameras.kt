/*
 * Shows a user's saved traffic cameras as a card with a horizontal pager. It falls back to an
 * empty-state panel with an add button when there are no cameras. The pager and adapter are wired
 * once at construction. Each bind call stores the service and camera list, then refreshes padding,
 * adapter data, visibility and buttons. Camera taps from the adapter, the add button and the
 * overflow popup menu all become requests to the host's TrafficCamerasListener, and nothing
 * happens while that listener is null. bind must run before any menu action, because the lateinit
 * fields are read there and would throw if unset.
 */
package pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_cameras.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.PopupMenu
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2

import cardview.BaseCardView

import trafficcameras.AdapterTrafficCamerasList
import trafficcameras.TrafficCameraItemContract

import pager.PageTransformers

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.show
import pt.raldalix.vvmultiservices.ui.favorite_services.models.ServiceFragmentsStartModel
import pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_cameras.models.TrafficCamera
import pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_cameras.models.TrafficCameras
import pt.raldalix.vvmultiservices.ui.services.models.ServiceDetailsFragmentStartModel

import utils.MenuItemUtils

import favoriteservices.FavoriteService

import databinding.CardViewTrafficCamerasBinding

class VVCardViewTrafficCameras @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCardView<CardViewTrafficCamerasBinding>(context, attrs, defStyleAttr),
    TrafficCameraItemContract.Listener {

    /**
     * Set only by bind; hasMultipleCameras reads it, so the popup menu cannot be built before the
     * first bind.
     */
    private lateinit var trafficCameras: TrafficCameras
    /**
     * Created once with this card as its item listener, so camera clicks come back through
     * onCameraClick; bind only swaps its data.
     */
    private val cameraAdapter: AdapterTrafficCamerasList = AdapterTrafficCamerasList(listener = this)

    private lateinit var serviceTrafficCameras: FavoriteService

    private var listener: TrafficCamerasListener? = null

    init {
        setupViewPager()
    }

    override fun inflateContainerBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup
    ): CardViewTrafficCamerasBinding {
        return CardViewTrafficCamerasBinding.inflate(layoutInflater, container)
    }

    /**
     * A lone camera gets a small end inset (0.5x grid) so it fills the card. With two or more, the
     * 3x end inset leaves room for the next page to peek in, and a composite transformer is
     * installed for the swipe effect.
     */
    private fun setupPagePadding(itemCount: Int) {
        with(containerBinding.vpTrafficCameras) {
            setPadding(
                context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_1x),
                0,
                if (itemCount == 1) {
                    context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_0_5x)
                } else {
                    context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_3x)
                },
                0
            )

            if (itemCount > 1) {
                val transform = CompositePageTransformer()
                transform.addTransformer(PageTransformers.create(0, 0))
                setPageTransformer(transform)
            }
        }
    }

    /**
     * Builds a fresh popup anchored to the tapped view on every call; a null view or context
     * leaves the menu unshown.
     */
    override fun onMenuClick(view: View?, service: FavoriteService?) {
        context ?: return
        view ?: return

        PopupMenu(context, view).apply {
            menuInflater.inflate(R.menu.menu_traffic_camera, menu)
            // Sorting only makes sense with at least two cameras, so the item is hidden for zero
            // or one.
            menu.findItem(R.id.menu_traffic_camera_sort).isVisible = hasMultipleCameras()

            MenuItemUtils.setTextColor(
                menu.findItem(R.id.menu_traffic_camera_remove),
                Color.RED
            )

            setOnMenuItemClickListener { item ->
                onMenuItemSelected(item)
            }
            show()
        }
    }

    private fun openServiceDetails() {
        listener?.let {
            val serviceDetailsFragmentStartModel = ServiceDetailsFragmentStartModel(
                serviceTrafficCameras.serviceId,
                serviceTrafficCameras.name,
                serviceTrafficCameras.toolbarColor,
                serviceTrafficCameras.toolbarGradientColor
            )

            it.onServiceDetailsRequested(serviceDetailsFragmentStartModel)
        }
    }

    /**
     * Returns true for every id, so the popup always treats the click as consumed, even for ids
     * not listed here.
     */
    private fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_traffic_camera_remove -> {
                listener?.onRemoveRequested(serviceTrafficCameras)
            }
            R.id.menu_traffic_camera_sort -> {
                openSortedCameras()
            }
            R.id.menu_traffic_camera_add -> {
                openAddCamera()
            }
            R.id.menu_traffic_camera_about_service -> {
                openServiceDetails()
            }
        }
        return true
    }

    /**
     * The list comes from the adapter attached to the pager, not from trafficCameras, so the host
     * receives exactly what the pager is showing.
     */
    private fun openSortedCameras() {
        listener?.let {
            val cameras =
                (containerBinding.vpTrafficCameras.adapter as AdapterTrafficCamerasList).cameras
            val serviceFragmentsStartModel = ServiceFragmentsStartModel(
                serviceTrafficCameras.toolbarColor,
                serviceTrafficCameras.toolbarGradientColor,
                cameras
            )

            it.onSortRequested(serviceFragmentsStartModel)
        }
    }

    /**
     * The model carries the toolbar colours, service id, two localized texts and the service
     * type's enum name. These are what the host needs to open the add-camera screen.
     */
    private fun openAddCamera() {
        listener?.let {
            val serviceFragmentsStartModel = ServiceFragmentsStartModel(
                serviceTrafficCameras.toolbarColor,
                serviceTrafficCameras.toolbarGradientColor,
                serviceTypeId = serviceTrafficCameras.serviceId,
                addCameraTitle = context.getString(R.string.vv_card_view_traffic_cameras_add_camera),
                headerText = context.getString(R.string.traffic_cameras_map_explanation),
                topupName = serviceTrafficCameras.type.name
            )
            it.onAddCameraRequested(serviceFragmentsStartModel)
        }
    }

    private fun setupViewPager() {
        with(containerBinding.vpTrafficCameras) {
            // A limit of 3 keeps up to three pages on each side of the current one attached. This
            // lets neighbouring cards render inside the padded peek area.
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            offscreenPageLimit = 3
            adapter = cameraAdapter
        }
    }

    private fun hasMultipleCameras(): Boolean {
        return trafficCameras.list.size > 1
    }

    private fun showEmptyState() {
        containerBinding.vpTrafficCameras.gone()
        containerBinding.cvInfo.show()
    }

    private fun showCameraList() {
        containerBinding.vpTrafficCameras.show()
        containerBinding.cvInfo.gone()
    }

    private fun onAddButtonClicked(v: View) {
        openAddCamera()
    }

    private fun setupButtons() {
        with(containerBinding.btnAddCamera) {
            text = context.getString(R.string.vv_card_view_traffic_cameras_add_camera)
            setOnClickListener {
                onAddButtonClicked(it)
            }
        }

        with(containerBinding.tvNoCameras) {
            text = context.getString(R.string.vv_card_view_traffic_cameras_no_cameras)
        }
    }

    /**
     * The pager and the info panel are mutually exclusive; an empty list shows only the info
     * panel.
     */
    private fun updateVisibility(isEmpty: Boolean) {
        if (isEmpty) {
            showEmptyState()
        } else {
            showCameraList()
        }
    }

    override fun onCameraClick(camera: TrafficCamera) {
        listener?.onCameraSelected(camera)
    }

    /**
     * The fields are assigned before anything reads them. setService hands the service to
     * BaseCardView, padding depends on the camera count, and the adapter is filled before
     * visibility is chosen.
     */
    fun bind(
        trafficCameras: TrafficCameras,
        listener: TrafficCamerasListener?,
        service: FavoriteService
    ) {
        this.serviceTrafficCameras = service
        this.trafficCameras = trafficCameras

        this.setService(service)

        setupPagePadding(trafficCameras.list.size)

        cameraAdapter.updateCameras(trafficCameras.list)
        updateVisibility(trafficCameras.list.isEmpty())

        // The listener is replaced on every bind, and null is allowed; with null, every menu
        // action and camera tap is silently ignored.
        this.listener = listener
        setupButtons()
    }

    /**
     * Callbacks the host implements to turn card actions into navigation or removal; the card
     * itself performs none of them.
     */
    interface TrafficCamerasListener {
        fun onServiceDetailsRequested(serviceDetailsFragmentStartModel: ServiceDetailsFragmentStartModel)
        fun onRemoveRequested(service: FavoriteService)
        fun onAddCameraRequested(serviceFragmentsStartModel: ServiceFragmentsStartModel)
        fun onCameraSelected(camera: TrafficCamera)
        fun onSortRequested(serviceFragmentsStartModel: ServiceFragmentsStartModel)
    }
}
