package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep

import java.io.Serializable

/**
 * Definition of how a linkbeyond workflow configuration looks like
 *
 * [activation] - linkbeyond activation step of the service step workflow
 * [pay] - linkbeyond pay step of the service step workflow
 * [access] - linkbeyond access step of the service step workflow
 * [expiration] - linkbeyond expiration step of the service step workflow
 * [processing] - linkbeyond processing step of the service step workflow
 * [feedback] - linkbeyond feedback step of the service step workflow
 * [voice]- linkbeyond voice service step workflow
 *
 */
data class LBWorkflowConfig(

    val id: String,
    val workflowConfigId: String,
    val schema: String,
    val publisherId: String,
    val version: String,
    val template: String?,
    val merchant: String?,
    val activation: LBActivationWorkflow,
    val pay: LBPayWorkflow?,
    val access: LBAccessWorkflow,
    val expiration: LBExpirationWorkflow,
    val processing: LBProcessingWorkflow,
    val feedback: LBFeedbackWorkflow,
    val voice: LBVoice?

) : Serializable
