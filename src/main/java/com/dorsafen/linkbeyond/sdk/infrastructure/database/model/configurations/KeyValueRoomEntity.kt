package com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations

/**
 * One label entry, stored inside LabelRoomEntity's JSON keyValueList column.
 */
data class KeyValueRoomEntity(
    val key: String?,
    val value: String?
)
