/*
 * Carries a required title and description pair, used for each language role in
 * LBLanguageSettings.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.init

import java.io.Serializable

data class LBLanguageLabelSetting(
    val title: String,
    val description: String,
): Serializable
