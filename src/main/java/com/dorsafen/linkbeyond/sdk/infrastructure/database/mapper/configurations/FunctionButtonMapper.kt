/*
 * Copies a function button's name, image URL, type and URL between the Room entity and domain
 * model, with no id in either direction.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.configurations

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBFunctionButton
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.FunctionButtonRoomEntity

fun FunctionButtonRoomEntity.mapToLBFunctionButton() : LBFunctionButton =
    LBFunctionButton(name, imageUrl, type, url)

fun LBFunctionButton.mapToFunctionButtonRoomEntity() : FunctionButtonRoomEntity =
    FunctionButtonRoomEntity(name, imageUrl, type, url)
