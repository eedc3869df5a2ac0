package com.dorsafen.talrezo.multiservices.presentation.ui.map

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.multiservices.domain.mapfilters.model.MapFilterServiceModel

/**
 * Tag pattern with the month name. The simplified pattern below uses the month number instead.
 */
private const val PREDICTION_TIME_TAG_FORMAT = "dd MMM - HH:mm"
private const val PREDICTION_TIME_SIMPLIFIED_TAG_FORMAT = "dd/MM - HH:mm"

/**
 * Filter location with services
 *
 * @return List of map service filter model
 */
internal fun List<MapFilterServiceModel>.filterLocationsOnly(): List<MapFilterServiceModel> = this.filter {
    // Cooltra is left out of location filters. findCooltraService picks it out separately.
    it.id != DigitalServiceType.COOLTRA.id // Remove cooltra filter
}

/**
 * Find cooltra service from the list
 *
 * @return MapFilterServiceModel, that represents the output model
 */
internal fun List<MapFilterServiceModel>.findCooltraService(): MapFilterServiceModel? {
    // Returns the first Cooltra entry, or null when the list has none.
    return this.find {
        it.id == DigitalServiceType.COOLTRA.id
    }
}
