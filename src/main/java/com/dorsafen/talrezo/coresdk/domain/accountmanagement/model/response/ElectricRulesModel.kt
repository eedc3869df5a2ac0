/*
 * Serializable pair of integer codes for a cycle type and a tariff type.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response

import java.io.Serializable

data class ElectricRulesModel(
    val cycleTypeCode: Int,
    val tariffTypeCode: Int
) : Serializable
