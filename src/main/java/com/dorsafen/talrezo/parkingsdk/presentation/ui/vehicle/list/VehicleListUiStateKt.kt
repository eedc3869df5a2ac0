/*
 * Each reducer copies an existing Data with changed fields or otherwise starts a fresh Data,
 * dropping Initializing, Loading or Error.
 */
@file:JvmName("VehicleListUiStateKt")

package com.dorsafen.talrezo.parkingsdk.presentation.ui.vehicle.list

import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel

fun VehicleListUiState.reduce(showLoader: Boolean): VehicleListUiState =
    if(this is VehicleListUiState.Data) {
        this.copy(showLoader = showLoader)
    } else VehicleListUiState.Data(
        showLoader = showLoader
    )

/**
 * Delivering vehicles always hides the loader and shows the list; the Data copy also clears any
 * error.
 */
fun VehicleListUiState.reduce(vehicles: List<VehicleDetailsModel>): VehicleListUiState =
    if(this is VehicleListUiState.Data) {
        this.copy(
            showLoader = false,
            showList = true,
            vehicles = vehicles,
            error = null
        )
    } else VehicleListUiState.Data(
        showLoader = false,
        showList = true,
        vehicles = vehicles
    )
