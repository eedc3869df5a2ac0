/*
 * Immutable, Java-serializable value holding an operator's id, display name, icon and
 * icon-availability flag.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model

import java.io.Serializable

data class LBOperatorData(
    val operatorId: String,
    val operatorName: String,
    val operatorIcon: String,
    val operatorIconAvailable: Boolean
): Serializable
