/*
 * Describes a merchant keyed by a required id, while every other field, including contact, may be
 * null.
 */
package com.dorsafen.linkbeyond.sdk.domain.entitymanager.model

import java.io.Serializable

data class LBMerchant(
    val id: String,
    val name: String?,
    val url: String?,
    val contact: LBContact?,
    val description: String?,
    val logoHome: String?,
    val logoSquare: String?,
    val motherApp: String?
) : Serializable
