/*
 * Serializable filter settings for transactions; every field has a default, so the no-argument
 * form has null criteria and both toggles off.
 */
package com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model

import java.io.Serializable

data class FilterConfigurationModel(
    val licensePlate: String? = null,
    val startDate: Long? = null,
    val endDate: Long? = null,
    val filterTransactionType: FilterTransactionType? = null,
    val isParkToggled: Boolean = false,
    val isPassToggled: Boolean = false,
) : Serializable
