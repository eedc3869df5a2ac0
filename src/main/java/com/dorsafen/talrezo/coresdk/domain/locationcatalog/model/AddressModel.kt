/*
 * Holds a postal address whose street, postal code and city may each be null independently.
 */
package com.dorsafen.talrezo.coresdk.domain.locationcatalog.model

import java.io.Serializable

data class AddressModel(
    val street: String?,
    val postalCode: String?,
    val city: String?
): Serializable
