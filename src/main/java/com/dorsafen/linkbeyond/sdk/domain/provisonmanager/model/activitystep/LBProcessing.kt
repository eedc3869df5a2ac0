package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep

import java.io.Serializable

/**
 * Processing to describe configuration for each activities
 */
data class LBProcessing(
    val waitClick: Boolean?,
    val sameBeacon: Boolean?,
    val validationKey: String?,
    val encryptionKey: String?,
    val encryptionProtocol: Long?,
    val appProtocol: Long?,
    val activationCommand: String?,
    val terminationCommand: String?,
    val commandUrl: String?,
    val allocate: String?,
    val allocateUrl: String?
    ) : Serializable
