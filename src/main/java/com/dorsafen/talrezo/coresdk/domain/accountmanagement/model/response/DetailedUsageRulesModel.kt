package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response

import java.io.Serializable

/**
 * Like its sibling models, this is Serializable.
 */
data class DetailedUsageRulesModel(
    val serviceId: String,
    val serviceTypeId: Int,
    val name: String,
    val usageRules: UsageRulesModel
) : Serializable
