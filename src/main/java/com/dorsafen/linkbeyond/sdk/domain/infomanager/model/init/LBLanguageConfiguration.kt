/*
 * Holds separate label, content and voice language lists; each list is non-null but may be empty.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.init

import java.io.Serializable

data class LBLanguageConfiguration(
    val labelLanguageList: List<LBLanguage>,
    val contentLanguageList: List<LBLanguage>,
    val voiceLanguageList: List<LBLanguage>,
): Serializable
