/*
 * Builds an ECLocation from an LBLocation. The id, name and code are copied directly. Each nested
 * part (metadata, address, availability and coordinates) goes to its own injected mapper. The
 * description string is parsed as an ECChargingSpeed constant name.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond

import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBLocation
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.discovery.ECLocation
import com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond.metadata.LocationMetadataMapper

import javax.inject.Inject

internal class LocationMapper @Inject constructor(
    private val addressMapper: AddressMapper,
    private val ecChargingSpeedMapper: ECChargingSpeedMapper,
    private val availabilityMapper: AvailabilityMapper,
    private val locationMetadataMapper: LocationMetadataMapper,
    private val coordinatesMapper: CoordinatesMapper
) {

    fun mapToECLocation(entity: LBLocation) =
        ECLocation(
            locationId = entity.id,
            name = entity.name,
            description = ecChargingSpeedMapper.mapToECChargeSpeed(entity.description),
            code = entity.code,
            metadata = locationMetadataMapper.mapToLocationMetadata(entity.metadata),
            address = addressMapper.mapToECAddress(entity.address),
            availability = availabilityMapper.mapToECAvailability(entity.availability),
            coordinate = coordinatesMapper.mapToECGeoCoordinates(entity.coordinate)
        )
}
