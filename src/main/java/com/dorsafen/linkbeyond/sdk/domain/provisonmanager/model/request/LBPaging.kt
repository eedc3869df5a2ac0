/*
 * Serializable page window in which skip and limit are both nullable Long values.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request

import java.io.Serializable

data class LBPaging(
    val skip: Long?,
    val limit: Long?
) : Serializable
