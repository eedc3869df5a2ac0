/*
 * Carries roaming details: a required contract string plus an optional virtual card and electric
 * rules.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response

import java.io.Serializable

data class RoamingDetailsModel(
    val contract: String,
    val virtualCard: String?,
    val electricRules: ElectricRulesModel?
) : Serializable
