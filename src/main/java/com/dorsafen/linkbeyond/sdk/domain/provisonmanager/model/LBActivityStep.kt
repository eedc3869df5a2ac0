package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model

import com.dorsafen.linkbeyond.sdk.domain.common.LBConsumption
import com.dorsafen.linkbeyond.sdk.domain.common.model.enums.LBPriceType
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBLocation
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBConfig
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBFeedback
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBPhaseProperty
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBServiceButton
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBTimeData
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBActivityStepStatus
import java.io.Serializable
import java.math.BigDecimal

/**
 * Represents a single leg (activity step) of an activity.
 *
 * An activity step describes one movement segment between two locations (origin/destination),
 * including timing information, duration/consumption, and several operational metadata
 * such as instructions and service actions.
 *
 * @constructor Creates an activity step.
 * @param activityStepId Unique identifier of the activity step.
 * @param status Current status of the activity step.
 * @param origin Origin location of this activity step.
 * @param destination Destination location of this activity step.
 * @param timeData Time-related information for the step (optional).
 * @param duration Duration of the activity step (optional).
 * @param consumption Consumption for the activity step (optional).
 * @param phaseProperty Optional phase-specific metadata.
 * @param serviceButton Optional action dedicated to this step.
 * @param activationInstruction Optional instruction shown to activate the step.
 * @param terminationInstruction Optional instruction shown to terminate the step.
 * @param feedback Optional feedback for this step.
 * @param config Optional configuration settings dedicated to this activity step.
 * @param startActivityStepDate Timestamp when the step started.
 * @param stopActivityStepDate Timestamp when the step ended.
 * @param statusDate Timestamp of the current status.
 * @param metadata Optional metadata of the step.
 * @param price Optional price of the step.
 * @param priceType Optional type of the price.
 * @param totalPrice Optional total price.
 */
data class LBActivityStep(
    val activityStepId: String,
    val status: LBActivityStepStatus,
    val origin: LBLocation,
    val destination: LBLocation,
    val timeData: LBTimeData? = null,
    val duration: Long? = null,
    val consumption: LBConsumption? = null,
    val phaseProperty: LBPhaseProperty? = null,
    val serviceButton: LBServiceButton? = null,
    val activationInstruction: String? = null,
    val terminationInstruction: String? = null,
    val feedback: LBFeedback? = null,
    val config: LBConfig? = null,
    val startActivityStepDate: Long?,
    val stopActivityStepDate: Long?,
    val statusDate: Long,
    val metadata: String? = null,
    val price: BigDecimal? = null,
    val priceType: LBPriceType? = null,
    val totalPrice: BigDecimal? = null
) : Serializable
