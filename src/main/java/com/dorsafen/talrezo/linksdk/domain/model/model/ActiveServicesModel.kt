/*
 * Holds an immutable activity record, which the manager's flows emit. Only id, profileId,
 * serviceTypeId, status and type have to be supplied, and terminated defaults to false. Because
 * the class is Serializable, any non-null location must also be Serializable for the record to
 * serialize.
 */
package com.dorsafen.talrezo.linksdk.domain.model.model

import com.dorsafen.talrezo.linksdk.domain.model.enums.ActivityStatusEnum
import com.dorsafen.talrezo.linksdk.domain.model.enums.TypeEnum
import java.io.Serializable

data class ActiveServicesModel(
    val id: String,
    val profileId: String,
    val serviceTypeId: Int,
    val status: ActivityStatusEnum,
    val startDate: Long? = null,
    val endDate: Long? = null,
    val duration: Long? = null,
    val metadata: String? = null,
    val type: TypeEnum,
    val consumption: ConsumptionModel? = null,
    val location: LocationModel? = null,
    val terminated: Boolean = false
): Serializable
