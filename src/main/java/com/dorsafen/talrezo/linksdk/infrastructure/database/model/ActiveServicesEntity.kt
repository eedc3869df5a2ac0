/*
 * Holds one active service as an immutable record. Identity, status and type are required, while
 * timing, consumption, location and metadata are optional. It is Serializable, so for
 * serialization to succeed its nested models must be serializable too.
 */
package com.dorsafen.talrezo.linksdk.infrastructure.database.model

import com.dorsafen.talrezo.linksdk.domain.model.enums.ActivityStatusEnum
import com.dorsafen.talrezo.linksdk.domain.model.enums.TypeEnum
import com.dorsafen.talrezo.linksdk.domain.model.model.ConsumptionModel
import com.dorsafen.talrezo.linksdk.domain.model.model.LocationModel
import java.io.Serializable

data class ActiveServicesEntity(
    val id: String,

    val profileId: String,

    val serviceTypeId: Int,

    val status: ActivityStatusEnum,

    val startDate: Long? = null,

    val endDate: Long? = null,

    val duration: Long? = null,

    val type: TypeEnum,

    val consumption: ConsumptionModel? = null,

    val location: LocationModel? = null,

    val terminated: Boolean = false,

    val metadata: String? = null,
): Serializable
