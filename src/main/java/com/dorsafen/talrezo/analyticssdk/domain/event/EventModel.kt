/*
 * Holds the normalised name and optional parameter map built by EventMapper.
 */
package com.dorsafen.talrezo.analyticssdk.domain.event

import java.io.Serializable

data class EventModel(
    val name: String,
    val params: Map<String, String>?,
) : Serializable
