/*
 * Turns subscription vehicle models into the state for the upsell vehicle picker, keeping their
 * order. The list size decides whether a dropdown and a search bar are shown. The mapper keeps no
 * state, so one injected instance can map any number of lists.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.upsell.mapper

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ModalitySubscriptionVehicleModel
import com.dorsafen.talrezo.multiservices.presentation.ui.upsell.UpsellSelectedVehicle
import com.dorsafen.talrezo.multiservices.presentation.ui.upsell.UpsellVehicleData

import javax.inject.Inject

/**
 * The minimum number of vehicles in the list,
 * for the vehicle selection to use a search bar
 **/
private const val SEARCH_BAR_THRESHOLD = 10

class VehicleUiMapper @Inject constructor() {
    /**
     * A null list returns null. An empty list makes first() throw NoSuchElementException, because
     * the first vehicle is taken as the initial selection.
     */
    fun mapUpsellVehiclesData(vehicles: List<ModalitySubscriptionVehicleModel>?): UpsellVehicleData? {
        val vehiclesList = vehicles?.map {
            // A null iai becomes an empty string, so all vehicles without one get the same id.
            val iai = it.iai.orEmpty()
            val vehicleDescription = it.description.orEmpty()

            UpsellSelectedVehicle(
                id = iai,
                label = mapName(it),
                licensePlate = it.licensePlate,
                model = vehicleDescription
            )
        }

        // Worked sizes: with 1 vehicle neither control shows, with 5 only the dropdown shows, and
        // with 10 or more both the dropdown and the search bar show.
        return vehiclesList?.let {
            UpsellVehicleData(
                showDropdown = vehiclesList.size > 1,
                showSearchBar = vehiclesList.size >= SEARCH_BAR_THRESHOLD,
                currentSelected = vehiclesList.first(),
                vehicles = vehiclesList
            )
        }
    }

    /**
     * Kotlin string templates print a null field as "null", so the label is not cleaned up the way
     * the id and model are.
     */
    private fun mapName(vehicle: ModalitySubscriptionVehicleModel): String {
        return "${vehicle.licensePlate} / ${vehicle.description}"
    }
}
