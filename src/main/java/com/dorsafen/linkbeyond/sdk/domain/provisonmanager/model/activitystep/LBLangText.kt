package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep

import java.io.Serializable

/**
 * Model class that contains a descriptive text in the corresponding language.
 *
 * This class contains a text in the specified language.
 *
 */
data class LBLangText(
    val lang: String,
    val text: String
) : Serializable
