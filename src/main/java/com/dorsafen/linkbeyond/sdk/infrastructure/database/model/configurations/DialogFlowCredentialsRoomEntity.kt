/*
 * Holds ten credential fields, including a private key and token URI, all nullable, so an
 * incomplete record can still be stored.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations

data class DialogFlowCredentialsRoomEntity(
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
)
