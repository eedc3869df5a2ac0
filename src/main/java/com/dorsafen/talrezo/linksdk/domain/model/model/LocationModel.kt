package com.dorsafen.talrezo.linksdk.domain.model.model

import java.io.Serializable

/**
 * Where the payment happened
 * @property id identifies the location in the list of locations
 * @property address address of the place where the payment happened
 */
data class LocationModel(
    val id: String? = null,
    val name: String,
    val address: AddressModel? = null
): Serializable
