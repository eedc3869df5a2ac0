/*
 * Keeps the full List<Offers> type, which erasure would otherwise drop, for Gson deserialization.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

import com.dorsafen.talrezo.mapsdk.domain.feature.property.model.Offers
import com.google.gson.reflect.TypeToken

class PreloadScooterOffersTypeToken: TypeToken<List<Offers>>()
