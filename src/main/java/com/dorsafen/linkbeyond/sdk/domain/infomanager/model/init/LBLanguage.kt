/*
 * Describes one language by name and code, with an optional type list and optional per-role
 * settings.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.init

import java.io.Serializable

data class LBLanguage(
    val name: String,
    val code: String,
    val typeList: List<LBLanguageType>?,
    val settings: LBLanguageSettings?,
): Serializable
