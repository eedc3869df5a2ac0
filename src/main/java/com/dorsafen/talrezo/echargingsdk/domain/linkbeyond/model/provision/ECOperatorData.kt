/*
 * Carries an operator's id, name, icon string and icon-availability flag, all required and
 * Serializable.
 */
package com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.provision

import java.io.Serializable

data class ECOperatorData(
    val operatorIcon: String,
    val operatorIconAvailable: Boolean,
    val operatorId: String,
    val operatorName: String
): Serializable
