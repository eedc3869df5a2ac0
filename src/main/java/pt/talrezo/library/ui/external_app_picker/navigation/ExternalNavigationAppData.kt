package pt.talrezo.library.ui.external_app_picker.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pt.talrezo.library.ui.model.Coordinates

/**
 * Coordinates are required; the address may be null.
 */
@Parcelize
class ExternalNavigationAppData(
        val coordinates: Coordinates,
        val address: String?
) : Parcelable
