/*
 * Converts a label set, made of its version, date and key-value list, between its Room entity and
 * domain model, mapping each pair one by one.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.configurations

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBKeyValue
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBLabel
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.KeyValueRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.LabelRoomEntity

fun LabelRoomEntity.mapToLBLabel() : LBLabel =
    LBLabel(version, date, keyValueList?.map { it.mapToLBKeyValue() })

fun KeyValueRoomEntity.mapToLBKeyValue() : LBKeyValue =
    LBKeyValue(key, value)

/**
 * The id comes from the caller; a null key-value list stays null, and map keeps the order of the
 * pairs.
 */
fun LBLabel.mapToLabelRoomEntity(id: String) : LabelRoomEntity =
    LabelRoomEntity(id, version, date, keyValueList?.map { it.mapToKeyValueRoomEntity() })

fun LBKeyValue.mapToKeyValueRoomEntity(): KeyValueRoomEntity =
    KeyValueRoomEntity(key, value)
