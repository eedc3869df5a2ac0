/*
 * Groups the results of one map search into a single value: service types with their additional
 * information, catalog locations, and geocoder autocomplete matches kept apart in hereLocations.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.search.model

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeAdditionalInformationModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeModel
import com.dorsafen.talrezo.mapsdk.domain.geocode.model.AutocompleteGeocodeModel

data class MapSearchResultModel(
    val serviceTypes: List<ServiceTypeModel>,
    val serviceTypesInformation: List<ServiceTypeAdditionalInformationModel>,
    val locations: List<LocationModel>,
    val hereLocations: List<AutocompleteGeocodeModel>,
)
