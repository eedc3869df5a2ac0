/*
 * Groups the multiservices app's quick-access favorites and map-filter preferences so they can be
 * handled together. Either field may be null when its preference is absent, and the list mapper
 * converts this model to and from entities.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.map.MultiservicesMapFilterPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.quickaccess.QuickAccessFavoritesPreferenceModel
import java.io.Serializable

data class MultiservicesSystemContextListPreferenceModel(
    val quickAccessPreferenceModel: QuickAccessFavoritesPreferenceModel?,
    val mapFilterPreferenceModel: MultiservicesMapFilterPreferenceModel?
): Serializable
