package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model

import java.io.Serializable

/**
 * Represents an activity message.
 *
 * @property title Message title.
 * @property message Message text.
 * @property activityId Identifier of the activity this message is associated with.
 */
data class LBActivityMessage(
    val title: String,
    val message: String,
    val activityId: String
) : Serializable
