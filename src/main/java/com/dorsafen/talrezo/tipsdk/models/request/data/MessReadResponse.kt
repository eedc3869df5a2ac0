/*
 * Carries an id together with its poContents, which may be null.
 */
package com.dorsafen.talrezo.tipsdk.models.request.data

import java.io.Serializable

data class MessReadResponse(
    val id: String,
    val poContents: MessPoContentsResponse?
): Serializable
