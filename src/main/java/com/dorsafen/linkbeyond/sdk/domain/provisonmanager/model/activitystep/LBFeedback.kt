/*
 * Carries five feedback question texts, any of which may be null, as a serializable value.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep

import java.io.Serializable

data class LBFeedback(
    val firstQuestion: String?,
    val secondQuestion: String?,
    val thirdQuestion: String?,
    val fourthQuestion: String?,
    val fifthQuestion: String?
) : Serializable
