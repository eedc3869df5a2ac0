/*
 * Converts bootstrap configuration between its stored Room entity and the domain model, copying
 * the four last-date fields positionally in both directions.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.configurations

import com.dorsafen.linkbeyond.sdk.domain.bootstrapconfiguration.model.LBBootstrapConfiguration
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.BootstrapConfigurationRoomEntity

fun BootstrapConfigurationRoomEntity.mapToLBBootstrapConfiguration() : LBBootstrapConfiguration =
    LBBootstrapConfiguration(lastAppDate, lastMessageDate, lastLabelDate, lastRegionDate)

/**
 * The domain form carries no id, so the caller supplies it when storing, and reading the entity
 * back drops it.
 */
fun LBBootstrapConfiguration.mapToBootstrapConfigurationRoomEntity(id: String) : BootstrapConfigurationRoomEntity =
    BootstrapConfigurationRoomEntity(id, lastAppDate, lastMessageDate, lastLabelDate, lastRegionDate)
