package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response

/**
 * Unlike its sibling models, this is not Serializable.
 */
data class DetailedUsageRulesModel(
    val serviceId: String,
    val serviceTypeId: Int,
    val name: String,
    val usageRules: UsageRulesModel
)
