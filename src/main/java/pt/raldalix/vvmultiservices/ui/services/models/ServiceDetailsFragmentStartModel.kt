/*
 * Parcelable arguments for opening service details; every field has a default, so an empty
 * instance has null strings and isEchargingService false.
 */
package pt.raldalix.vvmultiservices.ui.services.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ServiceDetailsFragmentStartModel(
    val serviceId: String? = null,
    val serviceName: String? = null,
    val toolbarColor: String? = null,
    val toolbarGradientColor: String? = null,
    val isEchargingService: Boolean = false
) : Parcelable
