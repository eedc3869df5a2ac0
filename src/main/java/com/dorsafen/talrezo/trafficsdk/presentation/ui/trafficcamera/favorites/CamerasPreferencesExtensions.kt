/*
 * List helpers for traffic camera favorites, where a favorite is matched by its locationId and
 * cameraId pair. removeFavorite and addFavorite return new lists and leave the receiver unchanged.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.favorites

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.favorites.TrafficFavoriteModel

fun List<TrafficFavoriteModel>.hasFavorite(locationId: String?, cameraId: Long?) =
    find {
        it.locationId == locationId && it.cameraId == cameraId
    } != null


fun List<TrafficFavoriteModel>.removeFavorite(locationId: String, cameraId: Long) =
    filterNot {
        it.locationId == locationId && it.cameraId == cameraId
    }

/**
 * Appends the new favorite at the end without checking whether that pair is already present.
 */
fun List<TrafficFavoriteModel>.addFavorite(locationId: String, cameraId: Long, serviceTypeId: Int, description: String, order: Int) =
    this + TrafficFavoriteModel(locationId, serviceTypeId, cameraId, order = order, description = description)
