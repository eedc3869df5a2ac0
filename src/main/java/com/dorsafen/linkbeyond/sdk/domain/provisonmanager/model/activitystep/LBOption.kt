package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep

import java.io.Serializable

/**
 * Model class representing a single option of an option list.
 *
 * This class contains the text of the option.
 *
 */
data class LBOption(
    val text: String?
) : Serializable
