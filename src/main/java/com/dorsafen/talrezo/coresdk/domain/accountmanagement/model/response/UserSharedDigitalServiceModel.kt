/*
 * One shared digital service of a user, identified by a string id together with a numeric service
 * type id.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ServiceStatus
import java.io.Serializable

/**
 * usageRules may be null, so callers must handle a service that has no rules attached.
 */
data class UserSharedDigitalServiceModel (
    val serviceId: String,
    val serviceTypeId: Int,
    val name: String,
    val status: ServiceStatus,
    val usageRules: UsageRulesModel?
): Serializable
