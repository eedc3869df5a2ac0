/*
 * Serializable operator with the same four fields as an offer operator, but no labels.
 */
package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common

import java.io.Serializable

data class LBOperator(
    val id: String?,
    val icon: String?,
    val name: String?,
    val metadata: String?
) : Serializable
