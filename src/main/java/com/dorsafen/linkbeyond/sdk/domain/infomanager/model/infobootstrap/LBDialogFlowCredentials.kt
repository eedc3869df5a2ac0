/*
 * Groups nullable credential strings into one immutable, Java-serializable value.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap

import java.io.Serializable

/**
 * Every field is nullable, so callers must check each before use.
 */
data class LBDialogFlowCredentials(
    val authProviderX509CertUrl: String?,
    val authUri: String?,
    val clientEmail: String?,
    val clientId: String?,
    val clientX509CertUrl: String?,
    val privateKey: String?,
    val privateKeyId: String?,
    val projectId: String?,
    val tokenUri: String?,
    val type: String?
): Serializable
