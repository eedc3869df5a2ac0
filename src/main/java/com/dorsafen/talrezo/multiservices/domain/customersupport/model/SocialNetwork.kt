/*
 * Pairs a network type with its description and url, serializable for passing around.
 */
package com.dorsafen.talrezo.multiservices.domain.customersupport.model

import java.io.Serializable

data class SocialNetwork(
    val type: SocialNetworkType,
    val description: String,
    val url: String
) : Serializable
