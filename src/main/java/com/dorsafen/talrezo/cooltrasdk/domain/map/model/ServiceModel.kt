/*
 * Serializable pair of a group and an operator id, both non-null.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.map.model

import java.io.Serializable

data class ServiceModel(
    val group: String,
    val operatorId: String
): Serializable
