/*
 * Converts endpoint settings between Room entities and domain models: an info endpoint holds an
 * optional backend and an optional merchant endpoint. Both go through the same single-endpoint
 * functions, so a field change there affects both.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.configurations

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBEndpoint
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBInfoEndpoint
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.EndpointRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.InfoEndpointRoomEntity

fun InfoEndpointRoomEntity.mapToLBInfoEndpoint() : LBInfoEndpoint =
    LBInfoEndpoint(backendEndpoint?.mapToLBEndpoint(), merchantEndpoint?.mapToLBEndpoint())

fun EndpointRoomEntity.mapToLBEndpoint() : LBEndpoint =
    LBEndpoint(authentication, key, password, sslPinning, url, username)

/**
 * The id is supplied by the caller, and an absent endpoint stays null on the entity.
 */
fun LBInfoEndpoint.mapToInfoEndpointRoomEntity(id: String) : InfoEndpointRoomEntity =
    InfoEndpointRoomEntity(id, backendEndpoint?.mapToEndpointRoomEntity(), merchantEndpoint?.mapToEndpointRoomEntity())

/**
 * All six fields, including the credentials and the SSL pinning value, are copied unchanged and in
 * positional order.
 */
fun LBEndpoint.mapToEndpointRoomEntity(): EndpointRoomEntity =
    EndpointRoomEntity(authentication, key, password, sslPinning, url, username)
