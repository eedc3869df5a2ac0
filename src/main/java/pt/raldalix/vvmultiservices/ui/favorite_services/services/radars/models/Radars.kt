/*
 * Parcelable pair of a radar list and a nullable radar id, passable through a Bundle.
 */
package pt.raldalix.vvmultiservices.ui.favorite_services.services.radars.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Radars(
    val list: List<Radar>,
    val requiredRadarId: String?
) : Parcelable
