/*
 * Serializable value for one complementary service, identified by a string id and an integer type
 * id, with its status, the one action type it offers and a locked flag.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ServiceActionType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ServiceStatus
import java.io.Serializable

data class ComplementaryServiceModel(
    val serviceId: String,
    val serviceTypeId: Int,
    val name: String,
    val status: ServiceStatus,
    val availableActions: ServiceActionType,
    val locked: Boolean
) : Serializable
