/*
 * Parcelable record of one radar: an id and a title, plus a nullable position, road, destination,
 * speed limit and kilometre point, so it can travel in a Bundle.
 */
package pt.raldalix.vvmultiservices.ui.favorite_services.services.radars.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.geo.Coordinates

@Parcelize
data class Radar(
    val id: String,
    val title: String,
    val coordinates: Coordinates?,
    val highway: String?,
    val toLocation: String?,
    val speedLimit: String?,
    val kmPoint: String?
) : Parcelable
