package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common

import java.io.Serializable

/**
 * @property activationCommand message to be sent to activate this subscription in the IT system
 * @property terminationCommand message to be sent to clear this subscription from the IT system
 */
data class LBUserToken(
    val activationCommand: LBCommand?,
    val terminationCommand: LBCommand?
) : Serializable
