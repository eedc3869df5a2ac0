/*
 * Pairs optional backend and merchant endpoints; instances share the constant FIXED_ID unless
 * another id is passed.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations

data class InfoEndpointRoomEntity(
    val id: String = FIXED_ID,
    val backendEndpoint: EndpointRoomEntity?,
    val merchantEndpoint: EndpointRoomEntity?
){
    companion object{
        const val FIXED_ID = "FIXED_ID"
    }
}
