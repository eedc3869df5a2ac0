/*
 * Serializable text entry whose order and text both default to null when omitted.
 */
package com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model

import java.io.Serializable

data class InformationItemModel(
    val order: Int? = null,
    val text: String? = null
) : Serializable
