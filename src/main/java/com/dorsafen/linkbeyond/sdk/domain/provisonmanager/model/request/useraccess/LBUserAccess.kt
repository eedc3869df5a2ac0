/*
 * Serializable language pair plus auth token, where only authToken may be null.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.useraccess

import java.io.Serializable

data class LBUserAccess(
    val lang: String,
    val alternativeLang: String,
    val authToken: String?
) : Serializable
