/*
 * Lists geocode result kinds, each holding a fixed resultType string.
 */
package com.dorsafen.talrezo.mapsdk.domain.geocode.model

import java.io.Serializable

enum class GeocodeType(val resultType: String) : Serializable {
    PLACE("place"),
    LOCALITY("locality"),
    STREET("street"),
    /**
     * resultType keeps camelCase spelling rather than the constant name, e.g. HOUSE_NUMBER carries
     * "houseNumber".
     */
    HOUSE_NUMBER("houseNumber"),
    ADMINISTRATIVE_AREA("administrativeArea"),
    ADDRESS_BLOCK("addressBlock"),
    INTERSECTION("intersection"),
    POSTAL_CODE_POINT("postalCodePoint"),
    CHAIN_QUERY("chainQuery"),
    CATEGORY_QUERY("categoryQuery");
}
