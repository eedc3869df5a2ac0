/*
 * Parcelable argument with a location's coordinates and an optional address, written by Parcelize.
 */
package pt.talrezo.library.ui.external_app_picker.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.geo.Coordinates

@Parcelize
class ExternalNavigationAppData(
        val coordinates: Coordinates,
        val address: String?
) : Parcelable
