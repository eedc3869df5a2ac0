package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model

import java.io.Serializable

/**
 * Represents a variant of an activity.
 *
 * @property variantId Unique identifier of this variant.
 * @property code Variant reference code.
 * @property shortName Short label suitable for display in lists or tabs.
 * @property desc Human-readable description of the variant.
 */
data class LBActivityVariant(
    val variantId: String,
    val code: String,
    val shortName: String,
    val desc: String
) : Serializable
