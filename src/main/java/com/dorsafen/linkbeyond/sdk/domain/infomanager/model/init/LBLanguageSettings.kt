/*
 * Gives each language role (label, content and voice) its own required title and description.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.init

import java.io.Serializable

data class LBLanguageSettings(
    val labelSetting: LBLanguageLabelSetting,
    val contentSetting: LBLanguageLabelSetting,
    val voiceSetting: LBLanguageLabelSetting,
): Serializable
