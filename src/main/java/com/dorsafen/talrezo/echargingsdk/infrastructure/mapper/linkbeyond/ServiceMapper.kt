/*
 * Converts discovery services from the LBService model into ECService domain objects. Each nested
 * field goes to its own injected mapper, and the resulting list is sorted by name.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond

import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBService
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.discovery.ECService
import com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond.metadata.ServiceMetadataMapper
import com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond.service.ServiceNameMapper

import javax.inject.Inject

internal class ServiceMapper @Inject constructor(
    private val serviceNameMapper: ServiceNameMapper,
    private val serviceMetadataMapper: ServiceMetadataMapper,
    private val variantMapper: VariantMapper,
    private val availabilityMapper: AvailabilityMapper
) {

    fun mapToECServiceList(list: List<LBService>?): List<ECService>? {
        // A null input list gives null rather than an empty list. sortedBy is stable, so services
        // whose mapped names are equal keep their input order. The sort key is the name after
        // mapOutletNumber, not the raw entity name.
        return list?.map { mapToECService(it) }?.sortedBy { it.name }
    }

    private fun mapToECService(entity: LBService): ECService {
        return ECService(
            name = serviceNameMapper.mapOutletNumber(entity.name),
            group = entity.group,
            variantList = variantMapper.mapToECVariantList(entity.variantList),
            metadata = serviceMetadataMapper.mapToServiceMetadata(entity.metadata),
            availability = availabilityMapper.mapToECAvailability(entity.availability)
        )
    }
}
