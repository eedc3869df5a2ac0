/*
 * Serializable holder record with a non-null name and fiscal number.
 */
package com.dorsafen.talrezo.tipsdk.models.request.data

import java.io.Serializable

data class MessPoHolderResponse (
    val name: String,

    val fiscalNumber: String,
) : Serializable
