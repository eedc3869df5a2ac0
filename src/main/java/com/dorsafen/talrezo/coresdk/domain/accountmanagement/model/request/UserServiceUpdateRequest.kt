/*
 * One serializable entry of UpdateUserRequest.sharedDigitalServices, pairing a service type id
 * with its usage rules.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.request

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.UsageRulesModel
import java.io.Serializable

data class UserServiceUpdateRequest(
    val serviceTypeId: Int,
    val usageRules: UsageRulesModel
) : Serializable
