/*
 * UI flags and proximity resources for the home page; service reactivation is off unless set.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.homepage

import com.dorsafen.talrezo.multiservices.domain.resources.model.CooltraProximityResourcesEntity

data class HomePageUiData(
    val isProfileWalkthroughCompleted: Boolean,
    val cooltraProximity: CooltraProximityResourcesEntity,
    val isReactivateService: Boolean = false,
)
