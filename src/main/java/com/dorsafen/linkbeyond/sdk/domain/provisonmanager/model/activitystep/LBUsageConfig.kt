/*
 * Describes a usage configuration: its identifiers, schema, publisher and version, an optional
 * template and merchant, and a list of buttons.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep

import java.io.Serializable

/**
 * Java serialization of this object also writes each LBButton in buttonList, so each of them must
 * be serializable.
 */
data class LBUsageConfig(
    val id: String,
    val usageConfigId: String,
    val schema: String,
    val publisher: String,
    val version: String,
    val template: String?,
    val merchant: String?,
    val buttonList: List<LBButton>,
) : Serializable
