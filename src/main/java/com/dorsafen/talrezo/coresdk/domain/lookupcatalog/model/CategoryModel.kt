/*
 * Immutable category record that can be serialized with java.io.Serializable; id and order may be
 * null, while name and both color strings are required.
 */
package com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model

import java.io.Serializable

data class CategoryModel(
        val id: Int?,
        val name: String,
        val order: Int?,
        val primaryColor: String,
        val secondaryColor: String
) : Serializable
