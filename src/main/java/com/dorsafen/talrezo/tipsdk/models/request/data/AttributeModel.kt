/*
 * Serializable display triple of title, description and classified attribute type.
 */
package com.dorsafen.talrezo.tipsdk.models.request.data

import java.io.Serializable

data class AttributeModel(
    val title: String,
    val description: String,
    val attributeType: AttributeType
) : Serializable
