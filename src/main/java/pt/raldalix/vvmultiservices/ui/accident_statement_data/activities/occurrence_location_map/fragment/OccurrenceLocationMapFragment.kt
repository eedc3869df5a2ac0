/*
 * Lets the user choose an accident location by panning the map under a fixed centre marker, or by
 * jumping to a geocoding search result, then returns it to the calling activity. Each time the
 * camera settles, the centre point is pushed into cameraCoordinates. A LocationSelected state then
 * stores the address and coordinates in locationData and enables the save button. Any camera move
 * or drag disables the button again until the next LocationSelected arrives. Save puts
 * locationData in the result intent under EXTRA_SELECTED_LOCATION and finishes the activity.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.occurrence_location_map.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.maps.extension.observable.eventdata.MapIdleEventData
import com.mapbox.maps.plugin.delegates.listeners.OnMapIdleListener
import com.mapbox.maps.plugin.gestures.OnMoveListener
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import locationmapfragment.OccurrenceLocationMapView
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.model.Coordinates
import pt.raldalix.vvmultiservices.ui.accident_statement_data.models.AccidentStatementData
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.common.fragment.map.BaseMapFragment
import pt.raldalix.vvmultiservices.ui.search.location.geocoding.GeocodingActivity
import pt.raldalix.vvmultiservices.ui.search.location.geocoding.model.MapSearchItem
import pt.raldalix.vvmultiservices.utils.VVDialogUtils

class OccurrenceLocationMapFragment :
    BaseMapFragment<
            OccurrenceLocationMapView,
            OccurrenceLocationMapPresenter,
            OccurrenceLocationMapViewState>(),
    OccurrenceLocationMapView,
    View.OnClickListener,
    OnMoveListener,
    BaseMapFragment.CameraPositionListener,
    OnMapIdleListener {

    /**
     * Emits a tick on every location-settings change, and locationRequests merges these ticks with
     * the initial load.
     */
    private val gpsSubject = PublishSubject.create<Unit>()
    /**
     * As a PublishSubject it sends only positions that come after subscription, and it never
     * replays earlier camera positions.
     */
    private val coordinatesSubject = PublishSubject.create<Coordinates>()

    /**
     * Assigned only in the LocationSelected branch of render, which is also the only branch that
     * sets the save button enabled.
     */
    private lateinit var locationData: AccidentStatementData.OccurrenceLocation.Location

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mapGoToLocationButton.setOnClickListener(this)
        binding.btnSaveLocation.setOnClickListener(this)
        binding.mapView.setSearchVisible(true)
        binding.mapView.setCenterMarkerVisible(true)
        binding.mapView.setRoadClickEnabled(false)
        // The search screen opens with the text currently in the search bar as its query, which is
        // often the last selected address.
        binding.mapView.setOnSearchClickListener {
            GeocodingActivity.start(
                this,
                sharedView = it,
                query = binding.mapView.getMapSearchView().searchInput.text?.toString()
            )
        }
    }

    /**
     * The map listener, camera listener and idle listener are registered only here, and the idle
     * listener is skipped if mapboxMap is still null.
     */
    override fun onMapReady() {
        binding.mapView.setMapListener(this)
        setCameraPositionListener(this)
        binding.mapView.mapboxMap?.addOnMapIdleListener(this)
    }

    /**
     * The zoom and save buttons stay hidden until the map has fully loaded.
     */
    override fun onMapFullyLoaded() {
        showButtonsWithDefaults(zoom = true)
        binding.btnSaveLocation.show()
    }

    /**
     * Loading and ErrorMessageState disable saving, and only LocationSelected enables it again.
     */
    override fun render(viewState: OccurrenceLocationMapViewState) {
        when (viewState) {
            is OccurrenceLocationMapViewState.Idle -> {

            }
            is OccurrenceLocationMapViewState.Loading -> {
                binding.btnSaveLocation.isEnabled = false
            }
            is OccurrenceLocationMapViewState.PermissionRefused -> {
                // All three permission and GPS states show a dialog only while GPS is off, so a
                // state arriving after GPS was turned on stays silent.
                if (isGpsEnabled().not())
                    VVDialogUtils.GPS.showPermissionRefusedDialog(this)
            }
            is OccurrenceLocationMapViewState.PermissionBlocked -> {
                if (isGpsEnabled().not())
                    VVDialogUtils.GPS.showPermissionRefusedDialog(this)
            }
            is OccurrenceLocationMapViewState.GpsDisabled -> {
                if (isGpsEnabled().not())
                    VVDialogUtils.GPS.showEnableGpsDialog(this)
            }
            is OccurrenceLocationMapViewState.NoOp -> {

            }

            is OccurrenceLocationMapViewState.ErrorMessageState -> {
                binding.btnSaveLocation.isEnabled = false
            }

            is OccurrenceLocationMapViewState.LocationReady -> {
                tryInitLocationComponent()
            }

            is OccurrenceLocationMapViewState.LocationSelected -> {
                binding.btnSaveLocation.isEnabled = true
                locationData =
                    AccidentStatementData.OccurrenceLocation.Location(
                        viewState.model.formattedAddress,
                        viewState.model.latitude,
                        viewState.model.longitude
                    )
                // Writing the address into the search bar both shows the selection and seeds the
                // query for the next search.
                binding.mapView.getMapSearchView().searchInput.setText(viewState.model.formattedAddress)
            }
        }
    }

    // Result of the geocoding search opened from the search bar
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1 with RESULT_OK is handled here, and every other result goes to the
        // superclass. Moving the camera to the chosen item lets the move-end and idle callbacks
        // emit that point as the new centre.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            data?.getParcelableExtra<MapSearchItem?>("EXTRA_ITEM_CLICKED")
                ?.let { item ->
                    moveCameraTo(item.latitude, item.longitude, animate = true)
                }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override val cameraCoordinates: Observable<Coordinates>
        get() = coordinatesSubject

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mapGoToLocationButton -> centerOnUserLocation()
            R.id.btnSaveLocation -> {

                // The result is set only while the fragment is attached to an activity, and the
                // null-safe finish call is likewise skipped when it is not.
                activity?.let { activity ->

                    val resultIntent = Intent()

                    resultIntent.putExtra(
                        "EXTRA_SELECTED_LOCATION",
                        locationData
                    )

                    activity.setResult(Activity.RESULT_OK, resultIntent)
                }

                activity?.finishAfterTransition()

            }
        }
    }

    /**
     * Both the idle and the move-end callbacks emit, so one camera movement can push the same
     * centre twice.
     */
    override fun onMapIdle(eventData: MapIdleEventData) {
        emitCameraCoordinates()
    }

    /**
     * Programmatic moves and user drags alike disable saving, so a stale locationData cannot be
     * saved for a new position.
     */
    override fun onCameraMoveStart() {
        disableSaveButton()
    }

    override fun onCameraMoveEnd() {
        emitCameraCoordinates()
    }

    override fun onMoveBegin(detector: MoveGestureDetector) {
        disableSaveButton()
    }

    /**
     * Returning false leaves the gesture unconsumed, so the map still pans while the drag is
     * reported.
     */
    override fun onMove(detector: MoveGestureDetector): Boolean {
        return false
    }

    override fun onMoveEnd(detector: MoveGestureDetector) {

    }

    private fun disableSaveButton() {
        binding.btnSaveLocation.isEnabled = false
    }

    private fun emitCameraCoordinates() {
        // Nothing is emitted while the map view has no camera location.
        binding.mapView.cameraLocation?.run {
            coordinatesSubject.onNext(
                Coordinates(
                    latitude,
                    longitude
                )
            )
        }
    }

    /**
     * Each read builds a new merged stream of the initial load signal and the GPS-change ticks.
     */
    override val locationRequests: Observable<Unit>
        get() = Observable.merge(getInitialLoading(), gpsSubject)

    override fun onLocationSettingsChanged(enabled: Boolean) {
        gpsSubject.onNext(Unit)
    }

    override val title: String
        get() = getString(R.string.set_location)

    override val toolbarHome: ToolbarHome
        get() = ToolbarHome.ARROW

    override val toolbarColor: VVColor.Toolbar?
        get() = VVColor.Toolbar.DARK_GRADIENT

    override val isLandscapeOnly: Boolean
        get() = true

    override fun canUseLocation(): Boolean {
        return true
    }
}
