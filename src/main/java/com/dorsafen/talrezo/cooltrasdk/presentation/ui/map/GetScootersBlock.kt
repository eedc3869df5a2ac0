/*
 * Requests scooter pins for a set of offers near a point and writes them into the MapViewModel
 * state. Errors from the use case flow go to getScootersError, and the state switches to loading
 * before collection starts. Each emitted pin list then replaces the scooters in state.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

import com.dorsafen.talrezo.cooltrasdk.domain.map.model.PinCardModel
import com.dorsafen.talrezo.mapsdk.domain.feature.property.model.Offers
import com.mapbox.geojson.Point
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

internal class GetScootersBlock(
    private val offers: List<Offers>?,
    private val model: MapViewModel,
    private val coordinates: Point,
    private val shouldValidateProximity: Boolean,
    private val proximityRadius: Long,
) : suspend (CoroutineScope) -> Unit {
    /**
     * A null offers list skips the request and sets the loading-error state. The catch sits
     * upstream of onStart and the collector, so it does not catch exceptions thrown while mapping
     * pins or updating state.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) = offers?.let {
        model.getScootersPinCardUseCase.execute(
            offers = it,
            latitude = coordinates.latitude(),
            longitude = coordinates.longitude(),
            shouldValidateProximity = shouldValidateProximity,
            proximityRadius = proximityRadius
        ).catch { model.getScootersError(it) }
            .onStart { model.updateState(model.currentState.setLoadingScooter()) }
            .collect(object : FlowCollector<List<PinCardModel>> {
                override suspend fun emit(value: List<PinCardModel>) {
                    model.updateState(
                        model.currentState.setScooters(
                            value.map { pin ->
                                pin.scooter.run {
                                    val licensePlate = licensePlate.orEmpty()
                                    // A price printed as 2.5 becomes 2,5, and a null price becomes
                                    // an empty string. A null battery or range becomes 0.
                                    val price = price?.toString()?.replace(".", ",").orEmpty()
                                    // Only the first service of the pin is kept, or null if it has
                                    // none.
                                    ScooterUiModel(
                                        offerId = pin.offerId,
                                        locationId = pin.locationId,
                                        licensePlate = licensePlate,
                                        batteryPercentage = batteryPercentage ?: 0,
                                        range = range ?: 0,
                                        rangeUnits = rangeUnit,
                                        price = price,
                                        service = pin.serviceList.firstOrNull(),
                                        isInRange = isInRange,
                                    )
                                }
                            }
                        )
                    )
                }
            })
    } ?: model.updateState(model.currentState.setLoadingScooterError())
}
