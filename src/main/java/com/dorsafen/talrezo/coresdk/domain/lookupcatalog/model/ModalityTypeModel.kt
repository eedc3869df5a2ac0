/*
 * Serializable pairing of a required numeric id with its description text.
 */
package com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model

import java.io.Serializable

data class ModalityTypeModel(
    val id: Int,
    val description: String
) : Serializable
