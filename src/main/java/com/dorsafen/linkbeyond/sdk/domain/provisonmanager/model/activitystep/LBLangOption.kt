package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep

import java.io.Serializable

/**
 * Model class representing an option list of the activity step.
 *
 * This class contains a language and the corresponding option list of a "lang option" object.
 *
 */
data class LBLangOption(
    val lang: String?,
    val optionList: MutableList<LBOption>?
) : Serializable
