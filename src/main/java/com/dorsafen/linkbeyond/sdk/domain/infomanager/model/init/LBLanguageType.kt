/*
 * Wraps a single optional name for one language type entry.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.init

import java.io.Serializable

data class LBLanguageType(
    val name: String?,
): Serializable
