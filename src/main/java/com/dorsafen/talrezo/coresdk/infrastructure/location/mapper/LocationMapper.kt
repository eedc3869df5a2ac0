/*
 * Converts location API responses into domain LocationModels, one at a time or as a list. Nested
 * address and details blocks are mapped by AddressMapper and LocationDetailsMapper only when
 * present, otherwise they stay null. The raw GeoJSON feature is carried over unchanged so that
 * sortByDistance can later measure from it.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.location.mapper

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.coresdk.infrastructure.location.extension.getName
import com.dorsafen.talrezo.coresdk.infrastructure.location.model.response.LocationApiResponse
import javax.inject.Inject

class LocationMapper @Inject constructor(
    private val locationDetailsMapper: LocationDetailsMapper,
    private val addressMapper: AddressMapper
){

	fun mapItems(response: List<LocationApiResponse>): List<LocationModel> = response.map(::mapToLocationModel)

	/**
	 * The name comes from the feature's name property, so a response without a feature gets a null
	 * name.
	 */
	fun mapToLocationModel(locationModelApiResponse: LocationApiResponse): LocationModel = LocationModel(
		locationId = locationModelApiResponse.locationId,
		name = locationModelApiResponse.feature?.getName(),
		serviceTypeId = locationModelApiResponse.serviceTypeId,
		serviceResourceId = locationModelApiResponse.serviceResourceId,
		wasRemoved = locationModelApiResponse.wasRemoved,
		address = locationModelApiResponse.address?.let {
			addressMapper.mapToAddressModel(it)
		},
		feature = locationModelApiResponse.feature,
		details = locationModelApiResponse.details?.let {
			locationDetailsMapper.mapToLocationDetailsModel(it)
		}
	)

	fun mapToLocationModelList(locations: List<LocationApiResponse>): List<LocationModel> {
		return locations.map { mapToLocationModel(it) }
	}
}
