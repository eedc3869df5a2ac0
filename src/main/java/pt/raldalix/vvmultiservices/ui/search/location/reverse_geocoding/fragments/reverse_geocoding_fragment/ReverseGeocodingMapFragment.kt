/*
 * Shows a map with a fixed center pin that the user pans to pick a spot, turning the camera center
 * into an address for the caller. Each finished pan emits the camera coordinates on
 * coordinatesSubject, and startup loading plus GPS changes go out on the merged observeStates
 * stream. The view states that come back are handled in render. LocationFound stores the address
 * as locationData and enables the save button, while a new pan, Searching or Failed disables it.
 * Tapping save sends locationData and viewToUpdate to the hosting activity's ResultListener.
 */
package pt.raldalix.vvmultiservices.ui.search.location.reverse_geocoding.fragments.reverse_geocoding_fragment

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.geojson.Feature
import com.mapbox.maps.plugin.gestures.OnMoveListener

import databinding.FragmentAddServiceMapBinding

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import markers.MultiServicesMarkerClickListener

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.model.Coordinates
import pt.talrezo.library.ui.model.GeocodingStartModel
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.common.fragment.map.BaseMapFragment
import pt.raldalix.vvmultiservices.ui.search.location.geocoding.model.MapSearchItem
import pt.raldalix.vvmultiservices.utils.VVDialogUtils

import reversegeocodingmap.ReverseGeocodingMapView

class ReverseGeocodingMapFragment :
    BaseMapFragment<ReverseGeocodingMapView, ReverseGeocodingMapPresenter, ReverseGeocodingMapViewState>(),
    ReverseGeocodingMapView,
    MultiServicesMarkerClickListener,
    View.OnClickListener,
    OnMoveListener
{

    // Set only by a LocationFound state and read when save is tapped.
    private lateinit var locationData: MapSearchItem
    private var viewToUpdate: String? = null
    // Assigned in onAttach only when the host context implements ResultListener.
    private lateinit var listener: ResultListener
    // Emits Unit on each GPS state change so observeStates fires again.
    private val gpsSubject: PublishSubject<Unit> = PublishSubject.create()
    // Carries the camera center after each finished pan.
    private val coordinatesSubject: PublishSubject<Coordinates> = PublishSubject.create()

    // Casts the binding held by the base class to this screen's layout binding.
    private val viewBinding: FragmentAddServiceMapBinding
        get() = binding as FragmentAddServiceMapBinding

    override val title: String
        get() = getString(R.string.set_location)

    override val toolbarHome: ToolbarHome
        get() = ToolbarHome.ARROW

    override fun isLandscapeOnly(): Boolean {
        return true
    }

    override fun getToolbarColor(): VVColor.Toolbar {
        return VVColor.Toolbar.GREEN_GRADIENT
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ResultListener) {
            listener = context
        }
    }

    override fun canUseLocation(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no start model, viewToUpdate stays null; a model without viewToUpdate gives an
        // empty string instead.
        val model: GeocodingStartModel? = arguments?.getParcelable("EXTRA_START_MODEL")
        if (model != null) {
            viewToUpdate = model.viewToUpdate ?: ""
        }
    }

    override fun onMapFullyLoaded() {
        // The save button appears only once the map has fully loaded.
        showButtonsWithDefaults(showRequiredButton = true)
        viewBinding.btnSaveLocation.show()
    }

    override fun onGpsStateChanged(enabled: Boolean) {
        gpsSubject.onNext(Unit)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mapGoToLocationButton -> {
                goToLocation()
            }
            R.id.btnSaveLocation -> {
                listener.onLocationSelected(locationData, viewToUpdate)
            }
        }
    }

    override fun onMapReady2() {
        // The move listener is added only when the map reports ready, so earlier pans never reach
        // onMoveBegin or onMoveEnd.
        viewBinding.vvMapView.addOnMoveListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.mapGoToLocationButton.setOnClickListener(this)
        viewBinding.btnSaveLocation.setOnClickListener(this)

        // Markers are hidden and the center pin shown because the picked place is the camera
        // center, not a tapped marker.
        viewBinding.vvMapView.setMarkersVisible(false)
        viewBinding.vvMapView.setCenterPinVisible(true)
        viewBinding.vvMapView.setPinErrorVisible(false)
    }

    override fun observeStates(): Observable<Unit> {
        // Initial loading and every GPS toggle both trigger a state refresh downstream.
        return Observable.merge(getInitialLoading(), gpsSubject)
    }

    override fun observeCoordinates(): Observable<Coordinates> {
        return coordinatesSubject
    }

    override fun onFeaturesLoaded(features: List<Feature>) {

    }

    override fun render(viewState: ReverseGeocodingMapViewState) {
        // The error pin is cleared on every state, so only a Failed state leaves it visible.
        viewBinding.vvMapView.setPinErrorVisible(false)
        when (viewState) {
            is ReverseGeocodingMapViewState.Idle -> {

            }
            is ReverseGeocodingMapViewState.InitLocation -> {
                tryInitLocationComponent()
            }
            is ReverseGeocodingMapViewState.Done -> {

            }
            is ReverseGeocodingMapViewState.LocationFound -> {
                viewBinding.btnSaveLocation.isEnabled = true
                // Only the address text and coordinates come from the state; distanceInMeters
                // stays null and isServiceLocation false by default.
                locationData = MapSearchItem(
                    viewState.address.address,
                    viewState.address.latitude,
                    viewState.address.longitude,
                    local = "",
                    isHistory = false,
                    placeId = null
                )
            }
            is ReverseGeocodingMapViewState.Searching -> {
                viewBinding.btnSaveLocation.isEnabled = false
            }
            is ReverseGeocodingMapViewState.Failed -> {
                viewBinding.btnSaveLocation.isEnabled = false
                viewBinding.vvMapView.setPinErrorVisible(true)
            }
            is ReverseGeocodingMapViewState.GpsDisabled -> {
                // Each GPS state shows its dialog only if GPS is still off when the state arrives;
                // disabled GPS and denied permission share the same dialog.
                if (!isGpsEnabled()) {
                    VVDialogUtils.GPS.showPermissionRefusedDialog(this)
                }
            }
            is ReverseGeocodingMapViewState.GpsPermissionDenied -> {
                if (!isGpsEnabled()) {
                    VVDialogUtils.GPS.showPermissionRefusedDialog(this)
                }
            }
            is ReverseGeocodingMapViewState.GpsSettingsRequired -> {
                if (!isGpsEnabled()) {
                    VVDialogUtils.GPS.showEnableGpsDialog(this)
                }
            }
        }
    }

    override fun onMoveBegin(detector: MoveGestureDetector) {
        // Starting a pan disables save because locationData no longer matches the pin until a new
        // lookup succeeds.
        viewBinding.btnSaveLocation.isEnabled = false
    }

    override fun onMove(detector: MoveGestureDetector): Boolean {
        return detector.C()
    }

    override fun onMoveEnd(detector: MoveGestureDetector) {
        // cameraLocation can be null, and then no lookup is requested for this pan, so save stays
        // disabled.
        val latLng = viewBinding.vvMapView.cameraLocation
        if (latLng != null) {
            coordinatesSubject.onNext(Coordinates(latLng.latitude, latLng.longitude))
        }
    }

    // Implemented by the host activity, which receives the chosen item and the target view key.
    interface ResultListener {
        fun onLocationSelected(locationData: Parcelable, viewToUpdate: String?)
    }

}
