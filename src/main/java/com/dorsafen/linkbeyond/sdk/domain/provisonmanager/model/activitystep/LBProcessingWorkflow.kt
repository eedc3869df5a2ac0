package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBTransactionTriggerType
import java.io.Serializable

/**
 * Workflow processing to describe configuration for each activities
 */
data class LBProcessingWorkflow(
    val sameDevice: Boolean,
    val validation: String?,
    val userProfile: String?,
    val priceRefresh: Long?,
    val priceCalculation: String?,
    val transactionTrigger: LBTransactionTriggerType?,
    val transactionClearing: String?
) : Serializable
