package com.dorsafen.talrezo.linksdk.domain.model.model

import java.io.Serializable

/**
 * Represents an User payment
 * @property id Identify the transaction
 * @property profileId Identify the profile id
 * @property startDate When the payment transaction began
 * @property endDate when the payment transaction ended
 * @property duration how long the transaction had
 * @property operatorName From which operator the payment was made from
 * @property location Where the payment happened
 * @property cost Transaction payment value
 */
data class TransactionModel(
    val id: String,
    val profileId: String,
    val startDate: Long?,
    val endDate: Long?,
    val duration: Long? = null,
    val consumption: ConsumptionModel? = null,
    val operatorName: String,
    val location: LocationModel? = null,
    val cost: CostModel? = null
): Serializable
