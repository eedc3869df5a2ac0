/*
 * Turns the details block of a location API response into LocationDetailsModel. Plain fields are
 * copied as they are, the optional speed radar goes to SpeedRadarMapper, and the infrastructure
 * type string becomes an InfrastructureType enum. LocationMapper calls it only when details are
 * present.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.location.mapper

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationDetailsModel
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.enums.InfrastructureType
import com.dorsafen.talrezo.coresdk.infrastructure.location.model.response.LocationDetailsApiResponse
import javax.inject.Inject

class LocationDetailsMapper @Inject constructor(
	private val addressMapper: AddressMapper,
	private val speedRadarMapper: SpeedRadarMapper
) {

	fun mapToLocationDetailsModel(locationDetailsApiResponse: LocationDetailsApiResponse): LocationDetailsModel {
		return LocationDetailsModel(
			additionalInfo = locationDetailsApiResponse.additionalInfo,
			capacity = locationDetailsApiResponse.capacity,
			contact = locationDetailsApiResponse.contact,
			schedule = locationDetailsApiResponse.schedule,
			highwayId = locationDetailsApiResponse.highwayId,
			speedRadar = locationDetailsApiResponse.speedRadar?.let { speedRadarMapper.mapToSpeedRadarModel(it) },
			storeBookingId = locationDetailsApiResponse.storeBookingId,
			entryByObu = locationDetailsApiResponse.entryByObu,
			image = locationDetailsApiResponse.image,
			infrastructureType = locationDetailsApiResponse.infrastructureType?.let {
				// valueOf needs an exact, case-sensitive constant name and throws
				// IllegalArgumentException for any other string; a null type skips this step and
				// stays null.
				InfrastructureType.valueOf(it)
			}
		)
	}
}
