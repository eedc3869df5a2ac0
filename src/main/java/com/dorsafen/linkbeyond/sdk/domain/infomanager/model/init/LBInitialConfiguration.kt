/*
 * Groups the default label, content and voice language strings with their language lists and an
 * optional primary color.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.init

import java.io.Serializable

data class LBInitialConfiguration(
    val labelLanguageDefault: String,
    val contentLanguageDefault: String,
    val voiceLanguageDefault: String,
    val languageConfiguration: LBLanguageConfiguration,
    val primaryColor: LBColor?,
): Serializable
