/*
 * Describes one digital service shared with a profile, with ids, name, status and optional usage
 * rules, compared by value and Java-serializable.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ServiceStatus
import java.io.Serializable

data class ProfileSharedDigitalServiceModel(
    val serviceId: String,
    val serviceTypeId: Int,
    val name: String,
    val status: ServiceStatus,
    val usageRules: UsageRulesModel?
) : Serializable
