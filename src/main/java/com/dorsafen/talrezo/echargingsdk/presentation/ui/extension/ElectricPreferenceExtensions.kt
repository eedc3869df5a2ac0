/*
 * Query, add and remove electric favorites, matching an entry only when both location id and
 * service type id agree; each returns a new value and leaves the receiver untouched.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.extension

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.favorites.ElectricFavoriteModel

fun List<ElectricFavoriteModel>.hasFavorite(locationId: String, serviceTypeId: Int) =
    this.find { it.locationId == locationId && it.serviceTypeId == serviceTypeId } != null

fun List<ElectricFavoriteModel>.removeFavorite(locationId: String, serviceTypeId: Int) =
    this.filterNot { it.locationId == locationId && it.serviceTypeId == serviceTypeId }

/**
 * Appends unconditionally, so a repeated call adds a duplicate entry.
 */
fun List<ElectricFavoriteModel>.addFavorite(locationId: String, serviceTypeId: Int) =
    this + ElectricFavoriteModel(locationId, serviceTypeId)
