/*
 * Exposes street-parking remote lookups as cold flows that each emit a single domain model. Every
 * method follows the same path: a flow builder calls the lazily provided service, maps the
 * response with a mapper, then routes errors through mapThrowable with the network mapper and then
 * mapStreetParkThrowable with the custom mapper, in that order. Because the service call sits
 * inside the flow builder, no request is made and no service instance is obtained until the flow
 * is collected, and each collection repeats the call.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.provider

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.infrastructure.mapThrowable
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.OffStreetParkDetailedModel
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.OffStreetParkModel
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.OffStreetParkType
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.OnStreetParkDetailedModel
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.ParkServiceDetailedModel
import com.dorsafen.talrezo.parkingsdk.infrastructure.common.ParkingCustomThrowableMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.common.ParkingNetworkThrowableMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.common.mapStreetParkThrowable
import com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.api.StreetParkingService
import com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.mapper.OffStreetParkMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.mapper.OnStreetParkMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.mapper.ServicesMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.mapper.StreetParkTypeMapper

import dagger.Lazy

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Stateless apart from its injected collaborators, so one instance can serve concurrent callers.
 */
internal class StreetParkingRemoteProvider @Inject constructor(
	private val service: Lazy<StreetParkingService>,
	private val offStreetParkMapper: OffStreetParkMapper,
	private val onStreetParkMapper: OnStreetParkMapper,
	private val servicesMapper: ServicesMapper,
	private val streetParkTypeMapper: StreetParkTypeMapper,
	private val parkingNetworkThrowableMapper: ParkingNetworkThrowableMapper,
	private val parkingCustomThrowableMapper: ParkingCustomThrowableMapper,
) {
	/**
	 * The nullable type goes through streetParkTypeMapper before the call, while page and size are
	 * passed unchanged; the whole page is mapped by mapPage rather than item by item.
	 */
	fun getAllOffStreetParks(
		type: OffStreetParkType?,
		page: Int,
		size: Int
	): Flow<PageEntity<List<OffStreetParkModel>>> =
		flow { emit(service.get().getAllOffStreetParks(streetParkTypeMapper.mapToString(type), page, size)) }
			.map { offStreetParkMapper.mapPage(it) }
			.mapThrowable(parkingNetworkThrowableMapper)
			.mapStreetParkThrowable(parkingCustomThrowableMapper)

	/**
	 * Emits one detailed off-street park, or one error after both throwable mappers have run.
	 */
	fun getOffStreetParkById(offStreetParkId: Long): Flow<OffStreetParkDetailedModel> =
		flow { emit(service.get().getOffStreetParkById(offStreetParkId)) }
			.map { offStreetParkMapper.mapToOffStreetParkDetailedModel(it) }
			.mapThrowable(parkingNetworkThrowableMapper)
			.mapStreetParkThrowable(parkingCustomThrowableMapper)

	/**
	 * Same chain as the park lookup, but the response is mapped by servicesMapper instead.
	 */
	fun getOffStreetServiceById(offStreetServiceId: Long): Flow<ParkServiceDetailedModel> =
		flow { emit(service.get().getOffStreetServiceById(offStreetServiceId)) }
			.map { servicesMapper.mapToParkServiceDetailedModel(it) }
			.mapThrowable(parkingNetworkThrowableMapper)
			.mapStreetParkThrowable(parkingCustomThrowableMapper)

	/**
	 * Coordinates are sent as strings: a latitude of 41.5 becomes "41.5", and a null coordinate
	 * stays null rather than becoming the text "null".
	 */
	fun getOnStreetParkById(
		onStreetParkId: Long,
		latitude: Double?,
		longitude: Double?,
		licensePlate: String,
		sessionId: Long?,
	): Flow<OnStreetParkDetailedModel> =
		flow {
			// Named arguments keep each value bound to the right service parameter even though
			// their order differs from this method's parameter list.
			emit(
				service.get().getOnStreetParkById(
					onStreetParkId = onStreetParkId,
					licensePlate = licensePlate,
					sessionId = sessionId,
					latitude = latitude?.toString(),
					longitude = longitude?.toString()
				)
			)
		}
			.map { onStreetParkMapper.mapToOnStreetParkDetailedModel(it) }
			.mapThrowable(parkingNetworkThrowableMapper)
			.mapStreetParkThrowable(parkingCustomThrowableMapper)
}
