/*
 * Parcelable modality option made of an id and a description.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class VehicleIdentifierModalityType(
        val id: Int? = null,
        val description: String? = null
) : Parcelable {

    /**
     * Returns the description, or "" when null, so anything rendering items through toString shows
     * only the text.
     */
    override fun toString(): String = description.orEmpty()
}
