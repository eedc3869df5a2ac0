/*
 * Holds four required contact strings; Serializable, so an LBMerchant that embeds it can be
 * serialized.
 */
package com.dorsafen.linkbeyond.sdk.domain.entitymanager.model

import java.io.Serializable

data class LBContact(
    val phone: String,
    val email: String,
    val assistancePhone: String,
    val description: String
) : Serializable
