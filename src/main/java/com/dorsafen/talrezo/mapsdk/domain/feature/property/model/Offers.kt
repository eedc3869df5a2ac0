/*
 * Pairs a publisher id with a linked location id.
 */
package com.dorsafen.talrezo.mapsdk.domain.feature.property.model

import java.io.Serializable

data class Offers(val publisherId: String, val linkLocationId: String)  : Serializable
