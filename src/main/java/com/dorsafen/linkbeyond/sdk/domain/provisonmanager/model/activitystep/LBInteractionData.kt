package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep

import java.io.Serializable

/**
 * Model class representing the interaction data of the activity step.
 *
 * This class contains all boolean of an "interaction data" object.
 *
 */
data class LBInteractionData(
    val merchantId: Boolean?,
    val merchantName: Boolean?,
    val userId: Boolean?,
    val userName: Boolean?,
    val accountId: Boolean?,
    val accountName: Boolean?,
    val vehicleId: Boolean?,
    val vehicleName: Boolean?
) : Serializable
