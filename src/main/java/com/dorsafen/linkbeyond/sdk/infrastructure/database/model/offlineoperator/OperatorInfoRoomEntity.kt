/*
 * Room entity for offline operator rows keyed by id, with nested objects flattened into prefixed
 * columns of the same row.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.model.offlineoperator

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "table_offline_operators"
)
/**
 * Both token fields share one type; distinct prefixes keep columns apart, and nested prefixes
 * join, as in userToken_activationCommand_.
 */
data class OperatorInfoRoomEntity(
    val code: String? = null,
    @PrimaryKey
    val id: String? = null,
    @Embedded(prefix = "lam_")
    val lam: LamRoomEntity? = null,
    val masterId: String? = null,
    val name: String? = null,
    val publisher: String? = null,
    val roaming: Boolean? = null,
    @Embedded(prefix = "shortUserToken_")
    val shortUserToken: UserTokenRoomEntity? = null,
    @Embedded(prefix = "userToken_")
    val userToken: UserTokenRoomEntity? = null
)
