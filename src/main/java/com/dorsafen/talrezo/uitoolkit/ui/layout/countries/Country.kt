/*
 * Pairs a country id with its description, serializable through java.io.
 */
package com.dorsafen.talrezo.uitoolkit.ui.layout.countries

import java.io.Serializable

data class Country(
    val id: String = "",
    val description: String
): Serializable
