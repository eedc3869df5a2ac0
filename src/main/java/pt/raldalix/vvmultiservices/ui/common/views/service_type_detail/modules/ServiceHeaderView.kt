/*
 * Drives a header with a title, a distance-and-duration line, an available-parking label, a check
 * root and a start-trip button, with loading and error states around them. It binds either
 * location details or trip-tip details. Each bind rewires both buttons: check-root clicks build a
 * RoutesFragmentsStartModel for onRoutesRequested, and start-trip clicks pass coordinates and a
 * name to onNavigateToLocation. Row visibility runs through updateDetailsVisibility and
 * setErrorVisibility, so the most recent call decides which rows show.
 */
package pt.raldalix.vvmultiservices.ui.common.views.service_type_detail.modules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.ServiceHeaderBinding
import formatting.PaymentTextFormatter
import locations.LocationDetails
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.setVisibilityState
import pt.talrezo.library.ui.model.RoutesFragmentsStartModel
import triptips.TripTipProgramDetails

class ServiceHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ServiceHeaderBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The texts are emptied before hiding, so updateDetailsVisibility sees empty parking text and
     * keeps that label hidden.
     */
    fun clearDetails() {
        binding.locationDetailsDistance.text = ""
        binding.locationDetailsAvailableParkingLabel.text = ""
        updateDetailsVisibility(shouldBeVisible = false, animate = true)
    }

    private fun updateDetailsVisibility(shouldBeVisible: Boolean, animate: Boolean) {
        // The parking label needs both the flag and non-empty text. Example: after clearDetails,
        // bindTripTipDetails sets no parking text, so the label stays hidden even with
        // shouldBeVisible true.
        val isVisible = shouldBeVisible && !binding.locationDetailsAvailableParkingLabel.text.isNullOrEmpty()

        binding.locationDetailsAvailableParkingLabel.setVisibilityState(isVisible, animate = true)
        binding.locationDetailsCheckRoot.setVisibilityState(shouldBeVisible, animate)
        binding.locationDetailsStartTripButton.setVisibilityState(shouldBeVisible, animate)

        // The distance line follows shouldBeVisible.
        binding.locationDetailsDistance.setVisibilityState(shouldBeVisible, animate)
    }

    /**
     * Showing the error shows the parking label, check root and start-trip button without
     * animation and hides the distance. Hiding the error hides all four rows and clears the error
     * text.
     */
    private fun setErrorVisibility(isVisible: Boolean) {
        binding.locationDetailsError.setVisibilityState(isVisible)
        setErrorMessageViewVisibility(isVisible)

        // Text is cleared only when hiding, so setError can write its message after this call.
        if (!isVisible) {
            binding.locationDetailsError.text = ""
        }
    }

    private fun setErrorMessageViewVisibility(isVisible: Boolean) {
        binding.locationDetailsDistance.setVisibilityState(false, animate = true)
        binding.locationDetailsAvailableParkingLabel.setVisibilityState(isVisible, animate = false)

        binding.locationDetailsCheckRoot.setVisibilityState(isVisible, animate = false)
        binding.locationDetailsStartTripButton.setVisibilityState(isVisible, animate = false)
    }

    fun bindLocationDetails(locationDetails: LocationDetails, listener: HeaderListener) {
        // Hiding the error here also hides the rows; updateDetailsVisibility at the end shows them
        // again, so that call must stay last.
        setErrorVisibility(false)

        // Each lambda captures this locationDetails; a later bind replaces both listeners, so
        // clicks always use the latest bound object.
        binding.locationDetailsCheckRoot.setOnClickListener { view ->
            dispatchStartRoute(listener, locationDetails, view)
        }

        binding.locationDetailsStartTripButton.setOnClickListener { view ->
            dispatchNavigate(listener, locationDetails, view)
        }

        val distance = locationDetails.distance
        val duration = locationDetails.duration

        // If either value is null the line is empty. If both are present but one is empty, the
        // unable_to_get_distance string is shown. Example: "3 km" and "5 min" give "3 km - 5 min".
        binding.locationDetailsDistance.text = if (distance != null && duration != null) {
            when {
                distance.isNotEmpty() && duration.isNotEmpty() -> "$distance - $duration"
                else -> context.getString(R.string.unable_to_get_distance)
            }
        } else ""

        // The colour is reset to grey because setErrorOnDistance and showLoadingDistance leave it
        // red.
        binding.locationDetailsDistance.setTextColor(
            androidx.core.content.a_2.c(context, R.color.vv_grey_4)
        )

        // Parking text must be set before updateDetailsVisibility, which shows the label only when
        // this text is non-empty.
        binding.locationDetailsAvailableParkingLabel.text =
            PaymentTextFormatter.format(locationDetails.availableParking).P0()

        updateDetailsVisibility(true, false)
    }

    private fun dispatchStartRoute(
        listener: HeaderListener,
        locationDetails: LocationDetails,
        view: View
    ) {
        startRouteFromDetails(listener, locationDetails, view)
    }

    private fun dispatchNavigate(
        listener: HeaderListener,
        locationDetails: LocationDetails,
        view: View
    ) {
        navigateToDetails(listener, locationDetails, view)
    }

    /**
     * While isLoading, the distance line shows the loading string in red and the distance values
     * are not read; the buttons and title are bound either way.
     */
    fun bindTripTipDetails(
        tripTipProgramDetails: TripTipProgramDetails,
        isLoading: Boolean,
        listener: HeaderListener
    ) {
        if (isLoading) {
            showLoadingDistance()
        } else {
            val distance = tripTipProgramDetails.distance
            val duration = tripTipProgramDetails.duration

            // Same rule as the location bind: any null gives an empty line, and any empty value
            // gives the unable_to_get_distance string.
            binding.locationDetailsDistance.text = if (distance != null && duration != null) {
                when {
                    distance.isNotEmpty() && duration.isNotEmpty() -> "$distance - $duration"
                    else -> context.getString(R.string.unable_to_get_distance)
                }
            } else ""

            binding.locationDetailsDistance.setTextColor(
                androidx.core.content.a_2.c(context, R.color.vv_grey_4)
            )
        }

        binding.locationDetailsCheckRoot.setOnClickListener { view ->
            dispatchStartTrip(listener, tripTipProgramDetails, view)
        }

        binding.locationDetailsStartTripButton.setOnClickListener { view ->
            dispatchNavigateTrip(listener, tripTipProgramDetails, view)
        }

        setTitle(tripTipProgramDetails.location.name)

        binding.locationDetailsAvailableParkingLabel.setVisibilityState(false, animate = true)
        updateDetailsVisibility(true, false)
    }

    private fun dispatchStartTrip(
        listener: HeaderListener,
        tripTipProgramDetails: TripTipProgramDetails,
        view: View
    ) {
        startTripFromTip(listener, tripTipProgramDetails, view)
    }

    private fun dispatchNavigateTrip(
        listener: HeaderListener,
        tripTipProgramDetails: TripTipProgramDetails,
        view: View
    ) {
        navigateToTripTip(listener, tripTipProgramDetails, view)
    }

    private fun startRouteFromDetails(
        listener: HeaderListener,
        locationDetails: LocationDetails,
        view: View
    ) {
        // Location binds pass both ids, the address and the service type id, and the location name
        // goes in the color argument.
        val routesFragmentsStartModel =
            RoutesFragmentsStartModel(
                locationDetails.locationId,
                locationDetails.serviceId,
                destination = locationDetails.coordinates,
                service_address = locationDetails.location.address,
                color = locationDetails.name,
                service_type = locationDetails.serviceType.id
            )

        listener.onRoutesRequested(routesFragmentsStartModel)
    }

    private fun navigateToDetails(
        listener: HeaderListener,
        locationDetails: LocationDetails,
        view: View
    ) {
        listener.onNavigateToLocation(
            locationDetails.coordinates.latitude,
            locationDetails.coordinates.longitude,
            locationDetails.name
        )
    }

    private fun startTripFromTip(
        listener: HeaderListener,
        tripTipProgramDetails: TripTipProgramDetails,
        view: View
    ) {

        // Trip tips supply no ids or address, so both ids are null, service_address is empty and
        // the service type argument is omitted.
        val routesFragmentsStartModel =
            RoutesFragmentsStartModel(
                null,
                null,
                destination = tripTipProgramDetails.location.coordinates,
                service_address = "",
                color = tripTipProgramDetails.location.name
            )

        listener.onRoutesRequested(routesFragmentsStartModel)
    }

    private fun navigateToTripTip(
        listener: HeaderListener,
        tripTipProgramDetails: TripTipProgramDetails,
        view: View
    ) {
        listener.onNavigateToLocation(
            tripTipProgramDetails.location.coordinates.latitude,
            tripTipProgramDetails.location.coordinates.longitude,
            tripTipProgramDetails.location.name,
        )
    }

    /**
     * Only the progress indicator is hidden; the detail rows stay as the last bind or clear left
     * them.
     */
    fun hideLoading() {
        binding.pbLoadingDetails.setVisibilityState(false)
    }

    /**
     * clearDetails hides the rows and empties their texts, and setErrorVisibility(false) clears
     * any error text, before the progress indicator appears.
     */
    fun showLoading() {
        clearDetails()
        setErrorVisibility(false)
        binding.pbLoadingDetails.setVisibilityState(true)
    }

    /**
     * Loading stops first; the error step then shows the parking label, check root and start-trip
     * button and hides the distance, and the message is written after that.
     */
    fun setError(message: String) {
        binding.pbLoadingDetails.setVisibilityState(false)

        setErrorVisibility(true)

        binding.locationDetailsError.text = message
    }
    
    /**
     * Changes only the distance text and colour, not visibility; the next non-loading bind turns
     * the colour back to grey.
     */
    fun setErrorOnDistance(errorMessage: String) {
        binding.locationDetailsDistance.text = errorMessage

        binding.locationDetailsDistance.setTextColor(
            androidx.core.content.a_2.c(context, R.color.material_color_red_400)
        )
    }

    /**
     * Uses the same red as setErrorOnDistance; a later bindLocationDetails, or bindTripTipDetails
     * without loading, restores grey.
     */
    private fun showLoadingDistance() {
        binding.locationDetailsDistance.text = context.getString(R.string.loading_distance)

        binding.locationDetailsDistance.setTextColor(
            androidx.core.content.a_2.c(context, R.color.material_color_red_400)
        )
    }

    fun setTitle(title: String) {
        binding.title.text = title
    }

    /**
     * The host implements both callbacks; the header only passes data out and starts no navigation
     * itself.
     */
    interface HeaderListener {
        fun onRoutesRequested(routesFragmentsStartModel: RoutesFragmentsStartModel)

        fun onNavigateToLocation(
            latitude: Double,
            longitude: Double,
            destination: String
        )
    }
}
