package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common

import java.io.Serializable

/**
 * A class representing an Address
 *
 * @property street street name and number of the address
 * @property city city element of the address
 * @property postalCode postal code of the address
 * @property country country element of the Address
 */
data class LBAddress(
    val street: String?,
    val city: String?,
    val postalCode: String?,
    val country: String?
) : Serializable
