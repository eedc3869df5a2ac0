/*
 * Serializable interaction configuration that bundles id, schema, publisher id and version strings
 * with required media, interaction data and processing parts; template, merchant, greeting texts
 * and remote media status may be null.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBMediaStatus
import java.io.Serializable

data class LBInteractionConfig(
    val id: String,
    val interactionConfigId: String,
    val schema: String,
    val publisherId: String,
    val version: String,
    val template: String?,
    val merchant: String?,
    val media: LBMedia,
    val greetingLangTextList: List<LBLangText>?,
    val interactionData: LBInteractionData,
    val processing: LBProcessing,
    val remote: LBMediaStatus?
) : Serializable
