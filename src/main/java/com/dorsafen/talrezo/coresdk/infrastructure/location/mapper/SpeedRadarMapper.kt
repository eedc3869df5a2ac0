/*
 * Copies speedLimit, kmPoint, directionFrom and directionTo from a speed radar API response into
 * SpeedRadarModel. LocationDetailsMapper calls it only when a location's details include a speed
 * radar.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.location.mapper

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.SpeedRadarModel
import com.dorsafen.talrezo.coresdk.infrastructure.location.model.response.SpeedRadarApiResponse
import javax.inject.Inject

class SpeedRadarMapper @Inject constructor() {

	fun mapToSpeedRadarModel(speedRadarApiResponse: SpeedRadarApiResponse): SpeedRadarModel {
		return SpeedRadarModel(
			speedLimit = speedRadarApiResponse.speedLimit,
			kmPoint = speedRadarApiResponse.kmPoint,
			directionFrom = speedRadarApiResponse.directionFrom,
			directionTo = speedRadarApiResponse.directionTo
		)
	}
}
