/*
 * Wraps a single nullable operator id as a serializable value.
 */
package com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.discovery

import java.io.Serializable

data class ECOperator(
    val id: String?
): Serializable
