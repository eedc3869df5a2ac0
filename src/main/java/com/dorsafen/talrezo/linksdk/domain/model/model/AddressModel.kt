/*
 * Holds a Serializable postal address in which every field is optional and defaults to null.
 */
package com.dorsafen.talrezo.linksdk.domain.model.model

import java.io.Serializable

data class AddressModel(
    val street: String? = null,
    val city: String? = null,
    val postalCode: String? = null,
    val country: String? = null,
): Serializable
