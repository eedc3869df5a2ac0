/*
 * Modality type lookup record pairing a mutable id with a description.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.database.lookup.model

data class ModalityTypeEntity(
    var id: Int,
    val description: String
)
